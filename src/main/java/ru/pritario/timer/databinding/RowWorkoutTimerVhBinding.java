/*
 * Binds the row_workout_timer_vh layout, whose root is itself a TimerListItemView, so no child
 * lookups are needed. bind only casts the given view. As a result, rootView and timer refer to the
 * same object, and getRoot() and timer are interchangeable.
 */
package ru.pritario.timer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.pritario.timer.R;
import ru.pritario.timer.presentation.ui.components.timerlistitem.TimerListItemView;

public final class RowWorkoutTimerVhBinding implements ViewBinding {
  @NonNull
  private final TimerListItemView rootView;

  @NonNull
  public final TimerListItemView timer;

  private RowWorkoutTimerVhBinding(@NonNull TimerListItemView rootView,
      @NonNull TimerListItemView timer) {
    this.rootView = rootView;
    this.timer = timer;
  }

  @Override
  @NonNull
  public TimerListItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowWorkoutTimerVhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowWorkoutTimerVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_workout_timer_vh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowWorkoutTimerVhBinding bind(@NonNull View rootView) {
    // With no child to look up there is no missing-ID path. Casting null succeeds in Java, so
    // without this check a null argument would produce a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TimerListItemView timer = (TimerListItemView) rootView;

    return new RowWorkoutTimerVhBinding((TimerListItemView) rootView, timer);
  }
}
