/*
 * Gives typed access to a small panel holding two text views, distanceValue and paceValue, under a
 * FrameLayout root. It follows the same inflate-then-bind path as the other bindings, and bind
 * fails with a NullPointerException that names the first of the two ids it cannot find.
 */
package ru.pritario.timer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pritario.timer.R;

public final class AcTimerLocationPanelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView distanceValue;

  /**
   * The same object as getRoot(), stored under the panel's own name.
   */
  @NonNull
  public final FrameLayout locationPanel;

  @NonNull
  public final TextView paceValue;

  private AcTimerLocationPanelBinding(@NonNull FrameLayout rootView,
      @NonNull TextView distanceValue, @NonNull FrameLayout locationPanel,
      @NonNull TextView paceValue) {
    this.rootView = rootView;
    this.distanceValue = distanceValue;
    this.locationPanel = locationPanel;
    this.paceValue = paceValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcTimerLocationPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcTimerLocationPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_timer_location_panel, parent, false);
    // If attachToParent is true, the parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcTimerLocationPanelBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.distance_value;
      TextView distanceValue = ViewBindings.findChildViewById(rootView, id);
      if (distanceValue == null) {
        break missingId;
      }

      // Taken from rootView by a cast rather than a lookup, because the child search skips the
      // root itself; no null check is needed, and only a root of another type fails here, with
      // ClassCastException.
      FrameLayout locationPanel = (FrameLayout) rootView;

      id = R.id.pace_value;
      TextView paceValue = ViewBindings.findChildViewById(rootView, id);
      if (paceValue == null) {
        break missingId;
      }

      return new AcTimerLocationPanelBinding((FrameLayout) rootView, distanceValue, locationPanel,
          paceValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
