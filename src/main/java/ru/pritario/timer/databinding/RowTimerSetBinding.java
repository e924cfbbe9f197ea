/*
 * Gives typed access to the click area and the swipe-reveal container of the row_timer_set layout,
 * whose root is a FrameLayout. The inflate overloads build the layout and pass its root to bind.
 * bind looks up the two children by ID and throws when either is absent, so a returned binding
 * never holds a null view.
 */
package ru.pritario.timer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pritario.droidtools.library.list.adapter.swipelayout.SwipeRevealLayout;
import ru.pritario.timer.R;

public final class RowTimerSetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout clickLayout;

  @NonNull
  public final SwipeRevealLayout swipeLayout;

  private RowTimerSetBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout clickLayout,
      @NonNull SwipeRevealLayout swipeLayout) {
    this.rootView = rootView;
    this.clickLayout = clickLayout;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTimerSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTimerSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps the parent's layout parameters on the
    // row, while returning the row rather than the parent.
    View root = inflater.inflate(R.layout.row_timer_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTimerSetBinding bind(@NonNull View rootView) {
    int id;
    // click_layout is looked up before swipe_layout, so if both are missing only click_layout is
    // named in the exception.
    missingId: {
      id = R.id.click_layout;
      FrameLayout clickLayout = ViewBindings.findChildViewById(rootView, id);
      if (clickLayout == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeRevealLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout. Any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new RowTimerSetBinding((FrameLayout) rootView, clickLayout, swipeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
