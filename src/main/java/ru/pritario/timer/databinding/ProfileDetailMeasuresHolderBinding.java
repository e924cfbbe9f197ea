/*
 * Holds typed references to the root and six child views of the profile_detail_measures_holder
 * layout. inflate creates the view tree detached, adds it to parent when attachToParent is true,
 * and passes it to bind. bind finds the six children by id in field order and either builds the
 * instance or throws NullPointerException naming the first one missing.
 */
package ru.pritario.timer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pritario.timer.R;

/**
 * Typed references for the profile_detail_measures_holder layout: one measure row (title, date,
 * value with its unit or unit selector), included by the profile and strides editor screens.
 */
public final class ProfileDetailMeasuresHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final Spinner measureSelector;

  @NonNull
  public final TextView measureType;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView value;

  @NonNull
  public final LinearLayout valueContainer;

  /**
   * Called only from bind once all six views are found, so each field is non-null for the
   * instance's whole life.
   */
  private ProfileDetailMeasuresHolderBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull Spinner measureSelector, @NonNull TextView measureType, @NonNull TextView text,
      @NonNull TextView value, @NonNull LinearLayout valueContainer) {
    this.rootView = rootView;
    this.date = date;
    this.measureSelector = measureSelector;
    this.measureType = measureType;
    this.text = text;
    this.value = value;
    this.valueContainer = valueContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileDetailMeasuresHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView throws
   * NullPointerException.
   */
  @NonNull
  public static ProfileDetailMeasuresHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the row's own root, which bind requires;
    // parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.profile_detail_measures_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileDetailMeasuresHolderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A failed lookup breaks to the throw with id still holding that view's id, so the lookups
    // after it never run. With both measure_selector and value absent, the message names
    // measure_selector.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.measure_selector;
      Spinner measureSelector = ViewBindings.findChildViewById(rootView, id);
      if (measureSelector == null) {
        break missingId;
      }

      id = R.id.measure_type;
      TextView measureType = ViewBindings.findChildViewById(rootView, id);
      if (measureType == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.value_container;
      // The result is assigned to a LinearLayout, so a view with this id of another type fails
      // with ClassCastException rather than the missing-view message.
      LinearLayout valueContainer = ViewBindings.findChildViewById(rootView, id);
      if (valueContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even after every child lookup
      // succeeds.
      return new ProfileDetailMeasuresHolderBinding((LinearLayout) rootView, date, measureSelector,
          measureType, text, value, valueContainer);
    }
    // getResourceName expands the numeric id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
