/*
 * Binds the view_timer_list_set_interval_child layout: a RelativeLayout root with two LinearLayout
 * containers and three TextViews for laps, name and rest. Both inflate overloads end in bind. It
 * resolves the five ids in the order info container, interval container, laps, name, rest, and
 * stops at the first one missing. The exception names that first absent id, and no binding is
 * created.
 */
package ru.pritario.timer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pritario.timer.R;

public final class ViewTimerListSetIntervalChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout childInfoContainer;

  @NonNull
  public final LinearLayout childIntervalContainer;

  @NonNull
  public final TextView childLaps;

  @NonNull
  public final TextView childName;

  @NonNull
  public final TextView childRest;

  private ViewTimerListSetIntervalChildBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout childInfoContainer, @NonNull LinearLayout childIntervalContainer,
      @NonNull TextView childLaps, @NonNull TextView childName, @NonNull TextView childRest) {
    this.rootView = rootView;
    this.childInfoContainer = childInfoContainer;
    this.childIntervalContainer = childIntervalContainer;
    this.childLaps = childLaps;
    this.childName = childName;
    this.childRest = childRest;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimerListSetIntervalChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimerListSetIntervalChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the layout root. Attaching manually
    // afterward keeps bind working on that root, and requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_timer_list_set_interval_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimerListSetIntervalChildBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // Every lookup below shares this exit: break skips the constructor and lands on the throw
    // after the block. id holds the value assigned just before the failing lookup.
    missingId: {
      id = R.id.child_info_container;
      // childInfoContainer and childIntervalContainer are typed LinearLayout. A view with either
      // id but a different class throws ClassCastException instead of taking the missing-view
      // path.
      LinearLayout childInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (childInfoContainer == null) {
        break missingId;
      }

      id = R.id.child_interval_container;
      LinearLayout childIntervalContainer = ViewBindings.findChildViewById(rootView, id);
      if (childIntervalContainer == null) {
        break missingId;
      }

      id = R.id.child_laps;
      TextView childLaps = ViewBindings.findChildViewById(rootView, id);
      if (childLaps == null) {
        break missingId;
      }

      id = R.id.child_name;
      TextView childName = ViewBindings.findChildViewById(rootView, id);
      if (childName == null) {
        break missingId;
      }

      // childRest is checked last, so if name and rest are both absent the message names
      // child_name, not child_rest.
      id = R.id.child_rest;
      TextView childRest = ViewBindings.findChildViewById(rootView, id);
      if (childRest == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null. The cast requires the layout root to
      // be a RelativeLayout.
      return new ViewTimerListSetIntervalChildBinding((RelativeLayout) rootView, childInfoContainer,
          childIntervalContainer, childLaps, childName, childRest);
    }
    // Builds the message from the full resource name of the id that failed, such as one ending in
    // id/child_laps when laps is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
