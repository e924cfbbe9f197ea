/*
 * Wraps the strides_edit_fragment layout, whose FrameLayout root holds two included views, current
 * and destination, both bound with ProfileDetailMeasuresHolderBinding, plus a name text, a save
 * button and a LabelButtonLayout. inflate builds the tree and delegates to bind. bind finds each
 * child in order, binds the two included views through the nested binding, and builds the instance
 * only when every lookup succeeds, throwing otherwise.
 */
package ru.pritario.timer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pritario.timer.R;
import ru.pritario.timer.presentation.ui.components.label.LabelButtonLayout;

public final class StridesEditFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * current and destination share one binding type but wrap different included views, so each has
   * its own set of child views.
   */
  @NonNull
  public final ProfileDetailMeasuresHolderBinding current;

  @NonNull
  public final ProfileDetailMeasuresHolderBinding destination;

  @NonNull
  public final TextView name;

  @NonNull
  public final Button save;

  @NonNull
  public final LabelButtonLayout types;

  private StridesEditFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ProfileDetailMeasuresHolderBinding current,
      @NonNull ProfileDetailMeasuresHolderBinding destination, @NonNull TextView name,
      @NonNull Button save, @NonNull LabelButtonLayout types) {
    this.rootView = rootView;
    this.current = current;
    this.destination = destination;
    this.name = name;
    this.save = save;
    this.types = types;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StridesEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StridesEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added only when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.strides_edit_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StridesEditFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so the break leaves the first missing ID. A failure
    // inside either nested bind throws from there, with the nested layout's own ID, before name,
    // save or types are searched.
    missingId: {
      id = R.id.current;
      View current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }
      ProfileDetailMeasuresHolderBinding binding_current = ProfileDetailMeasuresHolderBinding.bind(current);

      id = R.id.destination;
      View destination = ViewBindings.findChildViewById(rootView, id);
      if (destination == null) {
        break missingId;
      }
      ProfileDetailMeasuresHolderBinding binding_destination = ProfileDetailMeasuresHolderBinding.bind(destination);

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.types;
      LabelButtonLayout types = ViewBindings.findChildViewById(rootView, id);
      if (types == null) {
        break missingId;
      }

      return new StridesEditFragmentBinding((FrameLayout) rootView, binding_current,
          binding_destination, name, save, types);
    }
    // Reached only through a break. The numeric ID becomes its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
