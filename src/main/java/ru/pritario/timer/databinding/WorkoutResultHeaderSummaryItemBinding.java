/*
 * Binds one summary tile layout, a LinearLayout root holding a title TextView and a value
 * TextView. The layout is inflated on its own or bound inside each of the header summary binding's
 * four tiles. inflate builds the view tree and passes it to bind. bind looks up the two text views
 * in a fixed order and fails on the first one it cannot find.
 */
package ru.pritario.timer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pritario.timer.R;

public final class WorkoutResultHeaderSummaryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView summaryTile;

  @NonNull
  public final TextView summaryValue;

  private WorkoutResultHeaderSummaryItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView summaryTile, @NonNull TextView summaryValue) {
    this.rootView = rootView;
    this.summaryTile = summaryTile;
    this.summaryValue = summaryValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkoutResultHeaderSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkoutResultHeaderSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; the view is attached by addView below when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.workout_result_header_summary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkoutResultHeaderSummaryItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run summary_tile, then summary_value; if both are absent, the exception names
    // summary_tile because the block exits at the first miss.
    missingId: {
      id = R.id.summary_tile;
      TextView summaryTile = ViewBindings.findChildViewById(rootView, id);
      if (summaryTile == null) {
        break missingId;
      }

      id = R.id.summary_value;
      TextView summaryValue = ViewBindings.findChildViewById(rootView, id);
      if (summaryValue == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new WorkoutResultHeaderSummaryItemBinding((LinearLayout) rootView, summaryTile,
          summaryValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Turns the id left in id into its resource name for the error message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
