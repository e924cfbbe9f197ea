/*
 * Binds the row_timer_numeric layout: a FrameLayout root with a swipe-reveal container, a
 * clickable RelativeLayout, a name text view and a LinearLayout container. Both inflate overloads
 * inflate the row and hand it to bind. bind looks up click_layout, name, numeric_container and
 * swipe_layout in that order, constructs the binding only when all are present, and otherwise
 * throws an exception naming the first missing ID.
 */
package ru.pritario.timer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pritario.droidtools.library.list.adapter.swipelayout.SwipeRevealLayout;
import ru.pritario.timer.R;

public final class RowTimerNumericBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout clickLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout numericContainer;

  @NonNull
  public final SwipeRevealLayout swipeLayout;

  private RowTimerNumericBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout clickLayout, @NonNull TextView name,
      @NonNull LinearLayout numericContainer, @NonNull SwipeRevealLayout swipeLayout) {
    this.rootView = rootView;
    this.clickLayout = clickLayout;
    this.name = name;
    this.numericContainer = numericContainer;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTimerNumericBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so placing getRoot() in a container is left
    // to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTimerNumericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. When attachToParent is true the row is added
    // explicitly below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.row_timer_numeric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTimerNumericBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before searching rootView's descendants, so the error path below knows
      // which lookup failed.
      id = R.id.click_layout;
      RelativeLayout clickLayout = ViewBindings.findChildViewById(rootView, id);
      if (clickLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.numeric_container;
      LinearLayout numericContainer = ViewBindings.findChildViewById(rootView, id);
      if (numericContainer == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeRevealLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // The root is cast to FrameLayout. A root of another type fails here with a
      // ClassCastException, after every child lookup has succeeded.
      return new RowTimerNumericBinding((FrameLayout) rootView, clickLayout, name,
          numericContainer, swipeLayout);
    }
    // For example, if numeric_container is missing, the break happens there, and the message names
    // numeric_container while swipe_layout is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
