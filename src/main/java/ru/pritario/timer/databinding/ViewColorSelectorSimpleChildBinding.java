/*
 * Binds view_color_selector_simple_child: a RelativeLayout root holding two CircleButtons, circle
 * and selector. Both inflate overloads end in bind, and bind may also be given a view inflated
 * elsewhere. A binding is returned only when both buttons are found, otherwise bind throws naming
 * the first missing id.
 */
package ru.pritario.timer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pritario.timer.R;
import ru.pritario.timer.presentation.ui.components.CircleButton;

public final class ViewColorSelectorSimpleChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both button fields are CircleButton, so the views behind these ids must be of that type, or
   * the lookup assignment throws ClassCastException.
   */
  @NonNull
  public final CircleButton circle;

  @NonNull
  public final CircleButton selector;

  private ViewColorSelectorSimpleChildBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleButton circle, @NonNull CircleButton selector) {
    this.rootView = rootView;
    this.circle = circle;
    this.selector = selector;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrowed to RelativeLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ViewColorSelectorSimpleChildBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: no container layout params, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewColorSelectorSimpleChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root rather than parent. The later
    // addView needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_color_selector_simple_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewColorSelectorSimpleChildBinding bind(@NonNull View rootView) {
    int id;
    // circle is looked up before selector, and id follows each lookup. If circle is absent the
    // message names it and selector is never searched; if only selector is absent, id is
    // R.id.selector.
    missingId: {
      id = R.id.circle;
      CircleButton circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.selector;
      CircleButton selector = ViewBindings.findChildViewById(rootView, id);
      if (selector == null) {
        break missingId;
      }

      // ClassCastException follows if the root is not a RelativeLayout.
      return new ViewColorSelectorSimpleChildBinding((RelativeLayout) rootView, circle, selector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
