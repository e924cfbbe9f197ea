/*
 * Wraps the view_progress_lap_group layout, whose root is an ExpandableLayout, and exposes no
 * child views. Both inflate overloads end in bind, which casts the root and keeps it for getRoot.
 */
package ru.pritario.timer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.pritario.timer.R;
import ru.pritario.timer.presentation.ui.components.expandable.ExpandableLayout;

public final class ViewProgressLapGroupBinding implements ViewBinding {
  @NonNull
  private final ExpandableLayout rootView;

  private ViewProgressLapGroupBinding(@NonNull ExpandableLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ExpandableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressLapGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressLapGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params while still
    // returning the inflated root. Attaching by hand afterward keeps that root as what bind
    // receives. A true flag with a null parent throws from addView.
    View root = inflater.inflate(R.layout.view_progress_lap_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressLapGroupBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not an ExpandableLayout.
    return new ViewProgressLapGroupBinding((ExpandableLayout) rootView);
  }
}
