/*
 * Binds the fr_timer_editor layout, a CoordinatorLayout root with an app bar, collapsing toolbar,
 * toolbar, name views, three add LinearLayouts, an action panel and a RecyclerView. The inflate
 * overloads inflate the layout and hand its root to bind, and bind may also be called on a root
 * inflated elsewhere. bind checks ten children by id in a fixed order and throws on the first
 * absent one. A returned instance therefore holds ten non-null final references plus the root.
 */
package ru.pritario.timer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class FrTimerEditorBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout actionPanel;

  @NonNull
  public final LinearLayout addInterval;

  @NonNull
  public final LinearLayout addNumeric;

  @NonNull
  public final LinearLayout addSetInterval;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout nameContainer;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private FrTimerEditorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout actionPanel, @NonNull LinearLayout addInterval,
      @NonNull LinearLayout addNumeric, @NonNull LinearLayout addSetInterval,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull TextView name, @NonNull LinearLayout nameContainer, @NonNull RecyclerView recycler,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionPanel = actionPanel;
    this.addInterval = addInterval;
    this.addNumeric = addNumeric;
    this.addSetInterval = addSetInterval;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.name = name;
    this.nameContainer = nameContainer;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrTimerEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrTimerEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root, not the parent. The
    // parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fr_timer_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrTimerEditorBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    // id is reassigned before each lookup so that on break it holds the id of the first view not
    // found. For example, with action_panel, add_interval and add_numeric present but
    // add_set_interval absent, the message names add_set_interval and later views are never
    // searched.
    missingId: {
      id = R.id.action_panel;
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

      id = R.id.add_set_interval;
      LinearLayout addSetInterval = ViewBindings.findChildViewById(rootView, id);
      if (addSetInterval == null) {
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

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FrTimerEditorBinding((CoordinatorLayout) rootView, actionPanel, addInterval,
          addNumeric, addSetInterval, appbar, collapsingToolbar, name, nameContainer, recycler,
          toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
