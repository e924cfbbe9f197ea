package ru.pritario.timer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.pritario.timer.R;

/**
 * A view binding class for the layout file {@code profile_cabinet_strides_header_holder.xml}. To get an instance of this
 * class, call {@link #inflate(android.view.LayoutInflater)} or {@link #inflate(android.view.LayoutInflater,
 * android.view.ViewGroup, boolean)}. To bind an existing view hierarchy, call {@link #bind(android.view.View)} instead.
 */
public final class ProfileCabinetStridesHeaderHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Private so that bind() is the only way in; it keeps only the root because the layout has no
   * child views to resolve.
   */
  private ProfileCabinetStridesHeaderHolderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCabinetStridesHeaderHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCabinetStridesHeaderHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with parent supplying layout params; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.profile_cabinet_strides_header_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCabinetStridesHeaderHolderBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is what rejects a null root, with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout or this cast throws ClassCastException.
    return new ProfileCabinetStridesHeaderHolderBinding((LinearLayout) rootView);
  }
}
