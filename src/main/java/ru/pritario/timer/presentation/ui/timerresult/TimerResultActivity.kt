/*
 * Hosts the result screen in a single fragment container. The intent carries a result id and a
 * new-result flag. On first creation, onCreate places the result screen through the local
 * navigator. The injected navigator holder holds that navigator only between onResume and onPause.
 */
package ru.pritario.timer.presentation.ui.timerresult

import android.content.Context
import android.content.Intent
import android.os.Bundle

import javax.inject.Inject

import ru.pritario.timer.R
import ru.pritario.timer.base.TimerApplication
import ru.pritario.timer.presentation.base.Screens
import ru.pritario.timer.presentation.service.timer.WorkoutRunnerService
import ru.pritario.timer.presentation.ui.base.BaseActivity
import ru.pritario.timer.presentation.ui.base.cicerone.SupportAppNavigator
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.commands.Command
import ru.terrakok.cicerone.commands.Replace

@Suppress("unused")
class TimerResultActivity : BaseActivity() {

    companion object {
        val ARG_ID = "arg_id"
        val ARG_IS_NEW_RESULT = "is_new_result"

        /**
         * Both extras are read back in onCreate, where the id is required. Building the intent
         * here keeps the two keys matched.
         */
        fun newIntent(context: Context, id: String, newResult: Boolean = false) : Intent {
            val intent = Intent(context, TimerResultActivity::class.java)
            intent.putExtra(ARG_ID, id)
            intent.putExtra(ARG_IS_NEW_RESULT, newResult)
            return intent
        }
    }

    @Inject
    lateinit var navigationHolder: NavigatorHolder

    private val navigator = SupportAppNavigator(this,
            R.id.container)

    /**
     * Runs after the navigator initializer and before onCreate, so navigationHolder is ready by
     * the time onResume uses it.
     */
    init {
        TimerApplication.component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ac_single_fragment)

        // On recreation the fragment manager restores the screen itself, so the replace and the
        // service stop run only on first creation.
        if (savedInstanceState == null) {

            navigator.applyCommands(arrayOf<Command>(
                    Replace(
                            Screens.ResultScreen(intent.getStringExtra(ARG_ID)!!, intent.getBooleanExtra(ARG_IS_NEW_RESULT, false))
                    )
            ))

            if (intent.getBooleanExtra(ARG_IS_NEW_RESULT, false)) {
                // останавливает сервис только если это новый результат
                WorkoutRunnerService.stopService(this)
            }

        }
    }

    override fun onResume() {
        super.onResume()
        navigationHolder.setNavigator(navigator)
    }

    override fun onPause() {
        navigationHolder.removeNavigator()
        super.onPause()
    }



}
