/*
 * Exposes the name and pace text views of the row_workout_pace layout, which is rooted in a
 * RelativeLayout. inflate creates the layout, and bind attaches typed fields to it by ID, throwing
 * if either view is absent. A caller can therefore set both texts directly from the returned
 * fields.
 */
package ru.pritario.timer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pritario.timer.R;

public final class RowWorkoutPaceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView pace;

  private RowWorkoutPaceBinding(@NonNull RelativeLayout rootView, @NonNull TextView name,
      @NonNull TextView pace) {
    this.rootView = rootView;
    this.name = name;
    this.pace = pace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowWorkoutPaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowWorkoutPaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater apply the row's layout attributes
    // for that parent. A true attachToParent then needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.row_workout_pace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowWorkoutPaceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pace;
      TextView pace = ViewBindings.findChildViewById(rootView, id);
      if (pace == null) {
        break missingId;
      }

      // This is reached only after both lookups returned views. The cast assumes the root is a
      // RelativeLayout.
      return new RowWorkoutPaceBinding((RelativeLayout) rootView, name, pace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
