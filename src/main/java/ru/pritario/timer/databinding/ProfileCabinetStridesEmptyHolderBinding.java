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
 * A view binding class for the layout file {@code profile_cabinet_strides_empty_holder.xml}. To get an instance of this
 * class, call {@link #inflate(android.view.LayoutInflater)} or {@link #inflate(android.view.LayoutInflater,
 * android.view.ViewGroup, boolean)}. To bind an existing view hierarchy, call {@link #bind(android.view.View)} instead.
 */
public final class ProfileCabinetStridesEmptyHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Private so that bind() is the only way in; it keeps only the root because the layout has no
   * child views to resolve.
   */
  private ProfileCabinetStridesEmptyHolderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCabinetStridesEmptyHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCabinetStridesEmptyHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, with parent used only for layout params; attaching happens
    // below.
    View root = inflater.inflate(R.layout.profile_cabinet_strides_empty_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCabinetStridesEmptyHolderBinding bind(@NonNull View rootView) {
    // No child lookups would dereference rootView, so null is rejected explicitly with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be a LinearLayout; any other type throws ClassCastException.
    return new ProfileCabinetStridesEmptyHolderBinding((LinearLayout) rootView);
  }
}
