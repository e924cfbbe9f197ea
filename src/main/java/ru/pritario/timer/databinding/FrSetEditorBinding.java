/*
 * Holds typed references to the views of the fr_set_editor layout, whose root is a
 * CoordinatorLayout. Callers either inflate the layout through one of the inflate overloads, which
 * both end in bind, or hand an already inflated root straight to bind. bind looks up each required
 * child by id in a fixed order and stops at the first one absent. As a result, a constructed
 * instance has all thirteen child references non-null. The fields are final and assigned once in
 * the private constructor, so a binding always points at the same views.
 */
package ru.pritario.timer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import ru.pritario.timer.R;
import ru.pritario.timer.presentation.ui.components.HorizontalPickerNumberView;

public final class FrSetEditorBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout actionPanel;

  @NonNull
  public final LinearLayout addInterval;

  @NonNull
  public final LinearLayout addNumeric;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final RelativeLayout iterationContainer;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout nameContainer;

  @NonNull
  public final HorizontalPickerNumberView numberViewLaps;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView restBtn;

  @NonNull
  public final TextView timeout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to get an instance, and bind passes views here only after
   * checking each one is non-null.
   */
  private FrSetEditorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout actionPanel, @NonNull LinearLayout addInterval,
      @NonNull LinearLayout addNumeric, @NonNull AppBarLayout appbar,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull RelativeLayout iterationContainer, @NonNull TextView name,
      @NonNull LinearLayout nameContainer, @NonNull HorizontalPickerNumberView numberViewLaps,
      @NonNull RecyclerView recycler, @NonNull TextView restBtn, @NonNull TextView timeout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionPanel = actionPanel;
    this.addInterval = addInterval;
    this.addNumeric = addNumeric;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.iterationContainer = iterationContainer;
    this.name = name;
    this.nameContainer = nameContainer;
    this.numberViewLaps = numberViewLaps;
    this.recycler = recycler;
    this.restBtn = restBtn;
    this.timeout = timeout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrSetEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrSetEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout params for the root. attachToRoot stays false
    // so that inflate returns the layout root rather than the parent, and that root is what gets
    // bound. Attaching is done separately below.
    View root = inflater.inflate(R.layout.fr_set_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrSetEditorBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.action_panel;
      // Each lookup searches the root's descendants, and the first null result stops the chain, so
      // later ids are not checked. For example, if action_panel and add_interval are present but
      // add_numeric is absent, the block exits with id = R.id.add_numeric.
      ConstraintLayout actionPanel = ViewBindings.findChildViewById(rootView, id);
      if (actionPanel == null) {
        break missingId;
      }

      id = R.id.add_interval;
      LinearLayout addInterval = ViewBindings.findChildViewById(rootView, id);
      if (addInterval == null) {
        break missingId;
      }

      id = R.id.add_numeric;
      LinearLayout addNumeric = ViewBindings.findChildViewById(rootView, id);
      if (addNumeric == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.iteration_container;
      RelativeLayout iterationContainer = ViewBindings.findChildViewById(rootView, id);
      if (iterationContainer == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_container;
      LinearLayout nameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.number_view_laps;
      HorizontalPickerNumberView numberViewLaps = ViewBindings.findChildViewById(rootView, id);
      if (numberViewLaps == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rest_btn;
      TextView restBtn = ViewBindings.findChildViewById(rootView, id);
      if (restBtn == null) {
        break missingId;
      }

      id = R.id.timeout;
      TextView timeout = ViewBindings.findChildViewById(rootView, id);
      if (timeout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null.
      return new FrSetEditorBinding((CoordinatorLayout) rootView, actionPanel, addInterval,
          addNumeric, appbar, collapsingToolbar, iterationContainer, name, nameContainer,
          numberViewLaps, recycler, restBtn, timeout, toolbar);
    }
    // getResourceName gives the full package:type/entry name, so the message ends with that name
    // for the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
