/*
 * Holds the single LabelButtonLayout found by ID inside the row_workouts_header_list_view_holder
 * layout, whose root is a LinearLayout. Both inflate overloads create the view and hand it to
 * bind. bind either returns the binding or throws a NullPointerException naming the labels ID.
 */
package ru.pritario.timer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pritario.timer.R;
import ru.pritario.timer.presentation.ui.components.label.LabelButtonLayout;

public final class RowWorkoutsHeaderListViewHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LabelButtonLayout labels;

  private RowWorkoutsHeaderListViewHolderBinding(@NonNull LinearLayout rootView,
      @NonNull LabelButtonLayout labels) {
    this.rootView = rootView;
    this.labels = labels;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowWorkoutsHeaderListViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowWorkoutsHeaderListViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated against the parent for its layout parameters but added by this method.
    // The returned binding therefore wraps the row and not the parent.
    View root = inflater.inflate(R.layout.row_workouts_header_list_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowWorkoutsHeaderListViewHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is only one lookup, so any exception thrown after the block names labels.
      id = R.id.labels;
      LabelButtonLayout labels = ViewBindings.findChildViewById(rootView, id);
      if (labels == null) {
        break missingId;
      }

      return new RowWorkoutsHeaderListViewHolderBinding((LinearLayout) rootView, labels);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
