/*
 * Binds the view_timer_set_interval_child layout: a RelativeLayout root holding a CircleButton and
 * two TextViews. It uses the same child ids as ViewTimerListIntervalChildBinding but expects a
 * RelativeLayout root instead of a LinearLayout. Both inflate overloads end in bind. It checks
 * child_color, child_duration and child_name in that order, and builds the binding only when every
 * one is found.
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
import ru.pritario.timer.presentation.ui.components.CircleButton;

public final class ViewTimerSetIntervalChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleButton childColor;

  @NonNull
  public final TextView childDuration;

  @NonNull
  public final TextView childName;

  private ViewTimerSetIntervalChildBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleButton childColor, @NonNull TextView childDuration,
      @NonNull TextView childName) {
    this.rootView = rootView;
    this.childColor = childColor;
    this.childDuration = childDuration;
    this.childName = childName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimerSetIntervalChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimerSetIntervalChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching so the root, not parent, comes back.
    // addView then attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_timer_set_interval_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimerSetIntervalChildBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // A break from any lookup leaves this block before construction. id keeps the failing lookup's
    // value for the message.
    missingId: {
      id = R.id.child_color;
      // The match is cast to CircleButton, so a view with this id of another class throws
      // ClassCastException rather than being reported as missing.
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

      // Only reached when all three children exist. A root that is not a RelativeLayout fails this
      // cast.
      return new ViewTimerSetIntervalChildBinding((RelativeLayout) rootView, childColor,
          childDuration, childName);
    }
    // Example: if only child_name is absent, both earlier lookups pass, id ends as
    // R.id.child_name, and the message ends with its id/child_name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
