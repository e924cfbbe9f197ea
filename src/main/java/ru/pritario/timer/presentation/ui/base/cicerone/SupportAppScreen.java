package ru.pritario.timer.presentation.ui.base.cicerone;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import ru.terrakok.cicerone.Screen;

/**
 * Base support screen.
 *
 */
public abstract class SupportAppScreen extends Screen {

    /**
     * Override only if you need to open fragment
     *
     * @return Fragment
     */
    public Fragment getFragment() {
        // Null means this screen opens no fragment; subclasses override this or getActivityIntent.
        return null;
    }

    /**
     * Override only if you need to open activity
     *
     * @return Intent
     */
    @SuppressWarnings("SameReturnValue")
    public Intent getActivityIntent(Context context) {
        // Null means no activity; the context is ignored here.
        return null;
    }
}
