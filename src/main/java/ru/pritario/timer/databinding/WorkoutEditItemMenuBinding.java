/*
 * Binds the workout_edit_item_menu layout: a LinearLayout root holding two ImageViews, exposed as
 * createCopy and delete. Both inflate overloads end in bind. It resolves create_copy before delete
 * and returns a binding only when both are present. Otherwise it throws, naming the first missing
 * id.
 */
package ru.pritario.timer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pritario.timer.R;

public final class WorkoutEditItemMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView createCopy;

  @NonNull
  public final ImageView delete;

  private WorkoutEditItemMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView createCopy, @NonNull ImageView delete) {
    this.rootView = rootView;
    this.createCopy = createCopy;
    this.delete = delete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkoutEditItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkoutEditItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false returns the layout root. Attaching it afterward by
    // hand keeps that root for bind, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.workout_edit_item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkoutEditItemMenuBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // Both lookups share this exit. A break skips construction and reaches the throw with id set
    // to the view that was not found.
    missingId: {
      id = R.id.create_copy;
      // Searches below the root, so a root carrying this id would not match. The result is cast to
      // ImageView.
      ImageView createCopy = ViewBindings.findChildViewById(rootView, id);
      if (createCopy == null) {
        break missingId;
      }

      // Checked second, so when both menu items are absent the error names create_copy.
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new WorkoutEditItemMenuBinding((LinearLayout) rootView, createCopy, delete);
    }
    // getResourceName yields the full package:id/entry name of the failed id, for example one
    // ending in id/delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
