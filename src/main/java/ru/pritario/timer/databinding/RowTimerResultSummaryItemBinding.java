/*
 * Holds typed references to the icon, name and value views of the row_timer_result_summary_item
 * layout, so callers can fill them without repeated lookups. Either inflate overload creates the
 * layout and hands its root to bind. bind finds each child by ID and builds the instance. Code
 * that already has an inflated view calls bind directly.
 */
package ru.pritario.timer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pritario.timer.R;

public final class RowTimerResultSummaryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView summeryIcon;

  @NonNull
  public final TextView summeryName;

  @NonNull
  public final TextView summeryValue;

  private RowTimerResultSummaryItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView summeryIcon, @NonNull TextView summeryName,
      @NonNull TextView summeryValue) {
    this.rootView = rootView;
    this.summeryIcon = summeryIcon;
    this.summeryName = summeryName;
    this.summeryValue = summeryValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTimerResultSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTimerResultSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters of the parent's type.
    // Attaching is left false so the call returns the row itself, which is added by hand below. A
    // true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.row_timer_result_summary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTimerResultSummaryItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. A break therefore leaves id naming the
    // first absent view, which the code after the block reports.
    missingId: {
      id = R.id.summery_icon;
      ImageView summeryIcon = ViewBindings.findChildViewById(rootView, id);
      if (summeryIcon == null) {
        break missingId;
      }

      id = R.id.summery_name;
      TextView summeryName = ViewBindings.findChildViewById(rootView, id);
      if (summeryName == null) {
        break missingId;
      }

      id = R.id.summery_value;
      TextView summeryValue = ViewBindings.findChildViewById(rootView, id);
      if (summeryValue == null) {
        break missingId;
      }

      return new RowTimerResultSummaryItemBinding((LinearLayout) rootView, summeryIcon,
          summeryName, summeryValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
