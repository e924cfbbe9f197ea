/*
 * Wraps view_color_picker_simple_child, a FrameLayout root containing one CircleButton with id
 * circle. inflate produces the tree and calls bind, which also works on an existing view and
 * throws if circle is not found below the root.
 */
package ru.pritario.timer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pritario.timer.R;
import ru.pritario.timer.presentation.ui.components.CircleButton;

public final class ViewColorPickerSimpleChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as CircleButton, so the view with id circle must be that class or a subclass; otherwise
   * the lookup assignment throws ClassCastException.
   */
  @NonNull
  public final CircleButton circle;

  private ViewColorPickerSimpleChildBinding(@NonNull FrameLayout rootView,
      @NonNull CircleButton circle) {
    this.rootView = rootView;
    this.circle = circle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout type directly.
    return rootView;
  }

  @NonNull
  public static ViewColorPickerSimpleChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewColorPickerSimpleChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the FrameLayout itself. Attaching on request
    // uses addView and therefore a non-null parent.
    View root = inflater.inflate(R.layout.view_color_picker_simple_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewColorPickerSimpleChildBinding bind(@NonNull View rootView) {
    int id;
    // circle is the only lookup, so a break always means it is missing.
    missingId: {
      id = R.id.circle;
      CircleButton circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new ViewColorPickerSimpleChildBinding((FrameLayout) rootView, circle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
