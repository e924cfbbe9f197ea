/*
 * Wraps the row_reps_child_item layout: a FrameLayout root with a swipe-reveal container, two text
 * views and an included menu layout exposed as its own nested binding. The inflate overloads
 * inflate the layout and hand the root to bind. bind resolves the children in a fixed order and
 * then constructs the binding. A child missing from the hierarchy ends in an exception naming that
 * ID, so a partly filled binding is never returned.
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

public final class RowRepsChildItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WorkoutEditItemMenuBinding menu;

  @NonNull
  public final TextView numericCount;

  @NonNull
  public final TextView numericName;

  @NonNull
  public final SwipeRevealLayout swipeLayout;

  private RowRepsChildItemBinding(@NonNull FrameLayout rootView,
      @NonNull WorkoutEditItemMenuBinding menu, @NonNull TextView numericCount,
      @NonNull TextView numericName, @NonNull SwipeRevealLayout swipeLayout) {
    this.rootView = rootView;
    this.menu = menu;
    this.numericCount = numericCount;
    this.numericName = numericName;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRepsChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRepsChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to derive layout params for the root. Attaching happens
    // separately, so bind always receives the inflated row and not the parent.
    View root = inflater.inflate(R.layout.row_reps_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRepsChildItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The included menu view is checked and wrapped in WorkoutEditItemMenuBinding before the
      // text views are looked up. The nested binding therefore exists by the time the outer one is
      // built.
      id = R.id.menu;
      View menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }
      WorkoutEditItemMenuBinding bindingMenu = WorkoutEditItemMenuBinding.bind(menu);

      id = R.id.numeric_count;
      TextView numericCount = ViewBindings.findChildViewById(rootView, id);
      if (numericCount == null) {
        break missingId;
      }

      id = R.id.numeric_name;
      TextView numericName = ViewBindings.findChildViewById(rootView, id);
      if (numericName == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeRevealLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a FrameLayout. A different root type fails here
      // with a ClassCastException even though every child was found.
      return new RowRepsChildItemBinding((FrameLayout) rootView, bindingMenu, numericCount,
          numericName, swipeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
