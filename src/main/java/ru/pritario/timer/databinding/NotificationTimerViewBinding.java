/*
 * Binds notification_timer_view: a RelativeLayout root holding an ImageView named imagenotileft,
 * two TextViews (text and title) and a LinearLayout view_container. inflate builds the hierarchy
 * detached, optionally attaches it to the parent, and delegates to bind. bind checks the four ids
 * beneath the root in that order and throws on the first absent one. A successful bind exposes
 * each view as a non-null public field.
 */
package ru.pritario.timer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pritario.timer.R;

/**
 * A view binding class for the layout file {@code notification_timer_view.xml}. To get an instance of this class, call
 * {@link #inflate(android.view.LayoutInflater)} or {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup,
 * boolean)}. To bind an existing view hierarchy, call {@link #bind(android.view.View)} instead.
 */
public final class NotificationTimerViewBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so bind casts the given root and rejects any other root type with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imagenotileft;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout viewContainer;

  private NotificationTimerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imagenotileft, @NonNull TextView text, @NonNull TextView title,
      @NonNull LinearLayout viewContainer) {
    this.rootView = rootView;
    this.imagenotileft = imagenotileft;
    this.text = text;
    this.title = title;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationTimerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationTimerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a null parent, as the one-argument inflate does, leaves the root without
    // parent-derived layout parameters.
    View root = inflater.inflate(R.layout.notification_timer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationTimerViewBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the error names the first missing view.
    int id;
    // Breaking out of this labelled block skips the constructor and lands on the error path, with
    // id still set to the failing lookup.
    missingId: {
      id = R.id.imagenotileft;
      ImageView imagenotileft = ViewBindings.findChildViewById(rootView, id);
      if (imagenotileft == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_container;
      LinearLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      return new NotificationTimerViewBinding((RelativeLayout) rootView, imagenotileft, text, title,
          viewContainer);
    }
    // For example, if view_container is missing, the first three lookups succeed and the message
    // ends with the resource name of R.id.view_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
