/*
 * Binds the fr_test layout, whose LinearLayout root doubles as intervalContainer, plus three
 * ImageView children. Callers inflate through one of the overloads or pass an existing root to
 * bind. bind checks the three images in order and throws on the first missing one.
 */
package ru.pritario.timer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pritario.timer.R;

public final class FrTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout intervalContainer;

  @NonNull
  public final ImageView testtest1;

  @NonNull
  public final ImageView testtest2;

  @NonNull
  public final ImageView testtest3;

  private FrTestBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout intervalContainer,
      @NonNull ImageView testtest1, @NonNull ImageView testtest2, @NonNull ImageView testtest3) {
    this.rootView = rootView;
    this.intervalContainer = intervalContainer;
    this.testtest1 = testtest1;
    this.testtest2 = testtest2;
    this.testtest3 = testtest3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. Attaching happens below only
    // on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fr_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout. It is cast first and stored as intervalContainer, so
   * rootView and intervalContainer are the same object. A root of another type throws
   * ClassCastException before any child is checked.
   */
  @NonNull
  public static FrTestBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    LinearLayout intervalContainer = (LinearLayout) rootView;

    int id;
    // If testtest1 and testtest2 resolve but testtest3 does not, the break leaves id =
    // R.id.testtest3 for the message below.
    missingId: {
      id = R.id.testtest1;
      ImageView testtest1 = ViewBindings.findChildViewById(rootView, id);
      if (testtest1 == null) {
        break missingId;
      }

      id = R.id.testtest2;
      ImageView testtest2 = ViewBindings.findChildViewById(rootView, id);
      if (testtest2 == null) {
        break missingId;
      }

      id = R.id.testtest3;
      ImageView testtest3 = ViewBindings.findChildViewById(rootView, id);
      if (testtest3 == null) {
        break missingId;
      }

      return new FrTestBinding((LinearLayout) rootView, intervalContainer, testtest1, testtest2,
          testtest3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
