/*
 * Binds profile_detail_fragment: a FrameLayout root holding three included sections (the birthday,
 * height and weight containers), gender views, an info LinearLayout and a save Button. bind
 * resolves the nine ids beneath the root in field order. The three container ids are found as
 * plain Views, and each is wrapped with ProfileDetailMeasuresHolderBinding.bind, so those fields
 * expose nested bindings rather than views. The inflate methods inflate detached, optionally
 * attach, and delegate to bind, so every path ends in the same checks.
 */
package ru.pritario.timer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pritario.timer.R;

/**
 * A view binding class for the layout file {@code profile_detail_fragment.xml}. To get an instance of this class, call
 * {@link #inflate(android.view.LayoutInflater)} or {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup,
 * boolean)}. To bind an existing view hierarchy, call {@link #bind(android.view.View)} instead.
 */
public final class ProfileDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding rather than a view, built by passing the view found under birthday_container
   * to the nested bind.
   */
  @NonNull
  public final ProfileDetailMeasuresHolderBinding birthdayContainer;

  @NonNull
  public final LinearLayout genderContainer;

  @NonNull
  public final TextView genderMan;

  @NonNull
  public final TextView genderTitle;

  @NonNull
  public final TextView genderWoman;

  @NonNull
  public final ProfileDetailMeasuresHolderBinding heightContainer;

  @NonNull
  public final LinearLayout infoMessage;

  @NonNull
  public final Button save;

  @NonNull
  public final ProfileDetailMeasuresHolderBinding weightContainer;

  /**
   * Receives the nested bindings rather than the raw container views; only bind calls it.
   */
  private ProfileDetailFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ProfileDetailMeasuresHolderBinding birthdayContainer,
      @NonNull LinearLayout genderContainer, @NonNull TextView genderMan,
      @NonNull TextView genderTitle, @NonNull TextView genderWoman,
      @NonNull ProfileDetailMeasuresHolderBinding heightContainer,
      @NonNull LinearLayout infoMessage, @NonNull Button save,
      @NonNull ProfileDetailMeasuresHolderBinding weightContainer) {
    this.rootView = rootView;
    this.birthdayContainer = birthdayContainer;
    this.genderContainer = genderContainer;
    this.genderMan = genderMan;
    this.genderTitle = genderTitle;
    this.genderWoman = genderWoman;
    this.heightContainer = heightContainer;
    this.infoMessage = infoMessage;
    this.save = save;
    this.weightContainer = weightContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileDetailFragmentBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.birthday_container;
      // Found as a plain View; no cast is applied here, and the nested bind below receives it as
      // is.
      View birthdayContainer = ViewBindings.findChildViewById(rootView, id);
      if (birthdayContainer == null) {
        break missingId;
      }
      // Runs before the next lookup, so a failure inside the nested bind surfaces here, before any
      // gender view is checked. Its exception is not caught by this block and passes straight to
      // the caller instead of producing the missing-view message below.
      ProfileDetailMeasuresHolderBinding birthdayContainerBinding = ProfileDetailMeasuresHolderBinding.bind(birthdayContainer);

      id = R.id.gender_container;
      LinearLayout genderContainer = ViewBindings.findChildViewById(rootView, id);
      if (genderContainer == null) {
        break missingId;
      }

      id = R.id.gender_man;
      TextView genderMan = ViewBindings.findChildViewById(rootView, id);
      if (genderMan == null) {
        break missingId;
      }

      id = R.id.gender_title;
      TextView genderTitle = ViewBindings.findChildViewById(rootView, id);
      if (genderTitle == null) {
        break missingId;
      }

      id = R.id.gender_woman;
      TextView genderWoman = ViewBindings.findChildViewById(rootView, id);
      if (genderWoman == null) {
        break missingId;
      }

      id = R.id.height_container;
      View heightContainer = ViewBindings.findChildViewById(rootView, id);
      if (heightContainer == null) {
        break missingId;
      }
      // Same wrapping as for the birthday container; the three containers are bound independently,
      // each from its own view.
      ProfileDetailMeasuresHolderBinding heightContainerBinding = ProfileDetailMeasuresHolderBinding.bind(heightContainer);

      id = R.id.info_message;
      LinearLayout infoMessage = ViewBindings.findChildViewById(rootView, id);
      if (infoMessage == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.weight_container;
      View weightContainer = ViewBindings.findChildViewById(rootView, id);
      if (weightContainer == null) {
        break missingId;
      }
      ProfileDetailMeasuresHolderBinding weightContainerBinding = ProfileDetailMeasuresHolderBinding.bind(weightContainer);

      // The root is cast to FrameLayout only here, after all nine lookups and three nested binds
      // have succeeded.
      return new ProfileDetailFragmentBinding((FrameLayout) rootView, birthdayContainerBinding,
          genderContainer, genderMan, genderTitle, genderWoman, heightContainerBinding, infoMessage,
          save, weightContainerBinding);
    }
    // Covers only lookups in this method that returned null; for example, a missing save button
    // leaves id at R.id.save, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
