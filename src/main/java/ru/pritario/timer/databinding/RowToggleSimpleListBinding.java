/*
 * Binds the row_toggle_simple_list layout, exposing its root LinearLayout as container along with
 * the info icon, the text label and the SwitchCompat toggle. Callers reach bind through an inflate
 * overload or with a view they inflated themselves. bind resolves the children in order and either
 * returns a complete binding or throws naming the first absent ID.
 */
package ru.pritario.timer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pritario.timer.R;

public final class RowToggleSimpleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView: bind casts the root itself rather than searching for a
   * child, so container and getRoot() return one view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView info;

  @NonNull
  public final TextView text;

  @NonNull
  public final SwitchCompat toggle;

  private RowToggleSimpleListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView info, @NonNull TextView text,
      @NonNull SwitchCompat toggle) {
    this.rootView = rootView;
    this.container = container;
    this.info = info;
    this.text = text;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowToggleSimpleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowToggleSimpleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_toggle_simple_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowToggleSimpleListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root needs no ID lookup, so it is taken before the block's first break. If the root is
      // not a LinearLayout, this cast throws ClassCastException before any child is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.info;
      ImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.toggle;
      SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      return new RowToggleSimpleListBinding((LinearLayout) rootView, container, info, text, toggle);
    }
    // getResourceName turns the numeric ID left in id into its package:type/name form. For
    // example, a missing toggle yields a message ending in id/toggle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
