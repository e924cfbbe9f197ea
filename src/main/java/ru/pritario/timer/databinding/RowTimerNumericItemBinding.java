/*
 * Binds the row_timer_numeric_item layout, a LinearLayout root holding an ImageView and an
 * AutoResizeTextView. The inflate overloads inflate the row and pass it to bind, which finds the
 * image first and then the text. bind builds the binding only if both are found; otherwise it
 * throws with the resource name of the first missing ID.
 */
package ru.pritario.timer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pritario.timer.R;
import ru.pritario.timer.presentation.ui.components.textview.AutoResizeTextView;

public final class RowTimerNumericItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AutoResizeTextView text;

  private RowTimerNumericItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView image, @NonNull AutoResizeTextView text) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTimerNumericItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTimerNumericItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params during inflation. The optional addView afterwards
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_timer_numeric_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTimerNumericItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      // The text view is looked up as an AutoResizeTextView, so the binding exposes that type
      // directly without casts at call sites.
      AutoResizeTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new RowTimerNumericItemBinding((LinearLayout) rootView, image, text);
    }
    // id is still set to the lookup that broke out, either image or text, so the message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
