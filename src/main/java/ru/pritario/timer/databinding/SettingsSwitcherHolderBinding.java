/*
 * Binds the settings_switcher_holder layout, a RelativeLayout root holding a SwitchCompat and a
 * text view, into final typed fields. Construction goes through bind, reached from either inflate
 * overload or directly with an existing view. bind checks for both children and throws naming the
 * first absent one.
 */
package ru.pritario.timer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pritario.timer.R;

public final class SettingsSwitcherHolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwitchCompat switcher;

  @NonNull
  public final TextView text;

  private SettingsSwitcherHolderBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchCompat switcher, @NonNull TextView text) {
    this.rootView = rootView;
    this.switcher = switcher;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsSwitcherHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsSwitcherHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps the return value as the row rather
    // than the parent, while still letting the parent shape its layout parameters.
    View root = inflater.inflate(R.layout.settings_switcher_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsSwitcherHolderBinding bind(@NonNull View rootView) {
    int id;
    // switcher is looked up before text, so if both are missing the message names switcher.
    missingId: {
      id = R.id.switcher;
      SwitchCompat switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new SettingsSwitcherHolderBinding((RelativeLayout) rootView, switcher, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
