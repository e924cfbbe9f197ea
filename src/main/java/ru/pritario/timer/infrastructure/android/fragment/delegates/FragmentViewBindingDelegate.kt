package ru.pritario.timer.infrastructure.android.fragment.delegates

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import ru.pritario.timer.presentation.ui.base.BaseFragment

/**
 * Дженерик делегат, по сути реализация ReadOnlyProperty, которая умеет сама чиститить квью биндинг при разрушении фрагмента
 * Сразу даётся возможность добавить этот обсервер к фрагменту если тот типа BaseFragment
 * Берёт метод бинд из класса по имени через рефлексию.
 */
class FragmentViewBindingDelegate<T : ViewBinding>(
    bindingClass: Class<T>,
    fragment: Fragment
) : ReadOnlyProperty<Fragment, T>, FragmentLifecycleDelegate {

    private var binding: T? = null

    /**
     * Looked up once, and this throws at construction if the class has no public bind(View).
     */
    private val bindMethod: Method = bindingClass.getMethod("bind", View::class.java)

    /**
     * Registration happens only when the fragment is a BaseFragment.
     */
    init {
        (fragment as? BaseFragment)?.addDelegate(this)
    }

    override fun onDestroyView(fragment: Fragment, view: View) {
        binding = null
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // bind is static, so the receiver is null. requireView throws when no view exists. The
        // result is cached until onDestroyView, and the next read binds the new view.
        return binding ?: (bindMethod(null, thisRef.requireView()) as T).also { binding = it }
    }
}
