/*
 * Supplies a Billing object from the checkout library to the dependency graph by calling the
 * module's provideBilling with the Application obtained from its provider, and refuses a null
 * result.
 */
package ru.pritario.timer.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.solovyev.android.checkout.Billing;

public final class AppModule_ProvideBillingFactory implements Factory<Billing> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideBillingFactory(
      AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Billing get() {
    return provideBilling(module, applicationProvider.get());
  }

  public static AppModule_ProvideBillingFactory create(
      AppModule module, Provider<Application> applicationProvider) {
    return new AppModule_ProvideBillingFactory(module, applicationProvider);
  }

  /**
   * Static, so a caller that holds the module and an Application can get a checked Billing without
   * building a factory; a null from the module throws NullPointerException.
   */
  public static Billing provideBilling(AppModule instance, Application application) {
    return Preconditions.checkNotNull(
        instance.provideBilling(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
