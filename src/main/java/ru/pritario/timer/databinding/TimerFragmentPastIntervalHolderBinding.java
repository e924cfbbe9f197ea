/*
 * Gives typed access to the views of timer_fragment_past_interval_holder: the ConstraintLayout
 * root plus the duration and item TextViews. The two inflate overloads create the tree and
 * delegate to bind, which is also usable on its own with an existing view and throws if a required
 * child is missing.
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

public final class TimerFragmentPastIntervalHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView item;

  private TimerFragmentPastIntervalHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView duration, @NonNull TextView item) {
    this.rootView = rootView;
    this.duration = duration;
    this.item = item;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The covariant return gives callers the ConstraintLayout type directly.
    return rootView;
  }

  @NonNull
  public static TimerFragmentPastIntervalHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimerFragmentPastIntervalHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the layout root; parent only contributes
    // layout params. Attaching via addView dereferences parent, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.timer_fragment_past_interval_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimerFragmentPastIntervalHolderBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before each lookup, leaving the block on a null result reports exactly
    // that id. For example, a missing duration stops the search before item is looked up.
    missingId: {
      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.item;
      TextView item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout raises ClassCastException here.
      return new TimerFragmentPastIntervalHolderBinding((ConstraintLayout) rootView, duration,
          item);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
