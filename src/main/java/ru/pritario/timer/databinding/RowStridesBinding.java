/*
 * Binds the row_strides layout, which is a single TextView with no children. bind therefore needs
 * no ID lookups and exposes that root view a second time as the name field. Both inflate overloads
 * inflate the layout and pass the result to bind.
 */
package ru.pritario.timer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.pritario.timer.R;

public final class RowStridesBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView name;

  private RowStridesBinding(@NonNull TextView rootView, @NonNull TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowStridesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowStridesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_strides, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowStridesBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-ID path. A null root is the only check, and it is
    // reported with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // name is the root itself. A root that is not a TextView makes this cast throw
    // ClassCastException.
    TextView name = (TextView) rootView;

    return new RowStridesBinding((TextView) rootView, name);
  }
}
