/*
 * Binds the row_strides_measure layout: a RelativeLayout root with date, diff and measure text
 * views. Either inflate overload inflates the row and delegates to bind. bind looks up the three
 * children in that order and builds the binding only if each is present; otherwise it throws with
 * the missing view's resource name.
 */
package ru.pritario.timer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pritario.timer.R;

public final class RowStridesMeasureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView diff;

  @NonNull
  public final TextView measure;

  private RowStridesMeasureBinding(@NonNull RelativeLayout rootView, @NonNull TextView date,
      @NonNull TextView diff, @NonNull TextView measure) {
    this.rootView = rootView;
    this.date = date;
    this.diff = diff;
    this.measure = measure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowStridesMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowStridesMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. With attachToParent true it must
    // be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.row_strides_measure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowStridesMeasureBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup. If date and measure were both missing, the break would
    // happen at date, so only date would be named.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.diff;
      TextView diff = ViewBindings.findChildViewById(rootView, id);
      if (diff == null) {
        break missingId;
      }

      id = R.id.measure;
      TextView measure = ViewBindings.findChildViewById(rootView, id);
      if (measure == null) {
        break missingId;
      }

      // The three found views and the root, cast to RelativeLayout, become final fields. The
      // binding never queries the hierarchy again afterwards.
      return new RowStridesMeasureBinding((RelativeLayout) rootView, date, diff, measure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
