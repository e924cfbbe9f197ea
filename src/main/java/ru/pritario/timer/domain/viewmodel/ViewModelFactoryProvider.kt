/*
 * Produces a fresh ViewModelFactory for each fragment. It holds the injected services once and
 * combines them with the fragment and its screen arguments at call time. Because it implements the
 * two-argument function type, callers can invoke it directly like a lambda, as the Fragment
 * extension does.
 */
package ru.pritario.timer.domain.viewmodel

import analytics.Analytics
import androidx.fragment.app.Fragment
import javax.inject.Inject
import ru.pritario.timer.data.db.SPProvider
import ru.pritario.timer.domain.achive.AchiveService
import ru.pritario.timer.domain.integration.IntegrationService
import ru.pritario.timer.domain.profile.ProfileService
import ru.pritario.timer.domain.programs.ProgramService
import ru.pritario.timer.domain.strides.StridesService
import ru.pritario.timer.domain.workoutconstructor.WorkoutConstructorStore
import ru.pritario.timer.domain.workoutresults.WorkoutResultsService
import ru.pritario.timer.infrastructure.coroutines.dispatchers.Dispatcher
import ru.terrakok.cicerone.Router

/**
 * Built through the javax.inject constructor, so every service comes from the dependency graph
 * rather than from callers.
 */
class ViewModelFactoryProvider @Inject constructor(
    private val stridesService: StridesService,
    private val spProvider: SPProvider,
    private val profileService: ProfileService,
    private val achiveService: AchiveService,
    private val analytics: Analytics,
    private val dispatcher: Dispatcher,
    private val router: Router,
    private val programService: ProgramService,
    private val workoutConstructorStore: WorkoutConstructorStore,
    val workoutResultsService: WorkoutResultsService,
    val integrationService: IntegrationService
) : (Fragment, List<*>) -> ViewModelFactory {
    /**
     * Each call returns a new factory: the fragment becomes the saved-state owner, and args is
     * forwarded untouched, so factories built for different screens never share arguments.
     */
    override fun invoke(fragment: Fragment, args: List<*>) = ViewModelFactory(
        args = args,
        stridesService = stridesService,
        spProvider = spProvider,
        profileService = profileService,
        achiveService = achiveService,
        analytics = analytics,
        dispatcher = dispatcher,
        router = router,
        workoutConstructorStore = workoutConstructorStore,
        workoutResultsService = workoutResultsService,
        integrationService = integrationService,
        programService = programService,
        owner = fragment
    )
}
