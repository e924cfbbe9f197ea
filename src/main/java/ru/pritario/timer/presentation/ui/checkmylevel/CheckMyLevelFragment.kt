/*
 * Shows one level check, always built for the COOPER_ENDURANCE type. Once the view exists, it
 * creates the check through CheckMyLevelFactoryInstance, using a ResStorageImpl over the
 * fragment's context. It then pushes the check's description, name and optional timer into the
 * layout through its own CheckMyLevelView methods. The layout fields are bound to view ids, so
 * they are read only after the view has been created.
 */
package ru.pritario.timer.presentation.ui.checkmylevel

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ru.pritario.core.common.model.TimerDataModel
import ru.pritario.droidtools.library.binding.bindView
import ru.pritario.timer.R
import ru.pritario.timer.data.datasource.ResStorage
import ru.pritario.timer.data.datasource.ResStorageImpl
import ru.pritario.timer.domain.checkmylevel.model.CheckMyLevelFactoryInstance
import ru.pritario.timer.domain.checkmylevel.model.CheckMyLevelType
import ru.pritario.timer.presentation.ui.base.BaseFragment
import ru.pritario.timer.presentation.ui.common.TimerViews

class CheckMyLevelFragment : BaseFragment(), CheckMyLevelView {

    override val layoutRes = R.layout.fr_check_my_level

    private val nameView: TextView by bindView(R.id.name)
    private val descriptionView: TextView by bindView(R.id.description)
    private val timerContainer: ViewGroup by bindView(R.id.timer_container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // context!! throws if the fragment has no context, and a new storage is built each time
        // the view is created.
        val resStorage: ResStorage = ResStorageImpl(context!!)
        val checkMyLevel = CheckMyLevelFactoryInstance(resStorage)
            .createCheckMyLevel(CheckMyLevelType.COOPER_ENDURANCE)

        showDescription(checkMyLevel.description)
        showName(checkMyLevel.name)
        // showTimer returns Unit, which is never null, so hideTimer runs only when the check has
        // no timer.
        checkMyLevel.timer?.let {
            showTimer(it)
        } ?: hideTimer()
    }

    override fun showDescription(description: String) {
        descriptionView.text = description
    }

    override fun showName(name: String) {
        nameView.text = name
    }

    override fun showTimer(timerDataModel: TimerDataModel) {
        // Visibility is set back to VISIBLE because hideTimer may have set it to GONE earlier; the
        // container and model are then handed to TimerViews.putTimerView.
        timerContainer.visibility = View.VISIBLE
        TimerViews.putTimerView(timerContainer, timerDataModel)
    }

    override fun hideTimer() {
        // GONE rather than INVISIBLE, so the empty container takes no layout space.
        timerContainer.visibility = View.GONE
    }

    override fun showEditText(mask: String) {

    }

    override fun showLastResult() {

    }
}
