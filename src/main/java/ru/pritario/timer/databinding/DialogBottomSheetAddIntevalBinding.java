/*
 * Binds the bottom-sheet layout for adding an interval: a button, a container, a duration input
 * and a name field under a LinearLayout root. Callers inflate it or bind an existing view, and
 * both paths resolve all four ids in bind. The first id that cannot be found ends binding with a
 * NullPointerException naming it.
 */
package ru.pritario.timer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pritario.timer.R;
import ru.pritario.timer.presentation.ui.components.dialog.DurationEditText;

public final class DialogBottomSheetAddIntevalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonDone;

  @NonNull
  public final LinearLayout colorContainer;

  /**
   * Typed as the custom DurationEditText, so the view under the duration id must be that class or
   * a subclass, or its lookup fails with ClassCastException.
   */
  @NonNull
  public final DurationEditText duration;

  /**
   * An AutoCompleteTextView, so callers can attach a suggestion adapter through this field.
   */
  @NonNull
  public final AutoCompleteTextView name;

  private DialogBottomSheetAddIntevalBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonDone, @NonNull LinearLayout colorContainer,
      @NonNull DurationEditText duration, @NonNull AutoCompleteTextView name) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.colorContainer = colorContainer;
    this.duration = duration;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetAddIntevalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetAddIntevalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_add_inteval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetAddIntevalBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // Checked in the order button_done, color_container, duration, name; if only name is absent,
      // the three earlier lookups succeed and the error names name.
      id = R.id.button_done;
      Button buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.color_container;
      LinearLayout colorContainer = ViewBindings.findChildViewById(rootView, id);
      if (colorContainer == null) {
        break missingId;
      }

      id = R.id.duration;
      DurationEditText duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.name;
      AutoCompleteTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Built only after all four children are found; a root that is not a LinearLayout fails on
      // this cast.
      return new DialogBottomSheetAddIntevalBinding((LinearLayout) rootView, buttonDone,
          colorContainer, duration, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
