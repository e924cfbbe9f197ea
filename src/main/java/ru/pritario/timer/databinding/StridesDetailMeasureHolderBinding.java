/*
 * Wraps the strides_detail_measure_holder layout, a RelativeLayout with date, diff and measure
 * text views. Either inflate builds the tree and passes it to bind, or bind is called on an
 * existing root. bind returns an instance only after all three text views are found, so its fields
 * are never null.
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

public final class StridesDetailMeasureHolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView diff;

  @NonNull
  public final TextView measure;

  private StridesDetailMeasureHolderBinding(@NonNull RelativeLayout rootView, @NonNull TextView date,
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
  public static StridesDetailMeasureHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StridesDetailMeasureHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.strides_detail_measure_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StridesDetailMeasureHolderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run date, diff, measure, and id is set before each one, so the break leaves the
    // first missing ID in it. For example, with date present and diff absent, the diff ID is
    // reported and measure is never searched.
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

      // The root cast comes after all lookups, so a missing child is reported before a root of the
      // wrong type throws ClassCastException.
      return new StridesDetailMeasureHolderBinding((RelativeLayout) rootView, date, diff, measure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
