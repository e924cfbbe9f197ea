/*
 * Builds the screen view models for a fragment from a fixed set of shared services and a
 * per-screen argument list. The lifecycle library calls create with the requested class. A chain
 * of supertype checks picks one constructor and fills it from the stored services and args. The
 * result is then cast back to the requested type. The args list must match what the chosen view
 * model reads.
 */
package ru.pritario.timer.domain.viewmodel

import analytics.Analytics
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import ru.pritario.timer.data.db.SPProvider
import ru.pritario.timer.domain.achive.AchiveService
import ru.pritario.timer.domain.integration.IntegrationService
import ru.pritario.timer.domain.profile.ProfileService
import ru.pritario.timer.domain.programs.ProgramService
import ru.pritario.timer.domain.strides.StridesService
import ru.pritario.timer.domain.workoutconstructor.WorkoutConstructorStore
import ru.pritario.timer.domain.workoutresults.WorkoutResultsService
import ru.pritario.timer.infrastructure.coroutines.dispatchers.Dispatcher
import ru.pritario.timer.presentation.ui.profile.profilecabinet.ProfileCabinetViewModel
import ru.pritario.timer.presentation.ui.profiledetail.ProfileDetailViewModel
import ru.pritario.timer.presentation.ui.program.ProgramDetailViewModel
import ru.pritario.timer.presentation.ui.strides.detail.StridesDetailViewModel
import ru.pritario.timer.presentation.ui.strides.editor.StridesEditorViewModel
import ru.pritario.timer.presentation.ui.timerresult.WorkoutResultViewModel
import ru.pritario.timer.presentation.ui.workouteditor.repseditor.RepsDataNavigation
import ru.pritario.timer.presentation.ui.workouteditor.repseditor.RepsEditorViewModel
import ru.terrakok.cicerone.Router

/**
 * The suppression covers the generic cast at the end of create.
 */
@Suppress("UNCHECKED_CAST")
class ViewModelFactory(
    private val args: List<*>,
    val stridesService: StridesService,
    val spProvider: SPProvider,
    val profileService: ProfileService,
    val achiveService: AchiveService,
    val analytics: Analytics,
    val dispatcher: Dispatcher,
    val router: Router,
    val workoutConstructorStore: WorkoutConstructorStore,
    val workoutResultsService: WorkoutResultsService,
    val integrationService: IntegrationService,
    val programService: ProgramService,
    owner: SavedStateRegistryOwner
) : AbstractSavedStateViewModelFactory(owner, null) {
    /**
     * Called by the lifecycle library the first time modelClass is requested under key for the
     * owner; later requests for the same key reuse the stored instance instead of calling this
     * again.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // Branches are tried top to bottom and the first listed class that modelClass is
        // assignable from wins; for example, passing ViewModel::class.java itself matches the
        // first branch and yields a ProfileDetailViewModel. A class that matches no branch throws.
        val viewModel = when {
            modelClass.isAssignableFrom(ProfileDetailViewModel::class.java) -> ProfileDetailViewModel(
                stridesService = stridesService,
                spProvider = spProvider,
                profileService = profileService
            )
            modelClass.isAssignableFrom(ProfileCabinetViewModel::class.java) -> ProfileCabinetViewModel(
                stridesService = stridesService,
                spProvider = spProvider,
                profileService = profileService
            )
            modelClass.isAssignableFrom(StridesEditorViewModel::class.java) -> StridesEditorViewModel(
                stridesService = stridesService,
                analytics = analytics
            )
            modelClass.isAssignableFrom(StridesDetailViewModel::class.java) -> StridesDetailViewModel(
                stridesService = stridesService,
                achiveService = achiveService,
            )
            // Reads only the first element of args, so the list must be non-empty (otherwise
            // NoSuchElementException) and must start with a RepsDataNavigation (otherwise
            // ClassCastException).
            modelClass.isAssignableFrom(RepsEditorViewModel::class.java) -> RepsEditorViewModel(
                dispatcher = dispatcher,
                router = router,
                store = workoutConstructorStore,
                data = args.first() as RepsDataNavigation
            )
            // Receives the whole args list, so its expected layout is decided inside
            // WorkoutResultViewModel.
            modelClass.isAssignableFrom(WorkoutResultViewModel::class.java) -> WorkoutResultViewModel(
                args = args,
                router = router,
                dispatcher = dispatcher,
                workoutResultsService = workoutResultsService,
                integrationService = integrationService
            )
            // As with the results screen, the full args list is handed over unchanged.
            modelClass.isAssignableFrom(ProgramDetailViewModel::class.java) -> ProgramDetailViewModel(
                args = args,
                router = router,
                dispatcher = dispatcher,
                programService = programService,
                achiveService = achiveService,
            )

            else -> throw IllegalAccessError("")
        }
        // T is erased, so this cast is not checked here; a mismatch would only surface where the
        // caller uses the result.
        return viewModel as T
    }
}
