/*
 * Binds timer_result_summary_items_line_1, a LinearLayout root holding two FrameLayout containers,
 * summary_duration and summary_rest. Both inflate overloads produce the tree and call bind, and
 * bind can also wrap a view inflated elsewhere. No binding exists unless both containers are
 * found.
 */
package ru.pritario.timer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pritario.timer.R;

public final class TimerResultSummaryItemsLine1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FrameLayout container; the binding exposes only the container, not anything placed inside
   * it.
   */
  @NonNull
  public final FrameLayout summaryDuration;

  @NonNull
  public final FrameLayout summaryRest;

  private TimerResultSummaryItemsLine1Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout summaryDuration, @NonNull FrameLayout summaryRest) {
    this.rootView = rootView;
    this.summaryDuration = summaryDuration;
    this.summaryRest = summaryRest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returned as LinearLayout, so no cast is needed.
    return rootView;
  }

  @NonNull
  public static TimerResultSummaryItemsLine1Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root carries no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimerResultSummaryItemsLine1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Since the inflater does not attach, root is always this layout's LinearLayout. A true
    // attachToParent with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.timer_result_summary_items_line_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimerResultSummaryItemsLine1Binding bind(@NonNull View rootView) {
    int id;
    // summary_duration is checked before summary_rest. id holds the current one, so if
    // summary_duration is absent the message names it and summary_rest is never searched.
    missingId: {
      id = R.id.summary_duration;
      FrameLayout summaryDuration = ViewBindings.findChildViewById(rootView, id);
      if (summaryDuration == null) {
        break missingId;
      }

      id = R.id.summary_rest;
      FrameLayout summaryRest = ViewBindings.findChildViewById(rootView, id);
      if (summaryRest == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a LinearLayout.
      return new TimerResultSummaryItemsLine1Binding((LinearLayout) rootView, summaryDuration,
          summaryRest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
