/*
 * Produces ProfileCabinetInteractor objects that combine three dependencies: an
 * AppSettingsRepository, an AchiveService and a StridesService. The providers are stored at
 * construction and only resolved inside get. They are resolved in the order repository,
 * AchiveService, StridesService, which is also the order newInstance passes them to the
 * interactor's constructor. create is the static entry point that wraps the three providers.
 */
package ru.pritario.timer.presentation.ui.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pritario.timer.data.AppSettingsRepository;
import ru.pritario.timer.domain.achive.AchiveService;
import ru.pritario.timer.domain.strides.StridesService;

public final class ProfileCabinetInteractor_Factory implements Factory<ProfileCabinetInteractor> {
  private final Provider<AppSettingsRepository> repositoryProvider;

  private final Provider<AchiveService> achiveServiceProvider;

  private final Provider<StridesService> stridesServiceProvider;

  public ProfileCabinetInteractor_Factory(Provider<AppSettingsRepository> repositoryProvider,
      Provider<AchiveService> achiveServiceProvider,
      Provider<StridesService> stridesServiceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.achiveServiceProvider = achiveServiceProvider;
    this.stridesServiceProvider = stridesServiceProvider;
  }

  @Override
  public ProfileCabinetInteractor get() {
    // Java evaluates these provider calls left to right, so if one of them throws, the later ones
    // are not reached and no interactor is built.
    return newInstance(repositoryProvider.get(), achiveServiceProvider.get(), stridesServiceProvider.get());
  }

  public static ProfileCabinetInteractor_Factory create(
      Provider<AppSettingsRepository> repositoryProvider,
      Provider<AchiveService> achiveServiceProvider,
      Provider<StridesService> stridesServiceProvider) {
    return new ProfileCabinetInteractor_Factory(repositoryProvider, achiveServiceProvider, stridesServiceProvider);
  }

  public static ProfileCabinetInteractor newInstance(AppSettingsRepository repository,
                                                     AchiveService achiveService,
                                                     StridesService stridesService) {
    // A direct constructor call whose argument order must match ProfileCabinetInteractor's
    // constructor.
    return new ProfileCabinetInteractor(repository, achiveService, stridesService);
  }
}
