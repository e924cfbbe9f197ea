/*
 * Builds TimerResultShareInteractor objects for Dagger by resolving an ImageShareService and an
 * AchiveService and passing them to the interactor's constructor. get() resolves both providers on
 * every call, so each call makes a new interactor. newInstance takes the two services directly for
 * callers that already hold them.
 */
package ru.pritario.timer.presentation.ui.timerresult.share;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pritario.timer.domain.achive.AchiveService;
import ru.pritario.timer.domain.workoutimageshare.ImageShareService;

public final class TimerResultShareInteractor_Factory implements Factory<TimerResultShareInteractor> {
  private final Provider<ImageShareService> serviceProvider;

  private final Provider<AchiveService> achiveServiceProvider;

  public TimerResultShareInteractor_Factory(Provider<ImageShareService> serviceProvider,
      Provider<AchiveService> achiveServiceProvider) {
    this.serviceProvider = serviceProvider;
    this.achiveServiceProvider = achiveServiceProvider;
  }

  @Override
  public TimerResultShareInteractor get() {
    // Argument order follows the constructor: ImageShareService first, then AchiveService.
    return new TimerResultShareInteractor(serviceProvider.get(), achiveServiceProvider.get());
  }

  /**
   * create only stores the providers; nothing is resolved until get() is called.
   */
  public static TimerResultShareInteractor_Factory create(
      Provider<ImageShareService> serviceProvider,
      Provider<AchiveService> achiveServiceProvider) {
    return new TimerResultShareInteractor_Factory(serviceProvider, achiveServiceProvider);
  }

  public static TimerResultShareInteractor newInstance(ImageShareService service,
      AchiveService achiveService) {
    return new TimerResultShareInteractor(service, achiveService);
  }
}
