/*
 * Binds the row_timer_interval layout, a FrameLayout root holding a swipe-reveal container, a
 * CircleButton, and duration and name text views. The inflate overloads inflate the row and pass
 * it to bind. bind resolves color, duration, name and swipe_layout in turn and throws an exception
 * naming the first ID not found. The resulting binding keeps these views in final fields.
 */
package ru.pritario.timer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pritario.droidtools.library.list.adapter.swipelayout.SwipeRevealLayout;
import ru.pritario.timer.R;
import ru.pritario.timer.presentation.ui.components.CircleButton;

public final class RowTimerIntervalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleButton color;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView name;

  @NonNull
  public final SwipeRevealLayout swipeLayout;

  private RowTimerIntervalBinding(@NonNull FrameLayout rootView, @NonNull CircleButton color,
      @NonNull TextView duration, @NonNull TextView name,
      @NonNull SwipeRevealLayout swipeLayout) {
    this.rootView = rootView;
    this.color = color;
    this.duration = duration;
    this.name = name;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTimerIntervalBinding inflate(@NonNull LayoutInflater inflater) {
    // Default path: with no parent, the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTimerIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually after inflation, so bind always receives the row root rather
    // than the parent.
    View root = inflater.inflate(R.layout.row_timer_interval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTimerIntervalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches rootView's descendants at any depth, not the root view itself.
      id = R.id.color;
      CircleButton color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeRevealLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      return new RowTimerIntervalBinding((FrameLayout) rootView, color, duration, name,
          swipeLayout);
    }
    // Message example: if duration is absent, the exception text ends with the resource name of
    // duration rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
