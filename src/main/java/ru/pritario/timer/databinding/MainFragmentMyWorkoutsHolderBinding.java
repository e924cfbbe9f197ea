/*
 * Binds the main_fragment_my_workouts_holder layout: a CardView root holding an add ImageView,
 * TextViews for duration, title and workout_name, a LabelIndicatorLayout and a ConstraintLayout.
 * The inflate methods inflate detached and hand the root to bind. bind resolves each child id
 * beneath the root in field order and fails on the first one missing. The header field is not
 * looked up; it is the root itself, so header and getRoot() return the same CardView.
 */
package ru.pritario.timer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pritario.timer.R;
import ru.pritario.timer.presentation.ui.components.label.LabelIndicatorLayout;

/**
 * A view binding class for the layout file {@code main_fragment_my_workouts_holder.xml}. To get an instance of this
 * class, call {@link #inflate(android.view.LayoutInflater)} or {@link #inflate(android.view.LayoutInflater,
 * android.view.ViewGroup, boolean)}. To bind an existing view hierarchy, call {@link #bind(android.view.View)} instead.
 */
public final class MainFragmentMyWorkoutsHolderBinding implements ViewBinding {
  /**
   * Same object as header; both are set from the one rootView argument in bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final TextView duration;

  @NonNull
  public final CardView header;

  @NonNull
  public final LabelIndicatorLayout labels;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout workout;

  @NonNull
  public final TextView workoutName;

  /**
   * Only bind calls this, so each field is known to be non-null and the hierarchy has already been
   * checked.
   */
  private MainFragmentMyWorkoutsHolderBinding(@NonNull CardView rootView, @NonNull ImageView add,
      @NonNull TextView duration, @NonNull CardView header, @NonNull LabelIndicatorLayout labels,
      @NonNull TextView title, @NonNull ConstraintLayout workout, @NonNull TextView workoutName) {
    this.rootView = rootView;
    this.add = add;
    this.duration = duration;
    this.header = header;
    this.labels = labels;
    this.title = title;
    this.workout = workout;
    this.workoutName = workoutName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentMyWorkoutsHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentMyWorkoutsHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_fragment_my_workouts_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentMyWorkoutsHolderBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the error names the first missing view.
    int id;
    // Six lookups run here, in the order add, duration, labels, title, workout, workout_name; a
    // hierarchy missing both duration and title reports duration.
    missingId: {
      id = R.id.add;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      // header is the root view itself, so it is taken by cast rather than a child lookup and can
      // never trigger the missing-view error. A root that is not a CardView throws
      // ClassCastException here.
      CardView header = (CardView) rootView;

      id = R.id.labels;
      LabelIndicatorLayout labels = ViewBindings.findChildViewById(rootView, id);
      if (labels == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.workout;
      ConstraintLayout workout = ViewBindings.findChildViewById(rootView, id);
      if (workout == null) {
        break missingId;
      }

      id = R.id.workout_name;
      TextView workoutName = ViewBindings.findChildViewById(rootView, id);
      if (workoutName == null) {
        break missingId;
      }

      return new MainFragmentMyWorkoutsHolderBinding((CardView) rootView, add, duration, header,
          labels, title, workout, workoutName);
    }
    // id is left at the failing lookup, for example R.id.labels when the label layout is absent,
    // and the NullPointerException message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
