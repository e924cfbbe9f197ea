/*
 * Binds profile_cabinet_strides_holder, whose root is itself a StridesView and which has no child
 * lookups. inflate inflates detached, optionally adds the root to the parent, and calls bind,
 * which only checks the root for null and casts it.
 */
package ru.pritario.timer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.pritario.timer.R;
import ru.pritario.timer.presentation.ui.profile.profilecabinet.view.StridesView;

/**
 * A view binding class for the layout file {@code profile_cabinet_strides_holder.xml}. To get an instance of this class,
 * call {@link #inflate(android.view.LayoutInflater)} or {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup,
 * boolean)}. To bind an existing view hierarchy, call {@link #bind(android.view.View)} instead.
 */
public final class ProfileCabinetStridesHolderBinding implements ViewBinding {
  @NonNull
  private final StridesView rootView;

  /**
   * Same object as the root returned by getRoot; both come from one cast of the view passed to
   * bind.
   */
  @NonNull
  public final StridesView strides;

  private ProfileCabinetStridesHolderBinding(@NonNull StridesView rootView,
      @NonNull StridesView strides) {
    this.rootView = rootView;
    this.strides = strides;
  }

  @Override
  @NonNull
  public StridesView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCabinetStridesHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCabinetStridesHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_cabinet_strides_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCabinetStridesHolderBinding bind(@NonNull View rootView) {
    // Because no ids are resolved, a null root is the only case rejected with a message. A root
    // that is not a StridesView fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    StridesView strides = (StridesView) rootView;

    return new ProfileCabinetStridesHolderBinding((StridesView) rootView, strides);
  }
}
