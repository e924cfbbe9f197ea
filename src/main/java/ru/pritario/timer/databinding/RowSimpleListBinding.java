/*
 * Holds references to the row_simple_list layout: a RelativeLayout root with a text view, a
 * subtitle text view and a SwitchCompat. bind checks the three children in the order subtitle,
 * switcher, text and only then creates the binding. Both inflate overloads funnel into bind after
 * inflating.
 */
package ru.pritario.timer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pritario.timer.R;

public final class RowSimpleListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final SwitchCompat switcher;

  @NonNull
  public final TextView text;

  private RowSimpleListBinding(@NonNull RelativeLayout rootView, @NonNull TextView subtitle,
      @NonNull SwitchCompat switcher, @NonNull TextView text) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.switcher = switcher;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSimpleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSimpleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null. The root is added after inflation, so
    // the binding still wraps exactly the inflated row.
    View root = inflater.inflate(R.layout.row_simple_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSimpleListBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id already
    // naming the view that was absent. If several views are missing, only the first in this order
    // is reported.
    missingId: {
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.switcher;
      SwitchCompat switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // All three children become final fields, so a binding with one of them null is never
      // created.
      return new RowSimpleListBinding((RelativeLayout) rootView, subtitle, switcher, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
