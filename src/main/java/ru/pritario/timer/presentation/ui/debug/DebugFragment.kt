/*
 * Debug screen with four buttons. One opens the system app-details settings, two navigate through
 * the injected Cicerone router to the OpenPro and Design screens, and one starts ChartsActivity
 * directly. The view binding comes from a delegate tied to this fragment.
 */
package ru.pritario.timer.presentation.ui.debug

import android.content.Intent
import android.os.Bundle
import android.view.View

import javax.inject.Inject

import ru.pritario.chartview.app.ChartsActivity
import ru.pritario.droidtools.library.IntentUtils
import ru.pritario.droidtools.library.onClick
import ru.pritario.timer.R
import ru.pritario.timer.base.TimerApplication
import ru.pritario.timer.databinding.FrDebugBinding
import ru.pritario.timer.infrastructure.android.fragment.delegates.FragmentViewBindingDelegate
import ru.pritario.timer.presentation.base.Screens
import ru.pritario.timer.presentation.ui.base.BaseFragment
import ru.terrakok.cicerone.Router

class DebugFragment : BaseFragment(R.layout.fr_debug) {

    @Inject
    lateinit var router: Router

    private val binding: FrDebugBinding by FragmentViewBindingDelegate(FrDebugBinding::class.java, this)

    init {
        // Injection runs when the fragment is constructed, so router is already set when
        // onViewCreated attaches the click handlers.
        TimerApplication.component.inject(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.settings.onClick {
            IntentUtils.openAppDetailsActivity(requireContext())
        }

        binding.openPro.onClick {
            router.navigateTo(Screens.OpenPro)
        }

        binding.design.onClick {
            router.navigateTo(Screens.Design)
        }

        binding.charts.onClick {
            // Charts open as a separate activity through an explicit Intent rather than through
            // the router.
            startActivity(Intent(context, ChartsActivity::class.java))
        }
    }

}
