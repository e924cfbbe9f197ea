/*
 * Binds the fr_settings_general layout, a LinearLayout root holding a RelativeLayout, a
 * SwitchCompat and a TextView. Both inflate overloads funnel into bind, which looks the three
 * children up by id in order and throws on the first one missing. Every returned instance
 * therefore has all three references non-null.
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

public final class FrSettingsGeneralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout generalSettingsNightmodeContainer;

  @NonNull
  public final SwitchCompat generalSettingsNightmodeSwitcher;

  @NonNull
  public final TextView titleNightmode;

  private FrSettingsGeneralBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout generalSettingsNightmodeContainer,
      @NonNull SwitchCompat generalSettingsNightmodeSwitcher, @NonNull TextView titleNightmode) {
    this.rootView = rootView;
    this.generalSettingsNightmodeContainer = generalSettingsNightmodeContainer;
    this.generalSettingsNightmodeSwitcher = generalSettingsNightmodeSwitcher;
    this.titleNightmode = titleNightmode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrSettingsGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrSettingsGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than the parent.
    // Attaching is done by hand only when requested, and with attachToParent true a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.fr_settings_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrSettingsGeneralBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    // Lookup order is container, switcher, title. If the container and switcher exist but
    // title_nightmode does not, id is R.id.title_nightmode when the block breaks.
    missingId: {
      id = R.id.general_settings_nightmode_container;
      RelativeLayout generalSettingsNightmodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (generalSettingsNightmodeContainer == null) {
        break missingId;
      }

      id = R.id.general_settings_nightmode_switcher;
      SwitchCompat generalSettingsNightmodeSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (generalSettingsNightmodeSwitcher == null) {
        break missingId;
      }

      id = R.id.title_nightmode;
      TextView titleNightmode = ViewBindings.findChildViewById(rootView, id);
      if (titleNightmode == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if bind is handed a root of another type.
      return new FrSettingsGeneralBinding((LinearLayout) rootView,
          generalSettingsNightmodeContainer, generalSettingsNightmodeSwitcher, titleNightmode);
    }
    // Resolves the numeric id to its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
