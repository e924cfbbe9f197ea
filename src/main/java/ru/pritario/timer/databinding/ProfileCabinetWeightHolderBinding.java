/*
 * Binds profile_cabinet_weight_holder: a CardView root containing a TextView bmi, a
 * BmiIndicatorView and a StridesView. inflate inflates detached, optionally attaches, and passes
 * the root to bind. bind resolves bmi, indicator and strides in that order and returns a binding
 * only when all three exist beneath the root.
 */
package ru.pritario.timer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pritario.timer.R;
import ru.pritario.timer.presentation.ui.profile.profilecabinet.view.BmiIndicatorView;
import ru.pritario.timer.presentation.ui.profile.profilecabinet.view.StridesView;

/**
 * A view binding class for the layout file {@code profile_cabinet_weight_holder.xml}. To get an instance of this class,
 * call {@link #inflate(android.view.LayoutInflater)} or {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup,
 * boolean)}. To bind an existing view hierarchy, call {@link #bind(android.view.View)} instead.
 */
public final class ProfileCabinetWeightHolderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView bmi;

  @NonNull
  public final BmiIndicatorView indicator;

  /**
   * Unlike in the strides holder binding, this StridesView is a child found by id under the card,
   * not the root itself.
   */
  @NonNull
  public final StridesView strides;

  private ProfileCabinetWeightHolderBinding(@NonNull CardView rootView, @NonNull TextView bmi,
      @NonNull BmiIndicatorView indicator, @NonNull StridesView strides) {
    this.rootView = rootView;
    this.bmi = bmi;
    this.indicator = indicator;
    this.strides = strides;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCabinetWeightHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, because addView is invoked on it
   * directly.
   */
  @NonNull
  public static ProfileCabinetWeightHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_cabinet_weight_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCabinetWeightHolderBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.bmi;
      TextView bmi = ViewBindings.findChildViewById(rootView, id);
      if (bmi == null) {
        break missingId;
      }

      id = R.id.indicator;
      BmiIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.strides;
      StridesView strides = ViewBindings.findChildViewById(rootView, id);
      if (strides == null) {
        break missingId;
      }

      // The root is cast to CardView only after all three lookups succeed, so a wrongly typed root
      // that also lacks children reports the missing id first.
      return new ProfileCabinetWeightHolderBinding((CardView) rootView, bmi, indicator, strides);
    }
    // For example, with bmi and indicator present but strides absent, id equals R.id.strides and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
