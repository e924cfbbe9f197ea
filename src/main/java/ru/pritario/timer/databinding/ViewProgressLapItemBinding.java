/*
 * Wraps the view_progress_lap_item layout, whose root is itself the only bound view, a
 * ProgressTextView. Either inflate overload ends in bind, which casts the root once for both
 * getRoot and the public progressItem field.
 */
package ru.pritario.timer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.pritario.timer.R;
import ru.pritario.timer.presentation.ui.components.ProgressTextView;

public final class ViewProgressLapItemBinding implements ViewBinding {
  @NonNull
  private final ProgressTextView rootView;

  @NonNull
  public final ProgressTextView progressItem;

  private ViewProgressLapItemBinding(@NonNull ProgressTextView rootView,
      @NonNull ProgressTextView progressItem) {
    this.rootView = rootView;
    this.progressItem = progressItem;
  }

  @Override
  @NonNull
  public ProgressTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressLapItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressLapItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but not attached, so the returned view is the layout
    // root rather than parent. A true attachToParent then adds it manually, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_progress_lap_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressLapItemBinding bind(@NonNull View rootView) {
    // A null root is rejected here with a NullPointerException that names rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // progressItem and rootView are the same object, so changes made through the field show on
    // getRoot(). A root that is not a ProgressTextView throws ClassCastException here.
    ProgressTextView progressItem = (ProgressTextView) rootView;

    return new ViewProgressLapItemBinding((ProgressTextView) rootView, progressItem);
  }
}
