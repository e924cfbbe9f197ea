/*
 * Wraps the header summary layout, whose ConstraintLayout root holds four summary tiles, and
 * exposes each tile as its own item binding so callers reach tile views without doing lookups
 * themselves. Both inflate overloads build the view tree from the layout resource and pass it to
 * bind. bind finds the four tiles, binds each one through
 * WorkoutResultHeaderSummaryItemBinding.bind and then constructs the instance. bind can also be
 * called on a view that was inflated elsewhere, and all fields are fixed once construction ends.
 */
package ru.pritario.timer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pritario.timer.R;

public final class WorkoutResultHeaderSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each tile field is a nested binding, so its text views are reached through it, for example
   * topLeft.summaryValue.
   */
  @NonNull
  public final WorkoutResultHeaderSummaryItemBinding bottomLeft;

  @NonNull
  public final WorkoutResultHeaderSummaryItemBinding bottomRight;

  @NonNull
  public final WorkoutResultHeaderSummaryItemBinding topLeft;

  @NonNull
  public final WorkoutResultHeaderSummaryItemBinding topRight;

  private WorkoutResultHeaderSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull WorkoutResultHeaderSummaryItemBinding bottomLeft,
      @NonNull WorkoutResultHeaderSummaryItemBinding bottomRight,
      @NonNull WorkoutResultHeaderSummaryItemBinding topLeft,
      @NonNull WorkoutResultHeaderSummaryItemBinding topRight) {
    this.rootView = rootView;
    this.bottomLeft = bottomLeft;
    this.bottomRight = bottomRight;
    this.topLeft = topLeft;
    this.topRight = topRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkoutResultHeaderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater takes no layout params from a container and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkoutResultHeaderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and attaches with addView below, so parent only supplies
    // layout params here; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.workout_result_header_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkoutResultHeaderSummaryBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so breaking out of this block leaves it on the first
    // missing view; if top_left is absent, both bottom tiles are bound first and the exception
    // names top_left.
    missingId: {
      id = R.id.bottom_left;
      View bottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (bottomLeft == null) {
        break missingId;
      }
      // If a tile is found but lacks its own title or value view, the item bind throws first and
      // names that inner id.
      WorkoutResultHeaderSummaryItemBinding binding_bottomLeft = WorkoutResultHeaderSummaryItemBinding.bind(bottomLeft);

      id = R.id.bottom_right;
      View bottomRight = ViewBindings.findChildViewById(rootView, id);
      if (bottomRight == null) {
        break missingId;
      }
      WorkoutResultHeaderSummaryItemBinding binding_bottomRight = WorkoutResultHeaderSummaryItemBinding.bind(bottomRight);

      id = R.id.top_left;
      View topLeft = ViewBindings.findChildViewById(rootView, id);
      if (topLeft == null) {
        break missingId;
      }
      WorkoutResultHeaderSummaryItemBinding binding_topLeft = WorkoutResultHeaderSummaryItemBinding.bind(topLeft);

      id = R.id.top_right;
      View topRight = ViewBindings.findChildViewById(rootView, id);
      if (topRight == null) {
        break missingId;
      }
      WorkoutResultHeaderSummaryItemBinding binding_topRight = WorkoutResultHeaderSummaryItemBinding.bind(topRight);

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new WorkoutResultHeaderSummaryBinding((ConstraintLayout) rootView, binding_bottomLeft,
          binding_bottomRight, binding_topLeft, binding_topRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException that carries the full resource name of
    // the id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
