/*
 * Binds the row_timer_list_item layout: a LinearLayout root containing a CardView, a
 * TintableImageView, an inner LinearLayout, and duration and name text views. inflate delegates to
 * bind after inflating, and bind can also wrap a view inflated elsewhere. bind resolves the five
 * children in a fixed order and creates the binding only if all of them exist. A missing child
 * raises an exception naming the first absent ID.
 */
package ru.pritario.timer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pritario.timer.R;
import ru.pritario.timer.presentation.ui.components.TintableImageView;

public final class RowTimerListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardInterval;

  @NonNull
  public final TintableImageView contextMenu;

  @NonNull
  public final TextView duration;

  /**
   * A child LinearLayout found by ID; it is a separate view from the root, even though both have
   * the same type.
   */
  @NonNull
  public final LinearLayout intervalContainer;

  @NonNull
  public final TextView name;

  private RowTimerListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardInterval, @NonNull TintableImageView contextMenu,
      @NonNull TextView duration, @NonNull LinearLayout intervalContainer,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.cardInterval = cardInterval;
    this.contextMenu = contextMenu;
    this.duration = duration;
    this.intervalContainer = intervalContainer;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTimerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTimerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false applies the parent's layout params. The
    // explicit addView below then attaches the row, which requires a non-null parent.
    View root = inflater.inflate(R.layout.row_timer_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTimerListItemBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in the order card_interval, context_menu, duration, interval_container,
    // name. Breaking out at any of them skips the rest and leaves id on the one that failed.
    missingId: {
      id = R.id.card_interval;
      CardView cardInterval = ViewBindings.findChildViewById(rootView, id);
      if (cardInterval == null) {
        break missingId;
      }

      id = R.id.context_menu;
      TintableImageView contextMenu = ViewBindings.findChildViewById(rootView, id);
      if (contextMenu == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.interval_container;
      LinearLayout intervalContainer = ViewBindings.findChildViewById(rootView, id);
      if (intervalContainer == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which matches the @NonNull fields. The
      // root must be a LinearLayout for this cast to succeed.
      return new RowTimerListItemBinding((LinearLayout) rootView, cardInterval, contextMenu,
          duration, intervalContainer, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
