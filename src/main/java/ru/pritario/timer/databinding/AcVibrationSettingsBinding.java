/*
 * Binds the vibration settings layout, a LinearLayout root holding a container, a text view and a
 * switch, so that code can read and toggle the switch through a typed field. Callers get an
 * instance through inflate or bind. bind needs all three ids, checks them in the order container,
 * title_backgound, vibration_switcher, and reports the first one that is absent.
 */
package ru.pritario.timer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pritario.timer.R;

public final class AcVibrationSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView titleBackgound;

  /**
   * Typed as SwitchCompat, so the view under vibration_switcher must be that class or a subclass;
   * another type there fails with ClassCastException at its lookup.
   */
  @NonNull
  public final SwitchCompat vibrationSwitcher;

  private AcVibrationSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout container, @NonNull TextView titleBackgound,
      @NonNull SwitchCompat vibrationSwitcher) {
    this.rootView = rootView;
    this.container = container;
    this.titleBackgound = titleBackgound;
    this.vibrationSwitcher = vibrationSwitcher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcVibrationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcVibrationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout root even when a parent is given, because the inflater is
    // never told to attach; this keeps bind working on the right view.
    View root = inflater.inflate(R.layout.ac_vibration_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcVibrationSettingsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.title_backgound;
      TextView titleBackgound = ViewBindings.findChildViewById(rootView, id);
      if (titleBackgound == null) {
        break missingId;
      }

      id = R.id.vibration_switcher;
      SwitchCompat vibrationSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (vibrationSwitcher == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must also be a LinearLayout for
      // this cast.
      return new AcVibrationSettingsBinding((LinearLayout) rootView, container, titleBackgound,
          vibrationSwitcher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
