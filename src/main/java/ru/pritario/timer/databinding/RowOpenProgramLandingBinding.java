/*
 * Binds a layout whose FrameLayout root holds a TextView with id name. The one-argument inflate
 * passes no parent and no attach request. The three-argument form inflates detached, adds the view
 * to the parent on request and then calls bind. If the TextView is absent, bind throws a
 * NullPointerException naming the missing id.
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

/**
 * Typed references for the row_open_program_landing layout: one page of a program landing text.
 */
public final class RowOpenProgramLandingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView name;

  private RowOpenProgramLandingBinding(@NonNull FrameLayout rootView, @NonNull TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOpenProgramLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOpenProgramLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent without attaching lets the row get layout params for that parent, and the
    // row view, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.row_open_program_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOpenProgramLandingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Setting id before the lookup is what lets the error path report which view was missing.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with another root type fails here.
      return new RowOpenProgramLandingBinding((FrameLayout) rootView, name);
    }
    // Reached only when findChildViewById returned null for the name view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
