/*
 * Wraps the strides_detail_header_item layout, a LinearLayout holding a date and a value text
 * view. StridesDetailFragmentBinding binds it three times, once per included header item, through
 * bind rather than inflate.
 */
package ru.pritario.timer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pritario.timer.R;

public final class StridesDetailHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView value;

  private StridesDetailHeaderItemBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.date = date;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StridesDetailHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StridesDetailHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand, so the parent only lends layout parameters.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.strides_detail_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StridesDetailHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    // date is checked before value, so when both are absent only the date ID is reported. The
    // failure is a NullPointerException carrying that resource name.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new StridesDetailHeaderItemBinding((LinearLayout) rootView, date, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
