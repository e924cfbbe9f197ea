/*
 * Binds the row_sound_setting_toggle layout, whose LinearLayout root has a SwitchCompat and a name
 * text view. Besides the private root, the binding exposes the same root view again through the
 * public container field. bind resolves the switch first, then the name, and any missing child
 * ends in an exception naming its ID.
 */
package ru.pritario.timer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pritario.timer.R;

public final class RowSoundSettingToggleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat checkbox;

  /**
   * Refers to the same object as rootView; bind sets it from a cast of the root.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView name;

  private RowSoundSettingToggleBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat checkbox, @NonNull LinearLayout container, @NonNull TextView name) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.container = container;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSoundSettingToggleBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent, so the inflated root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSoundSettingToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_sound_setting_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSoundSettingToggleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The switch is looked up before the name, so a missing checkbox is the one reported even
      // when name is missing too.
      id = R.id.checkbox;
      SwitchCompat checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // The root layout itself serves as the container.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // rootView and container are passed as the same view. The casts throw if the root is not a
      // LinearLayout.
      return new RowSoundSettingToggleBinding((LinearLayout) rootView, checkbox, container,
          name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
