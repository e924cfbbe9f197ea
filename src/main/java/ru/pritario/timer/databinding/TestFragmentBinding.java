/*
 * Wraps the test_fragment layout, a ConstraintLayout holding a toolbar and a FrameLayout with ID
 * toolbar_c. bind reads the root as the container and looks up the two children, throwing when
 * either is absent.
 */
package ru.pritario.timer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pritario.timer.R;

public final class TestFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind takes both from the root view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout toolbarC;

  private TestFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull Toolbar toolbar,
      @NonNull FrameLayout toolbarC) {
    this.rootView = rootView;
    this.container = container;
    this.toolbar = toolbar;
    this.toolbarC = toolbarC;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.test_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root itself, taken by a cast instead of a lookup, since
      // findChildViewById searches only below the root. A root of another type throws
      // ClassCastException here, before any child is searched.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_c;
      // If the toolbar is found but this view is not, id holds R.id.toolbar_c at the break and the
      // message names it.
      FrameLayout toolbarC = ViewBindings.findChildViewById(rootView, id);
      if (toolbarC == null) {
        break missingId;
      }

      return new TestFragmentBinding((ConstraintLayout) rootView, container, toolbar, toolbarC);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
