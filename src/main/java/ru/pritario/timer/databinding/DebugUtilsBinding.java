/*
 * Binds a layout holding two AppCompatImageView children, buttonDebugTest and buttonDebugUtils,
 * under a LinearLayout root. Both inflate methods end in bind. bind looks up button_debug_test and
 * then button_debug_utils, and throws a NullPointerException naming the first id it cannot find.
 */
package ru.pritario.timer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pritario.timer.R;

public final class DebugUtilsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView buttonDebugTest;

  @NonNull
  public final AppCompatImageView buttonDebugUtils;

  private DebugUtilsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView buttonDebugTest,
      @NonNull AppCompatImageView buttonDebugUtils) {
    this.rootView = rootView;
    this.buttonDebugTest = buttonDebugTest;
    this.buttonDebugUtils = buttonDebugUtils;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugUtilsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugUtilsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.debug_utils, parent, false);
    // A parent is needed whenever attachToParent is true; it receives the layout root, not a copy
    // of the views.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugUtilsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // If both buttons are absent, only button_debug_test is named, because the search stops at
      // the first miss.
      id = R.id.button_debug_test;
      AppCompatImageView buttonDebugTest = ViewBindings.findChildViewById(rootView, id);
      if (buttonDebugTest == null) {
        break missingId;
      }

      id = R.id.button_debug_utils;
      AppCompatImageView buttonDebugUtils = ViewBindings.findChildViewById(rootView, id);
      if (buttonDebugUtils == null) {
        break missingId;
      }

      // The root must be a LinearLayout here, otherwise the cast throws ClassCastException after
      // both lookups have succeeded.
      return new DebugUtilsBinding((LinearLayout) rootView, buttonDebugTest, buttonDebugUtils);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
