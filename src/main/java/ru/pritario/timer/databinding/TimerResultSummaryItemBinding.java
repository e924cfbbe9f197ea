/*
 * Exposes the views of timer_result_summary_item: a RelativeLayout root, a value TextView, a logo
 * ImageView and a title TextView. inflate creates the tree and defers to bind, which looks up each
 * child by id and throws, naming the id, as soon as one is missing. Field names follow the ids,
 * including the summery spelling of the logo and title ids, so renaming an id in the layout
 * renames the matching field.
 */
package ru.pritario.timer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pritario.timer.R;

public final class TimerResultSummaryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView summaryItemValue;

  /**
   * Mapped from id summery_item_logo; the field name keeps that spelling.
   */
  @NonNull
  public final ImageView summeryItemLogo;

  @NonNull
  public final TextView summeryItemTitle;

  private TimerResultSummaryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView summaryItemValue, @NonNull ImageView summeryItemLogo,
      @NonNull TextView summeryItemTitle) {
    this.rootView = rootView;
    this.summaryItemValue = summaryItemValue;
    this.summeryItemLogo = summeryItemLogo;
    this.summeryItemTitle = summeryItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Typed as RelativeLayout so callers can use layout-specific API directly.
    return rootView;
  }

  @NonNull
  public static TimerResultSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated with no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimerResultSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that root is the layout's own RelativeLayout. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.timer_result_summary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimerResultSummaryItemBinding bind(@NonNull View rootView) {
    int id;
    // The order is value, then logo, then title, and id tracks the current lookup. If only the
    // title is absent, id equals R.id.summery_item_title at the break and the exception names it.
    missingId: {
      id = R.id.summary_item_value;
      TextView summaryItemValue = ViewBindings.findChildViewById(rootView, id);
      if (summaryItemValue == null) {
        break missingId;
      }

      id = R.id.summery_item_logo;
      ImageView summeryItemLogo = ViewBindings.findChildViewById(rootView, id);
      if (summeryItemLogo == null) {
        break missingId;
      }

      id = R.id.summery_item_title;
      TextView summeryItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (summeryItemTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new TimerResultSummaryItemBinding((RelativeLayout) rootView, summaryItemValue,
          summeryItemLogo, summeryItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
