/*
 * Binds the four views of the fragment_integration layout to typed public fields: a LinearLayout
 * named debug, a RecyclerView and two Buttons, all under a LinearLayout root. Both inflate methods
 * inflate the layout detached and then call bind. bind looks each view up by id beneath the given
 * root and builds the binding only when all four are found. A finished binding never holds a null
 * field, because a missing view makes bind throw instead. The root must also be a LinearLayout for
 * the cast in bind to succeed.
 */
package ru.pritario.timer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pritario.timer.R;

/**
 * A view binding class for the layout file {@code fragment_integration.xml}. To get an instance of this class, call
 * {@link #inflate(android.view.LayoutInflater)} or {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup,
 * boolean)}. To bind an existing view hierarchy, call {@link #bind(android.view.View)} instead.
 */
public final class FragmentIntegrationBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the same view that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout debug;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Button sendWeight;

  @NonNull
  public final Button sendWorkout;

  private FragmentIntegrationBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout debug,
      @NonNull RecyclerView recycler, @NonNull Button sendWeight, @NonNull Button sendWorkout) {
    this.rootView = rootView;
    this.debug = debug;
    this.recycler = recycler;
    this.sendWeight = sendWeight;
    this.sendWorkout = sendWorkout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntegrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntegrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters suited to it, but attaching is left
    // to the next step. With attachToParent true the parent must be non-null, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.fragment_integration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntegrationBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.debug;
      LinearLayout debug = ViewBindings.findChildViewById(rootView, id);
      if (debug == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.send_weight;
      Button sendWeight = ViewBindings.findChildViewById(rootView, id);
      if (sendWeight == null) {
        break missingId;
      }

      id = R.id.send_workout;
      Button sendWorkout = ViewBindings.findChildViewById(rootView, id);
      if (sendWorkout == null) {
        break missingId;
      }

      return new FragmentIntegrationBinding((LinearLayout) rootView, debug, recycler, sendWeight,
          sendWorkout);
    }
    // Reached only by a break, so id holds the first id whose lookup returned null; for example, a
    // missing recycler yields a message ending in the resource name for R.id.recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
