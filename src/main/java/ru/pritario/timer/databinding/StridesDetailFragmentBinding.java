/*
 * Wraps the strides_detail_fragment layout so callers get typed references to its views instead of
 * repeated lookups. Callers either call inflate, which builds the view tree and hands its root to
 * bind, or call bind on a tree that already exists. bind looks up each required child in a fixed
 * order and wraps the three header item views and the toolbar in their own bindings. Only then
 * does it build the instance, so a returned object holds every field, and all of them are final.
 */
package ru.pritario.timer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.pritario.timer.R;
import ru.pritario.timer.presentation.ui.common.EmptyView;
import ru.pritario.timer.presentation.ui.strides.detail.view.StridesChartWidget;

public final class StridesDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StridesChartWidget chartMeasures;

  @NonNull
  public final StridesDetailHeaderItemBinding destination;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final StridesDetailHeaderItemBinding max;

  @NonNull
  public final StridesDetailHeaderItemBinding min;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final View recyclerBg;

  @NonNull
  public final View recyclerPadding;

  @NonNull
  public final ToolbarBinding toolbar;

  private StridesDetailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull StridesChartWidget chartMeasures, @NonNull StridesDetailHeaderItemBinding destination,
      @NonNull EmptyView emptyView, @NonNull FloatingActionButton fab,
      @NonNull FrameLayout header, @NonNull StridesDetailHeaderItemBinding max,
      @NonNull StridesDetailHeaderItemBinding min, @NonNull RecyclerView recycler,
      @NonNull View recyclerBg, @NonNull View recyclerPadding, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.chartMeasures = chartMeasures;
    this.destination = destination;
    this.emptyView = emptyView;
    this.fab = fab;
    this.header = header;
    this.max = max;
    this.min = min;
    this.recycler = recycler;
    this.recyclerBg = recyclerBg;
    this.recyclerPadding = recyclerPadding;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StridesDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StridesDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false so the parent only supplies layout
    // parameters, then it is added by hand when asked. Passing true therefore requires a non-null
    // parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.strides_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StridesDetailFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this labeled block
    // leaves id naming the first view that was not found, and later views are never searched. For
    // example, if fab is absent, the chart, destination and empty view are found, id is R.id.fab
    // at the break, and the exception names that ID.
    missingId: {
      id = R.id.chart_measures;
      StridesChartWidget chartMeasures = ViewBindings.findChildViewById(rootView, id);
      if (chartMeasures == null) {
        break missingId;
      }

      id = R.id.destination;
      View destination = ViewBindings.findChildViewById(rootView, id);
      if (destination == null) {
        break missingId;
      }
      // The nested bind checks its own children at once, so a missing date or value inside
      // destination throws from there, naming that inner ID, before any later outer view is
      // searched.
      StridesDetailHeaderItemBinding binding_destination = StridesDetailHeaderItemBinding.bind(destination);

      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.header;
      FrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.max;
      View max = ViewBindings.findChildViewById(rootView, id);
      if (max == null) {
        break missingId;
      }
      StridesDetailHeaderItemBinding binding_max = StridesDetailHeaderItemBinding.bind(max);

      id = R.id.min;
      View min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }
      StridesDetailHeaderItemBinding binding_min = StridesDetailHeaderItemBinding.bind(min);

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recyclerBg;
      View recyclerBg = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBg == null) {
        break missingId;
      }

      id = R.id.recycler_padding;
      View recyclerPadding = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPadding == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new StridesDetailFragmentBinding((ConstraintLayout) rootView, chartMeasures,
          binding_destination, emptyView, fab, header, binding_max, binding_min, recycler,
          recyclerBg, recyclerPadding, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
