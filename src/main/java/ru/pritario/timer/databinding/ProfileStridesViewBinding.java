/*
 * Holds typed references to the root and four child views of the profile_strides_view layout. Each
 * inflate overload builds the view tree unattached and passes it to bind, attaching it to parent
 * only on request. bind looks up date, text, value and valueContainer by id in that order and
 * throws NullPointerException naming the first one absent.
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

/**
 * Typed references for the profile_strides_view layout: a strides row: name and last measure date
 * on the left, the last value on the right.
 */
public final class ProfileStridesViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView value;

  @NonNull
  public final LinearLayout valueContainer;

  /**
   * Reached only through bind, so every field refers to a view that was present in the tree.
   */
  private ProfileStridesViewBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull TextView text, @NonNull TextView value, @NonNull LinearLayout valueContainer) {
    this.rootView = rootView;
    this.date = date;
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
  public static ProfileStridesViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are built for the root, so its root-level layout attributes
    // are not applied until a parent assigns params.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView throws
   * NullPointerException.
   */
  @NonNull
  public static ProfileStridesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return this layout's root rather than parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.profile_strides_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileStridesViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A null lookup breaks to the throw below with id set to that view's id, so the report names
    // the first missing view in this order.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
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
      LinearLayout valueContainer = ViewBindings.findChildViewById(rootView, id);
      if (valueContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ProfileStridesViewBinding((LinearLayout) rootView, date, text, value,
          valueContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
