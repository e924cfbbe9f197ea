/*
 * Binds timer_result_summary_items_line_2: a LinearLayout root and two FrameLayout containers with
 * ids summary_calories and summary_hr. inflate builds the tree and passes it to bind, which looks
 * up both containers and throws with the missing id's resource name if either is absent.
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

public final class TimerResultSummaryItemsLine2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposed as a plain FrameLayout container; its contents are not bound here.
   */
  @NonNull
  public final FrameLayout summaryCalories;

  @NonNull
  public final FrameLayout summaryHr;

  private TimerResultSummaryItemsLine2Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout summaryCalories, @NonNull FrameLayout summaryHr) {
    this.rootView = rootView;
    this.summaryCalories = summaryCalories;
    this.summaryHr = summaryHr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrowed to LinearLayout for callers.
    return rootView;
  }

  @NonNull
  public static TimerResultSummaryItemsLine2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimerResultSummaryItemsLine2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout root, not parent. Attaching by
    // addView afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.timer_result_summary_items_line_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimerResultSummaryItemsLine2Binding bind(@NonNull View rootView) {
    int id;
    // summary_calories is searched first, then summary_hr. Since id is set before each search, a
    // break reports the first of them that was absent.
    missingId: {
      id = R.id.summary_calories;
      FrameLayout summaryCalories = ViewBindings.findChildViewById(rootView, id);
      if (summaryCalories == null) {
        break missingId;
      }

      id = R.id.summary_hr;
      FrameLayout summaryHr = ViewBindings.findChildViewById(rootView, id);
      if (summaryHr == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a LinearLayout.
      return new TimerResultSummaryItemsLine2Binding((LinearLayout) rootView, summaryCalories,
          summaryHr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
