/*
 * Holds typed references to the root and the message, rating, send and title views of the
 * fr_program_rating layout. inflate creates the view tree detached, optionally adds it to parent,
 * and hands it to bind. bind looks the four views up by id in that order and either returns the
 * instance or throws NullPointerException naming the first one missing.
 */
package ru.pritario.timer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pritario.timer.R;

/**
 * Typed references for the fr_program_rating layout: the program rating sheet: title, stars,
 * review text and the send button.
 */
public final class FrProgramRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText message;

  @NonNull
  public final RatingBar rating;

  @NonNull
  public final Button send;

  @NonNull
  public final TextView title;

  /**
   * Private, so every instance has passed bind's checks and its fields are never null.
   */
  private FrProgramRatingBinding(@NonNull LinearLayout rootView, @NonNull EditText message,
      @NonNull RatingBar rating, @NonNull Button send, @NonNull TextView title) {
    this.rootView = rootView;
    this.message = message;
    this.rating = rating;
    this.send = send;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrProgramRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView throws
   * NullPointerException.
   */
  @NonNull
  public static FrProgramRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root, not parent; the root still
    // gets layout params from parent when one is given.
    View root = inflater.inflate(R.layout.fr_program_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrProgramRatingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // On any null lookup, control breaks to the throw below and skips the remaining lookups, so
    // the message names only the first absent view.
    missingId: {
      id = R.id.message;
      EditText message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.rating;
      RatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.send;
      Button send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a LinearLayout.
      return new FrProgramRatingBinding((LinearLayout) rootView, message, rating, send, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
