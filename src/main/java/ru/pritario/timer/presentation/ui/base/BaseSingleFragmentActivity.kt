/*
 * Base for activities that host a single fragment in the shared single-fragment layout.
 */
package ru.pritario.timer.presentation.ui.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import ru.pritario.timer.R

/**
 * Shows the one fragment that initFragment gives in R.id.container.
 */
abstract class BaseSingleFragmentActivity : BaseActivity() {

    protected abstract fun initFragment(): Fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ac_single_fragment)
        // Only on first creation. After recreation the fragment manager restores the fragment
        // itself, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, initFragment())
                .commit()
        }
    }
}
