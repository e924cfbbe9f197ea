/*
 * Wraps the root of an inflated ac_settings layout as a LinearLayout; both inflate overloads end
 * in bind, which checks the root for null and casts it, looking up no child views.
 */
package ru.pritario.timer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.pritario.timer.R;

/**
 * Typed references for the ac_settings layout: the settings list screen; its only child used from
 * code, recycler, is looked up by id.
 */
public final class AcSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AcSettingsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand below, so bind receives this layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.ac_settings, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcSettingsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a LinearLayout.
    return new AcSettingsBinding((LinearLayout) rootView);
  }
}
