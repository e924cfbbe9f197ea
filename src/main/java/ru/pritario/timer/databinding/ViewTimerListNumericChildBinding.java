/*
 * Binds the view_timer_list_numeric_child layout: a LinearLayout root with two TextViews, exposed
 * as childDuration and childName. Both inflate overloads end in bind. It resolves child_duration
 * first and then child_name, so when both are absent the error names child_duration.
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

public final class ViewTimerListNumericChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView childDuration;

  @NonNull
  public final TextView childName;

  private ViewTimerListNumericChildBinding(@NonNull LinearLayout rootView,
      @NonNull TextView childDuration, @NonNull TextView childName) {
    this.rootView = rootView;
    this.childDuration = childDuration;
    this.childName = childName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimerListNumericChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimerListNumericChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false yields the layout root rather than parent. The
    // explicit addView then attaches it, so a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.view_timer_list_numeric_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimerListNumericChildBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // Any null lookup breaks out of this block, skipping construction. The id left in id picks the
    // name used in the exception.
    missingId: {
      id = R.id.child_duration;
      // Returns null when no view below the root has this id. A match of a class other than
      // TextView throws ClassCastException.
      TextView childDuration = ViewBindings.findChildViewById(rootView, id);
      if (childDuration == null) {
        break missingId;
      }

      id = R.id.child_name;
      TextView childName = ViewBindings.findChildViewById(rootView, id);
      if (childName == null) {
        break missingId;
      }

      // Runs only when both children were found. It also needs the root to be a LinearLayout or
      // the cast throws.
      return new ViewTimerListNumericChildBinding((LinearLayout) rootView, childDuration,
          childName);
    }
    // getResourceName turns the failed id into its package:id/entry form, for example one ending
    // in id/child_name when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
