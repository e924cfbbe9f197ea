/*
 * Wraps view_label_chips, whose root is itself a ChipGroup with no child views bound. The inflate
 * overloads create the view and pass it to bind, which only checks for null and casts.
 */
package ru.pritario.timer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;

import ru.pritario.timer.R;

public final class ViewLabelChipsBinding implements ViewBinding {
  @NonNull
  private final ChipGroup rootView;

  private ViewLabelChipsBinding(@NonNull ChipGroup rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ChipGroup getRoot() {
    // Returns the ChipGroup, the only view this binding holds.
    return rootView;
  }

  @NonNull
  public static ViewLabelChipsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the ChipGroup is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLabelChipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the ChipGroup itself because attachToRoot is false. Attaching by hand
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_label_chips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLabelChipsBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is what rejects a null rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class than ChipGroup causes ClassCastException.
    return new ViewLabelChipsBinding((ChipGroup) rootView);
  }
}
