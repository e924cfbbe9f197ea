package ru.pritario.timer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.pritario.timer.R;

/**
 * A view binding class for the layout file {@code layout_tag.xml}. To get an instance of this class, call {@link
 * #inflate(android.view.LayoutInflater)} or {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup,
 * boolean)}. To bind an existing view hierarchy, call {@link #bind(android.view.View)} instead.
 */
public final class LayoutTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Private so that bind() is the only way in; it keeps just the root because the layout has no
   * child views to resolve.
   */
  private LayoutTagBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTagBinding bind(@NonNull View rootView) {
    // Checked by hand because no child lookup here would otherwise touch rootView. A null argument
    // fails with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The whole layout is this one view, so it must be a TextView or the cast throws.
    return new LayoutTagBinding((TextView) rootView);
  }
}
