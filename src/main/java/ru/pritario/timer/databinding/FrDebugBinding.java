/*
 * Holds typed references to the root and the four buttons of the fr_debug layout: charts, design,
 * openPro and settings. inflate builds the view tree without attaching it, adds it to parent when
 * attachToParent is true, and passes it to bind. bind finds each button by id in that order and
 * throws NullPointerException naming the first one it cannot find.
 */
package ru.pritario.timer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pritario.timer.R;

/**
 * Typed references for the fr_debug layout: the debug screen: one button per debug action.
 */
public final class FrDebugBinding implements ViewBinding {
  /**
   * Exposed through getRoot; the four buttons are public final fields set once in the constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button charts;

  @NonNull
  public final Button design;

  @NonNull
  public final Button openPro;

  @NonNull
  public final Button settings;

  private FrDebugBinding(@NonNull LinearLayout rootView, @NonNull Button charts,
      @NonNull Button design, @NonNull Button openPro, @NonNull Button settings) {
    this.rootView = rootView;
    this.charts = charts;
    this.design = design;
    this.openPro = openPro;
    this.settings = settings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView throws
   * NullPointerException.
   */
  @NonNull
  public static FrDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind requires;
    // attaching happens only afterwards through addView.
    View root = inflater.inflate(R.layout.fr_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrDebugBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Breaking out skips the return and falls through to the throw with id naming the failed
    // lookup. For example, the message names open_pro when only that button is absent.
    missingId: {
      id = R.id.charts;
      Button charts = ViewBindings.findChildViewById(rootView, id);
      if (charts == null) {
        break missingId;
      }

      id = R.id.design;
      Button design = ViewBindings.findChildViewById(rootView, id);
      if (design == null) {
        break missingId;
      }

      id = R.id.open_pro;
      Button openPro = ViewBindings.findChildViewById(rootView, id);
      if (openPro == null) {
        break missingId;
      }

      id = R.id.settings;
      Button settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FrDebugBinding((LinearLayout) rootView, charts, design, openPro, settings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
