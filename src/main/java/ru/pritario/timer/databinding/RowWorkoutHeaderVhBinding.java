/*
 * Wraps the row_workout_header_vh layout in typed fields: a description text view, its
 * description_container LinearLayout, a LabelIndicatorLayout and a text view with ID labels_empty.
 * The inflate overloads create the layout and delegate to bind. bind performs four ID lookups in a
 * fixed order and returns the binding only when all of them succeed.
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
import ru.pritario.timer.presentation.ui.components.label.LabelIndicatorLayout;

public final class RowWorkoutHeaderVhBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout descriptionContainer;

  @NonNull
  public final LabelIndicatorLayout labels;

  @NonNull
  public final TextView labelsEmpty;

  private RowWorkoutHeaderVhBinding(@NonNull LinearLayout rootView, @NonNull TextView description,
      @NonNull LinearLayout descriptionContainer, @NonNull LabelIndicatorLayout labels,
      @NonNull TextView labelsEmpty) {
    this.rootView = rootView;
    this.description = description;
    this.descriptionContainer = descriptionContainer;
    this.labels = labels;
    this.labelsEmpty = labelsEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowWorkoutHeaderVhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowWorkoutHeaderVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true. Passing true would make the
    // inflater return the parent instead of the row, so the row is attached separately with
    // addView.
    View root = inflater.inflate(R.layout.row_workout_header_vh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowWorkoutHeaderVhBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run description, description_container, labels, then labels_empty. A break skips
    // construction and falls through to the throw with id still holding the ID that was not found.
    // So if both description and labels are absent, the message names description.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_container;
      LinearLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.labels;
      LabelIndicatorLayout labels = ViewBindings.findChildViewById(rootView, id);
      if (labels == null) {
        break missingId;
      }

      id = R.id.labels_empty;
      TextView labelsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (labelsEmpty == null) {
        break missingId;
      }

      // The root cast to LinearLayout is not checked first. A layout whose root is another type
      // throws ClassCastException here, after all four children were found.
      return new RowWorkoutHeaderVhBinding((LinearLayout) rootView, description,
          descriptionContainer, labels, labelsEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
