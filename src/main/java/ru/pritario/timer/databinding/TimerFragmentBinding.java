/*
 * Wraps the timer_fragment layout, whose RelativeLayout root holds six CircleButton views, text,
 * image and AutoResizeTextView views, two plain Views, a RecyclerView, a FrameLayout container, a
 * ConstraintLayout and an included top panel. Callers obtain an instance from inflate, which
 * builds the tree and forwards its root to bind, or from bind on an existing tree. bind searches
 * the eighteen children in a fixed order and binds the top panel through AcTimerTopPanelBinding.
 * It creates the instance only when every search succeeds, so no field is null afterwards.
 */
package ru.pritario.timer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pritario.timer.R;
import ru.pritario.timer.presentation.ui.components.CircleButton;
import ru.pritario.timer.presentation.ui.components.textview.AutoResizeTextView;

public final class TimerFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final CircleButton btnBack;

  @NonNull
  public final CircleButton btnDelayPlay;

  @NonNull
  public final TextView btnDelayPlayTimer;

  @NonNull
  public final FrameLayout btnDelayView;

  @NonNull
  public final CircleButton btnNext;

  @NonNull
  public final CircleButton btnPause;

  @NonNull
  public final CircleButton btnPlay;

  @NonNull
  public final CircleButton btnStop;

  /**
   * Checked like any other child, so the layout must contain this container for bind to succeed.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView intervalImage;

  /**
   * intervalName, intervalSec and nextInterval are typed as AutoResizeTextView, so their lookups
   * cast to that class. A plain TextView under one of those IDs throws ClassCastException during
   * bind rather than breaking out.
   */
  @NonNull
  public final AutoResizeTextView intervalName;

  @NonNull
  public final AutoResizeTextView intervalSec;

  @NonNull
  public final View middleDivider;

  @NonNull
  public final AutoResizeTextView nextInterval;

  @NonNull
  public final RecyclerView numericRecycler;

  @NonNull
  public final ConstraintLayout timerContainer;

  @NonNull
  public final AcTimerTopPanelBinding topPanel;

  private TimerFragmentBinding(@NonNull RelativeLayout rootView, @NonNull View bottomDivider,
      @NonNull CircleButton btnBack, @NonNull CircleButton btnDelayPlay,
      @NonNull TextView btnDelayPlayTimer, @NonNull FrameLayout btnDelayView,
      @NonNull CircleButton btnNext, @NonNull CircleButton btnPause, @NonNull CircleButton btnPlay,
      @NonNull CircleButton btnStop, @NonNull FrameLayout fragmentContainer,
      @NonNull ImageView intervalImage, @NonNull AutoResizeTextView intervalName,
      @NonNull AutoResizeTextView intervalSec, @NonNull View middleDivider,
      @NonNull AutoResizeTextView nextInterval, @NonNull RecyclerView numericRecycler,
      @NonNull ConstraintLayout timerContainer, @NonNull AcTimerTopPanelBinding topPanel) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.btnBack = btnBack;
    this.btnDelayPlay = btnDelayPlay;
    this.btnDelayPlayTimer = btnDelayPlayTimer;
    this.btnDelayView = btnDelayView;
    this.btnNext = btnNext;
    this.btnPause = btnPause;
    this.btnPlay = btnPlay;
    this.btnStop = btnStop;
    this.fragmentContainer = fragmentContainer;
    this.intervalImage = intervalImage;
    this.intervalName = intervalName;
    this.intervalSec = intervalSec;
    this.middleDivider = middleDivider;
    this.nextInterval = nextInterval;
    this.numericRecycler = numericRecycler;
    this.timerContainer = timerContainer;
    this.topPanel = topPanel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout attributes have no container to apply to, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only lends layout parameters, then added when attachToParent
    // is true. A null parent combined with true ends in a NullPointerException at addView.
    View root = inflater.inflate(R.layout.timer_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimerFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment precedes its search, so breaking out leaves id at the first missing view
    // in this order. For example, with bottom_divider and btn_back present but btn_delay_play
    // absent, id equals R.id.btn_delay_play and the remaining fifteen views are never searched.
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.btn_back;
      CircleButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_delay_play;
      CircleButton btnDelayPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnDelayPlay == null) {
        break missingId;
      }

      id = R.id.btn_delay_play_timer;
      TextView btnDelayPlayTimer = ViewBindings.findChildViewById(rootView, id);
      if (btnDelayPlayTimer == null) {
        break missingId;
      }

      id = R.id.btn_delay_view;
      FrameLayout btnDelayView = ViewBindings.findChildViewById(rootView, id);
      if (btnDelayView == null) {
        break missingId;
      }

      id = R.id.btn_next;
      CircleButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_pause;
      CircleButton btnPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.btn_play;
      CircleButton btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_stop;
      CircleButton btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.interval_image;
      ImageView intervalImage = ViewBindings.findChildViewById(rootView, id);
      if (intervalImage == null) {
        break missingId;
      }

      id = R.id.interval_name;
      AutoResizeTextView intervalName = ViewBindings.findChildViewById(rootView, id);
      if (intervalName == null) {
        break missingId;
      }

      id = R.id.interval_sec;
      AutoResizeTextView intervalSec = ViewBindings.findChildViewById(rootView, id);
      if (intervalSec == null) {
        break missingId;
      }

      id = R.id.middle_divider;
      View middleDivider = ViewBindings.findChildViewById(rootView, id);
      if (middleDivider == null) {
        break missingId;
      }

      id = R.id.next_interval;
      AutoResizeTextView nextInterval = ViewBindings.findChildViewById(rootView, id);
      if (nextInterval == null) {
        break missingId;
      }

      id = R.id.numericRecycler;
      RecyclerView numericRecycler = ViewBindings.findChildViewById(rootView, id);
      if (numericRecycler == null) {
        break missingId;
      }

      id = R.id.timer_container;
      ConstraintLayout timerContainer = ViewBindings.findChildViewById(rootView, id);
      if (timerContainer == null) {
        break missingId;
      }

      id = R.id.top_panel;
      View topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }
      // Binding the top panel may itself throw for a view missing inside it, which happens only
      // after all seventeen outer views above were found.
      AcTimerTopPanelBinding binding_topPanel = AcTimerTopPanelBinding.bind(topPanel);

      return new TimerFragmentBinding((RelativeLayout) rootView, bottomDivider, btnBack,
          btnDelayPlay, btnDelayPlayTimer, btnDelayView, btnNext, btnPause, btnPlay, btnStop,
          fragmentContainer, intervalImage, intervalName, intervalSec, middleDivider, nextInterval,
          numericRecycler, timerContainer, binding_topPanel);
    }
    // Reached only through a break. getResourceName converts the numeric ID to its full resource
    // name, and the failure is raised as a NullPointerException with that name appended.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
