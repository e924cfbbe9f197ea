/*
 * Hosts the workout editor in a single fragment container. It receives the timer id, workout id
 * and copy flag through a serializable intent extra. On first creation it replaces the container
 * with the editor's main screen built from that extra. When saved state exists, it leaves the
 * restored fragments in place. Its navigator is attached to the injected holder only between
 * onResume and onPause.
 */
package ru.pritario.timer.presentation.ui.workouteditor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.arellomobile.mvp.MvpView
import javax.inject.Inject
import ru.pritario.timer.R
import ru.pritario.timer.base.TimerApplication
import ru.pritario.timer.presentation.base.Screens
import ru.pritario.timer.presentation.ui.base.BaseActivity
import ru.pritario.timer.presentation.ui.base.cicerone.SupportAppNavigator
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.commands.Replace

class WorkoutEditorActivity : BaseActivity(), MvpView {

  companion object {
    private const val DATA = "data"

    fun createIntent(
        context: Context,
        timerId: String = "",
        workoutId: String = "",
        isCopy: Boolean = false
    ): Intent = Intent(context, WorkoutEditorActivity::class.java).apply {
      // onCreate reads this extra back under the same DATA key.
      putExtra(DATA, WorkoutEditorNavigationData(timerId, workoutId, isCopy))
    }
  }

  init {
    // Injection runs in the initializer, before onCreate, so navigationHolder is set by the time
    // onResume uses it.
    TimerApplication.workoutEditorComponent().inject(this)
  }

  @Inject
  lateinit var navigationHolder: NavigatorHolder

  private val navigator = SupportAppNavigator(this, R.id.container)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.ac_single_fragment)
    if (savedInstanceState == null) {
      navigator.applyCommands(arrayOf(
          Replace(Screens.WorkoutEditorMain(intent.getSerializableExtra(DATA)
              as WorkoutEditorNavigationData))))
    }
  }

  override fun onResume() {
    super.onResume()
    navigationHolder.setNavigator(navigator)
  }

  override fun onPause() {
    // The navigator is detached before super.onPause, so navigation commands stop reaching this
    // activity as soon as it begins pausing.
    navigationHolder.removeNavigator()
    super.onPause()
  }
}
