/*
 * Binds the layout timer_fragment_next_interval_holder to a ConstraintLayout root and two
 * TextViews, duration and item. inflate builds the view tree and hands it to bind, which resolves
 * each child by id and refuses to build a binding with any of them absent.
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

public final class TimerFragmentNextIntervalHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView item;

  private TimerFragmentNextIntervalHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView duration, @NonNull TextView item) {
    this.rootView = rootView;
    this.duration = duration;
    this.item = item;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root as ConstraintLayout, so no cast is needed at the call site.
    return rootView;
  }

  @NonNull
  public static TimerFragmentNextIntervalHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root keeps no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimerFragmentNextIntervalHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view the layout root itself. Attaching afterwards with
    // addView requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.timer_fragment_next_interval_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimerFragmentNextIntervalHolderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run duration first, then item. id always holds the current one, so the break reports
    // the first view not found.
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

      // Fails with ClassCastException when the layout root is some other type than
      // ConstraintLayout.
      return new TimerFragmentNextIntervalHolderBinding((ConstraintLayout) rootView, duration,
          item);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
