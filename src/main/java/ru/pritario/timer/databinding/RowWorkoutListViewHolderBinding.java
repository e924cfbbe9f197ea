/*
 * Caches the duration text, the LabelIndicatorLayout and the main text of the
 * row_workout_list_view_holder layout, whose root is a ConstraintLayout. bind resolves the three
 * children by ID and builds the binding. Both inflate overloads end in bind, so a binding obtained
 * either way has passed the same checks.
 */
package ru.pritario.timer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pritario.timer.R;
import ru.pritario.timer.presentation.ui.components.label.LabelIndicatorLayout;

public final class RowWorkoutListViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final LabelIndicatorLayout labels;

  @NonNull
  public final TextView text;

  private RowWorkoutListViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView duration, @NonNull LabelIndicatorLayout labels, @NonNull TextView text) {
    this.rootView = rootView;
    this.duration = duration;
    this.labels = labels;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not turned into layout parameters
   * until some container adds the row.
   */
  @NonNull
  public static RowWorkoutListViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowWorkoutListViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_workout_list_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowWorkoutListViewHolderBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its ID to id, and the first null result breaks out with that ID.
    // For example, a layout lacking only labels reports labels, even though duration was found.
    missingId: {
      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.labels;
      LabelIndicatorLayout labels = ViewBindings.findChildViewById(rootView, id);
      if (labels == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new RowWorkoutListViewHolderBinding((ConstraintLayout) rootView, duration, labels,
          text);
    }
    // This is reached only through a break, since the block otherwise returns. Resolving the name
    // makes the NullPointerException message readable instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
