/*
 * Binds the workout result info layout, a LinearLayout root that holds editable name and comment
 * fields, date and workout text views, an HrViewWidget chart, several LinearLayout containers and
 * two nested summary line bindings. inflate creates the view tree and delegates to bind. bind
 * looks up fifteen views in alphabetical order of their id names, binds the two line views through
 * their own binding classes and then constructs the instance. Every field is public and final, so
 * callers read the views directly but cannot swap them after binding.
 */
package ru.pritario.timer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pritario.timer.R;
import ru.pritario.timer.presentation.ui.ttt.HrViewWidget;

public final class WorkoutResultInfoHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addPhoto;

  /**
   * A custom view type: if the view with id chart_new is of another class, the generic lookup
   * result fails with ClassCastException when assigned.
   */
  @NonNull
  public final HrViewWidget chartNew;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout graphContainer;

  @NonNull
  public final TextView hrValues;

  @NonNull
  public final LinearLayout intervalContainer;

  /**
   * line1 and line2 are nested bindings; their inner views are reached through them rather than
   * through fields of this class.
   */
  @NonNull
  public final TimerResultSummaryItemsLine1Binding line1;

  @NonNull
  public final TimerResultSummaryItemsLine2Binding line2;

  /**
   * resultComment and resultName are typed as EditText, while workoutName, workoutComment and
   * resultDate are plain TextViews.
   */
  @NonNull
  public final EditText resultComment;

  @NonNull
  public final TextView resultDate;

  @NonNull
  public final EditText resultName;

  @NonNull
  public final LinearLayout summaryContainer;

  @NonNull
  public final TextView workoutComment;

  /**
   * workoutCommentEmpty is a separate view from workoutComment, and both must exist in the layout
   * for bind to succeed.
   */
  @NonNull
  public final TextView workoutCommentEmpty;

  @NonNull
  public final TextView workoutName;

  private WorkoutResultInfoHolderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addPhoto, @NonNull HrViewWidget chartNew, @NonNull LinearLayout container,
      @NonNull LinearLayout graphContainer, @NonNull TextView hrValues,
      @NonNull LinearLayout intervalContainer, @NonNull TimerResultSummaryItemsLine1Binding line1,
      @NonNull TimerResultSummaryItemsLine2Binding line2, @NonNull EditText resultComment,
      @NonNull TextView resultDate, @NonNull EditText resultName,
      @NonNull LinearLayout summaryContainer, @NonNull TextView workoutComment,
      @NonNull TextView workoutCommentEmpty, @NonNull TextView workoutName) {
    this.rootView = rootView;
    this.addPhoto = addPhoto;
    this.chartNew = chartNew;
    this.container = container;
    this.graphContainer = graphContainer;
    this.hrValues = hrValues;
    this.intervalContainer = intervalContainer;
    this.line1 = line1;
    this.line2 = line2;
    this.resultComment = resultComment;
    this.resultDate = resultDate;
    this.resultName = resultName;
    this.summaryContainer = summaryContainer;
    this.workoutComment = workoutComment;
    this.workoutCommentEmpty = workoutCommentEmpty;
    this.workoutName = workoutName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkoutResultInfoHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkoutResultInfoHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent false and addView attaches the view below, so parent only
    // provides layout params; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.workout_result_info_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkoutResultInfoHolderBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break reports the first missing id; if only line2 is
    // absent, the eight views before it are found, line1 is bound, and the exception names line2.
    missingId: {
      id = R.id.add_photo;
      TextView addPhoto = ViewBindings.findChildViewById(rootView, id);
      if (addPhoto == null) {
        break missingId;
      }

      id = R.id.chart_new;
      // The type of each lookup comes from the declared variable, so a view whose id matches but
      // whose class differs throws on assignment instead of returning null.
      HrViewWidget chartNew = ViewBindings.findChildViewById(rootView, id);
      if (chartNew == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.graph_container;
      LinearLayout graphContainer = ViewBindings.findChildViewById(rootView, id);
      if (graphContainer == null) {
        break missingId;
      }

      id = R.id.hr_values;
      TextView hrValues = ViewBindings.findChildViewById(rootView, id);
      if (hrValues == null) {
        break missingId;
      }

      id = R.id.interval_container;
      LinearLayout intervalContainer = ViewBindings.findChildViewById(rootView, id);
      if (intervalContainer == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }
      // Binding line1 can throw on its own, naming one of its inner ids, before any of the later
      // ids here are checked.
      TimerResultSummaryItemsLine1Binding binding_line1 = TimerResultSummaryItemsLine1Binding.bind(line1);

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }
      // As with line1, a failure inside this nested bind surfaces before result_comment is looked
      // up.
      TimerResultSummaryItemsLine2Binding binding_line2 = TimerResultSummaryItemsLine2Binding.bind(line2);

      id = R.id.result_comment;
      EditText resultComment = ViewBindings.findChildViewById(rootView, id);
      if (resultComment == null) {
        break missingId;
      }

      id = R.id.result_date;
      TextView resultDate = ViewBindings.findChildViewById(rootView, id);
      if (resultDate == null) {
        break missingId;
      }

      id = R.id.result_name;
      EditText resultName = ViewBindings.findChildViewById(rootView, id);
      if (resultName == null) {
        break missingId;
      }

      id = R.id.summary_container;
      LinearLayout summaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (summaryContainer == null) {
        break missingId;
      }

      id = R.id.workout_comment;
      TextView workoutComment = ViewBindings.findChildViewById(rootView, id);
      if (workoutComment == null) {
        break missingId;
      }

      id = R.id.workout_comment_empty;
      TextView workoutCommentEmpty = ViewBindings.findChildViewById(rootView, id);
      if (workoutCommentEmpty == null) {
        break missingId;
      }

      id = R.id.workout_name;
      TextView workoutName = ViewBindings.findChildViewById(rootView, id);
      if (workoutName == null) {
        break missingId;
      }

      // Constructor arguments follow the field order, and the root must be a LinearLayout for this
      // cast to succeed.
      return new WorkoutResultInfoHolderBinding((LinearLayout) rootView, addPhoto, chartNew,
          container, graphContainer, hrValues, intervalContainer, binding_line1, binding_line2,
          resultComment, resultDate, resultName, summaryContainer, workoutComment,
          workoutCommentEmpty, workoutName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException carrying the resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
