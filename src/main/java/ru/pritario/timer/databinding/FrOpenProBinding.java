/*
 * Wraps the root of an inflated fr_open_pro layout, a FrameLayout, with its open button. The
 * inflate overloads inflate the root unattached, add it to the parent only when asked, and hand it
 * to bind, which needs the open button to be present.
 */
package ru.pritario.timer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pritario.timer.R;

/**
 * Typed references for the fr_open_pro layout: the pro purchase screen: benefits list and the buy
 * button.
 */
public final class FrOpenProBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button open;

  private FrOpenProBinding(@NonNull FrameLayout rootView, @NonNull Button open) {
    this.rootView = rootView;
    this.open = open;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrOpenProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrOpenProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from returning the parent, so bind gets this layout's own root.
    View root = inflater.inflate(R.layout.fr_open_pro, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrOpenProBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.open;
      Button open = ViewBindings.findChildViewById(rootView, id);
      // A missing button does not fail here; it leaves the block with id still set to R.id.open
      // for the message.
      if (open == null) {
        break missingId;
      }

      return new FrOpenProBinding((FrameLayout) rootView, open);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
