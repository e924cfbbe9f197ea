/*
 * Binds the view_timer_list_interval_child layout: a LinearLayout root holding a CircleButton and
 * two TextViews, each exposed as a final field. Both inflate overloads end in bind. It looks up
 * the three children by id in a fixed order and builds the binding only when all are found.
 * Otherwise it throws, naming the first id that was missing.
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
import ru.pritario.timer.presentation.ui.components.CircleButton;

public final class ViewTimerListIntervalChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleButton childColor;

  @NonNull
  public final TextView childDuration;

  @NonNull
  public final TextView childName;

  private ViewTimerListIntervalChildBinding(@NonNull LinearLayout rootView,
      @NonNull CircleButton childColor, @NonNull TextView childDuration,
      @NonNull TextView childName) {
    this.rootView = rootView;
    this.childColor = childColor;
    this.childDuration = childDuration;
    this.childName = childName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimerListIntervalChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimerListIntervalChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the layout root itself. Attaching
    // afterward by hand keeps that root as the view bind inspects. attachToParent set to true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_timer_list_interval_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimerListIntervalChildBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // The labeled block is one shared exit for every failed lookup. A break skips the constructor
    // and falls to the error below, with id still set to the missing view's id.
    missingId: {
      id = R.id.child_color;
      // findChildViewById searches below the root and returns null when no descendant carries the
      // id. Its result is cast to the declared type, so a view of another class with this id
      // throws ClassCastException.
      CircleButton childColor = ViewBindings.findChildViewById(rootView, id);
      if (childColor == null) {
        break missingId;
      }

      id = R.id.child_duration;
      TextView childDuration = ViewBindings.findChildViewById(rootView, id);
      if (childDuration == null) {
        break missingId;
      }

      id = R.id.child_name;
      TextView childName = ViewBindings.findChildViewById(rootView, id);
      if (childName == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast requires the root to be a
      // LinearLayout.
      return new ViewTimerListIntervalChildBinding((LinearLayout) rootView, childColor,
          childDuration, childName);
    }
    // For example, if child_duration is absent, id still equals R.id.child_duration.
    // getResourceName then gives its full package:id/child_duration name, which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
