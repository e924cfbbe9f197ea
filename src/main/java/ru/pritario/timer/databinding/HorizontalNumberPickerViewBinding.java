/*
 * Binds the horizontal_number_picker_view layout: two ImageViews (dec_btn and inc_btn) and a
 * TextView (number_value_text) under a LinearLayout root. inflate always inflates detached,
 * optionally adds the root to the parent, then calls bind. bind resolves the three ids beneath the
 * root and constructs the binding only when each one is present.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pritario.timer.R;

/**
 * A view binding class for the layout file {@code horizontal_number_picker_view.xml}. To get an instance of this class,
 * call {@link #inflate(android.view.LayoutInflater)} or {@link #inflate(android.view.LayoutInflater,
 * android.view.ViewGroup, boolean)}. To bind an existing view hierarchy, call {@link #bind(android.view.View)} instead.
 */
public final class HorizontalNumberPickerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView decBtn;

  @NonNull
  public final ImageView incBtn;

  @NonNull
  public final TextView numberValueText;

  /**
   * Private so that instances come only from bind, which guarantees every argument is non-null.
   */
  private HorizontalNumberPickerViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView decBtn, @NonNull ImageView incBtn, @NonNull TextView numberValueText) {
    this.rootView = rootView;
    this.decBtn = decBtn;
    this.incBtn = incBtn;
    this.numberValueText = numberValueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalNumberPickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalNumberPickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.horizontal_number_picker_view, parent, false);
    // Adding after inflating with attachToRoot false keeps the inflater's return value as the
    // inflated root rather than the parent, and bind needs that root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalNumberPickerViewBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.dec_btn;
      ImageView decBtn = ViewBindings.findChildViewById(rootView, id);
      if (decBtn == null) {
        break missingId;
      }

      id = R.id.inc_btn;
      ImageView incBtn = ViewBindings.findChildViewById(rootView, id);
      if (incBtn == null) {
        break missingId;
      }

      id = R.id.number_value_text;
      TextView numberValueText = ViewBindings.findChildViewById(rootView, id);
      if (numberValueText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the given hierarchy is not a
      // LinearLayout, even when all three children were found.
      return new HorizontalNumberPickerViewBinding((LinearLayout) rootView, decBtn, incBtn,
          numberValueText);
    }
    // getResourceName gives the full package:type/entry name of the missing id, which is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
