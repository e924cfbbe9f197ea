/*
 * Exposes the top strip of the timer screen: four text views, heartRate, setIntervalLap,
 * setIntervalName and timerSecTotal, under a ConstraintLayout root. Besides being built from its
 * own inflate methods, its bind is called from AcTimerBinding.bind on the view found under the
 * top_panel id. A failure here therefore also aborts binding of the whole timer screen.
 */
package ru.pritario.timer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pritario.timer.R;

public final class AcTimerTopPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView heartRate;

  @NonNull
  public final TextView setIntervalLap;

  @NonNull
  public final TextView setIntervalName;

  @NonNull
  public final TextView timerSecTotal;

  /**
   * The same object as the root; when nested in AcTimerBinding it is the view that screen holds
   * under its top_panel id.
   */
  @NonNull
  public final ConstraintLayout topPanel;

  private AcTimerTopPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView heartRate, @NonNull TextView setIntervalLap,
      @NonNull TextView setIntervalName, @NonNull TextView timerSecTotal,
      @NonNull ConstraintLayout topPanel) {
    this.rootView = rootView;
    this.heartRate = heartRate;
    this.setIntervalLap = setIntervalLap;
    this.setIntervalName = setIntervalName;
    this.timerSecTotal = timerSecTotal;
    this.topPanel = topPanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcTimerTopPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcTimerTopPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_timer_top_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcTimerTopPanelBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The children are checked in the order heart_rate, set_interval_lap, set_interval_name,
    // timer_sec_total. If heart_rate and timer_sec_total are both absent, only heart_rate is
    // reported.
    missingId: {
      id = R.id.heart_rate;
      TextView heartRate = ViewBindings.findChildViewById(rootView, id);
      if (heartRate == null) {
        break missingId;
      }

      id = R.id.set_interval_lap;
      TextView setIntervalLap = ViewBindings.findChildViewById(rootView, id);
      if (setIntervalLap == null) {
        break missingId;
      }

      id = R.id.set_interval_name;
      TextView setIntervalName = ViewBindings.findChildViewById(rootView, id);
      if (setIntervalName == null) {
        break missingId;
      }

      id = R.id.timer_sec_total;
      TextView timerSecTotal = ViewBindings.findChildViewById(rootView, id);
      if (timerSecTotal == null) {
        break missingId;
      }

      // No lookup here: the root itself is the panel, and a root that is not a ConstraintLayout
      // fails on this cast.
      ConstraintLayout topPanel = (ConstraintLayout) rootView;

      return new AcTimerTopPanelBinding((ConstraintLayout) rootView, heartRate, setIntervalLap,
          setIntervalName, timerSecTotal, topPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
