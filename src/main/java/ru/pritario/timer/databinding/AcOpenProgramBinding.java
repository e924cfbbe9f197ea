/*
 * Holds typed references to the root and seven child views of the ac_open_program layout, so
 * callers avoid repeated lookups and casts. Either inflate overload creates the view tree and
 * hands it to bind, which finds each required child by id in a fixed order and builds the
 * instance. The one-argument overload inflates with no parent. Once built, every field is final
 * and non-null, and getRoot returns the view that was passed to bind.
 */
package ru.pritario.timer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pritario.timer.R;
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Typed references for the ac_open_program layout: the program purchase screen: header image,
 * name, landing pager with its indicator and the buttons block.
 */
public final class AcOpenProgramBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, the one accessor the ViewBinding interface
   * declares.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final ScrollingPagerIndicator indicator;

  @NonNull
  public final TextView name;

  @NonNull
  public final Button purchase;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Button tryFree;

  /**
   * Private, so instances come only from bind, and every argument has therefore been found.
   */
  private AcOpenProgramBinding(@NonNull FrameLayout rootView, @NonNull ImageView background,
      @NonNull LinearLayout buttonsContainer, @NonNull ScrollingPagerIndicator indicator,
      @NonNull TextView name, @NonNull Button purchase, @NonNull RecyclerView recycler,
      @NonNull Button tryFree) {
    this.rootView = rootView;
    this.background = background;
    this.buttonsContainer = buttonsContainer;
    this.indicator = indicator;
    this.name = name;
    this.purchase = purchase;
    this.recycler = recycler;
    this.tryFree = tryFree;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcOpenProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView throws
   * NullPointerException.
   */
  @NonNull
  public static AcOpenProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout's own root rather
    // than parent, which bind needs. Parent still supplies layout params, and the attachment is
    // done separately below.
    View root = inflater.inflate(R.layout.ac_open_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcOpenProgramBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below with id still set,
    // so the first missing view in lookup order is the one reported. For example, with name and
    // recycler both absent, the message names name.
    missingId: {
      id = R.id.background;
      // findChildViewById searches the views beneath rootView and returns null when none has this
      // id.
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.buttons_container;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.indicator;
      ScrollingPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.purchase;
      Button purchase = ViewBindings.findChildViewById(rootView, id);
      if (purchase == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.try_free;
      Button tryFree = ViewBindings.findChildViewById(rootView, id);
      if (tryFree == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, even when every child
      // was found.
      return new AcOpenProgramBinding((FrameLayout) rootView, background, buttonsContainer,
          indicator, name, purchase, recycler, tryFree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
