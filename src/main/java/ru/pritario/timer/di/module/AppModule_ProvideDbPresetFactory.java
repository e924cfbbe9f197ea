/*
 * Supplies a DBPreset to the dependency graph from four inputs: a ResourceReader, an SPProvider, a
 * WorkoutService and a LabelService. get resolves each from its own provider and hands them, with
 * the held module, to the static provideDbPreset, which calls the module method and rejects a null
 * result.
 */
package ru.pritario.timer.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pritario.core.resource.ResourceReader;
import ru.pritario.timer.data.db.DBPreset;
import ru.pritario.timer.data.db.SPProvider;
import ru.pritario.timer.domain.label.LabelService;
import ru.pritario.timer.domain.workout.WorkoutService;

public final class AppModule_ProvideDbPresetFactory implements Factory<DBPreset> {
  private final AppModule module;

  private final Provider<ResourceReader> resourceReaderProvider;

  private final Provider<SPProvider> spProvider;

  private final Provider<WorkoutService> workoutServiceProvider;

  private final Provider<LabelService> labelServiceProvider;

  public AppModule_ProvideDbPresetFactory(
      AppModule module,
      Provider<ResourceReader> resourceReaderProvider,
      Provider<SPProvider> spProvider,
      Provider<WorkoutService> workoutServiceProvider,
      Provider<LabelService> labelServiceProvider) {
    this.module = module;
    this.resourceReaderProvider = resourceReaderProvider;
    this.spProvider = spProvider;
    this.workoutServiceProvider = workoutServiceProvider;
    this.labelServiceProvider = labelServiceProvider;
  }

  @Override
  public DBPreset get() {
    // The four providers are resolved left to right in argument order on every call, so any of
    // them that build new objects do so each time get runs.
    return provideDbPreset(module, resourceReaderProvider.get(), spProvider.get(), workoutServiceProvider.get(), labelServiceProvider.get());
  }

  public static AppModule_ProvideDbPresetFactory create(AppModule module,
      Provider<ResourceReader> resourceReaderProvider, Provider<SPProvider> spProvider,
      Provider<WorkoutService> workoutServiceProvider,
      Provider<LabelService> labelServiceProvider) {
    return new AppModule_ProvideDbPresetFactory(module, resourceReaderProvider, spProvider, workoutServiceProvider, labelServiceProvider);
  }

  /**
   * Parameter order must match the module's provideDbPreset signature; a null return ends in a
   * NullPointerException with the message below.
   */
  public static DBPreset provideDbPreset(AppModule instance, ResourceReader resourceReader,
      SPProvider sp, WorkoutService workoutService, LabelService labelService) {
    return Preconditions.checkNotNull(
        instance.provideDbPreset(resourceReader, sp, workoutService, labelService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
