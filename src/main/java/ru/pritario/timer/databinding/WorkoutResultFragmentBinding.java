/*
 * Binds the workout_result_fragment layout: a ConstraintLayout root with a toolbar and title, a
 * header with an image, a confetti view, a list with its background, padding and shadow views, and
 * a bottom panel with a save button. A nested WorkoutResultHeaderSummaryBinding is held for the
 * included summary view. Both inflate overloads end in bind, which resolves the children in a
 * fixed order and stops at the first one missing. container is not looked up: it is the root
 * itself.
 */
package ru.pritario.timer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import ru.pritario.timer.R;

public final class WorkoutResultFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bottomPanel;

  /**
   * Holds the same object as rootView, cast in bind rather than found by lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView image;

  @NonNull
  public final KonfettiView konfettiView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final View recyclerBg;

  @NonNull
  public final View recyclerPadding;

  @NonNull
  public final View recyclerShadow;

  @NonNull
  public final Button save;

  /**
   * A nested binding for the summary_container view rather than a plain View, giving access to
   * that sub-layout's own fields.
   */
  @NonNull
  public final WorkoutResultHeaderSummaryBinding summaryContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private WorkoutResultFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bottomPanel, @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout header, @NonNull ImageView image,
      @NonNull KonfettiView konfettiView, @NonNull RecyclerView recycler, @NonNull View recyclerBg,
      @NonNull View recyclerPadding, @NonNull View recyclerShadow, @NonNull Button save,
      @NonNull WorkoutResultHeaderSummaryBinding summaryContainer, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.bottomPanel = bottomPanel;
    this.container = container;
    this.header = header;
    this.image = image;
    this.konfettiView = konfettiView;
    this.recycler = recycler;
    this.recyclerBg = recyclerBg;
    this.recyclerPadding = recyclerPadding;
    this.recyclerShadow = recyclerShadow;
    this.save = save;
    this.summaryContainer = summaryContainer;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkoutResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkoutResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false still returns the ConstraintLayout root. addView
    // afterward attaches it when requested, and needs parent to be non-null.
    View root = inflater.inflate(R.layout.workout_result_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkoutResultFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // Every failed lookup breaks out here to the shared throw, with id left at the failing view's
    // value.
    missingId: {
      id = R.id.bottom_panel;
      RelativeLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      // container is taken from the root itself rather than searched for. findChildViewById only
      // looks below the root, so it could not return the root. The cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.konfettiView;
      KonfettiView konfettiView = ViewBindings.findChildViewById(rootView, id);
      if (konfettiView == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recyclerBg;
      // recyclerBg, recyclerPadding and recyclerShadow are kept as plain View, so any view class
      // with these ids is accepted.
      View recyclerBg = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBg == null) {
        break missingId;
      }

      id = R.id.recycler_padding;
      View recyclerPadding = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPadding == null) {
        break missingId;
      }

      id = R.id.recyclerShadow;
      View recyclerShadow = ViewBindings.findChildViewById(rootView, id);
      if (recyclerShadow == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // This id is assigned before the lookup, so a missing summary view is reported by name like
      // the others.
      id = R.id.summary_container;
      View summaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (summaryContainer == null) {
        break missingId;
      }
      // Binds the found summary view through WorkoutResultHeaderSummaryBinding.bind before the
      // toolbar lookups run. Whatever that call throws escapes this method directly instead of
      // going through the missing-id path.
      WorkoutResultHeaderSummaryBinding binding_summaryContainer = WorkoutResultHeaderSummaryBinding.bind(summaryContainer);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Checked last. Because lookups stop at the first failure, a layout missing both the header
      // and toolbarTitle reports only header.
      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. rootView and container are passed as the
      // same ConstraintLayout.
      return new WorkoutResultFragmentBinding((ConstraintLayout) rootView, bottomPanel, container,
          header, image, konfettiView, recycler, recyclerBg, recyclerPadding, recyclerShadow, save,
          binding_summaryContainer, toolbar, toolbarTitle);
    }
    // Example: if konfettiView is the first absent view, id equals R.id.konfettiView and the
    // message ends with its id/konfettiView resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
