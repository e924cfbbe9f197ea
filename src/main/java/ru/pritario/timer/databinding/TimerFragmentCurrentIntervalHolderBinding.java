/*
 * Maps the layout timer_fragment_current_interval_holder onto typed fields: its ConstraintLayout
 * root and the TextViews duration and item. Both inflate overloads end in bind, and callers may
 * also pass bind a view inflated elsewhere. A binding is built only once every required child has
 * been found.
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

public final class TimerFragmentCurrentIntervalHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView item;

  private TimerFragmentCurrentIntervalHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView duration, @NonNull TextView item) {
    this.rootView = rootView;
    this.duration = duration;
    this.item = item;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The override narrows the return type, so callers get a ConstraintLayout without casting.
    return rootView;
  }

  @NonNull
  public static TimerFragmentCurrentIntervalHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a container's layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimerFragmentCurrentIntervalHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than parent,
    // while a non-null parent still supplies layout params. The view is added by hand only when
    // asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.timer_fragment_current_interval_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimerFragmentCurrentIntervalHolderBinding bind(@NonNull View rootView) {
    int id;
    // id keeps whichever id was tried last. If item is absent, a break leaves id at R.id.item and
    // the message names that resource.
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

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new TimerFragmentCurrentIntervalHolderBinding((ConstraintLayout) rootView, duration,
          item);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
