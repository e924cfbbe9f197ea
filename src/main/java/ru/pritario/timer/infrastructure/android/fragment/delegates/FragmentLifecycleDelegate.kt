package ru.pritario.timer.infrastructure.android.fragment.delegates

import android.view.View
import androidx.fragment.app.Fragment

/**
 * Набор вызовов lifecycle фрагмента вроде означет список делегатов, которые могут потреблять эти вызовы
 * Сам интрефейс, как обычно, раздаёт дефолтные имплементации
 */
interface FragmentLifecycleDelegate {

    /**
     * The call order is up to the caller. CompositeLifecycleDelegate forwards each event in the
     * order delegates were passed.
     */
    fun onCreate(fragment: Fragment) {}

    fun onCreateView(fragment: Fragment, view: View) {}

    fun onDestroy(fragment: Fragment) {}

    fun onDestroyView(fragment: Fragment, view: View) {}

    fun onResume(fragment: Fragment) {}

    fun onPause(fragment: Fragment) {}
}
