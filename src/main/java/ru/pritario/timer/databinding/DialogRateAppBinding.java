/*
 * Holds typed references to the root and four child views of the dialog_rate_app layout. inflate
 * creates the view tree detached and, if asked, adds it to the parent. bind then finds the button,
 * description, rating and title by id in that order and returns the instance, or throws
 * NullPointerException naming the first one absent.
 */
package ru.pritario.timer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pritario.timer.R;

/**
 * Typed references for the dialog_rate_app layout: the rate-app sheet: title, star rating, and the
 * description and button shown after rating.
 */
public final class DialogRateAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView description;

  @NonNull
  public final RatingBar rating;

  @NonNull
  public final TextView title;

  /**
   * Reached only from bind after all four lookups succeed, so the non-null contracts on the fields
   * hold.
   */
  private DialogRateAppBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull TextView description, @NonNull RatingBar rating, @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.description = description;
    this.rating = rating;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView throws
   * NullPointerException.
   */
  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root itself, which is the view
    // bind expects; parent is used only for layout params here.
    View root = inflater.inflate(R.layout.dialog_rate_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateAppBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A missing view breaks to the throw below; reaching the return means every lookup found its
    // view.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.rating;
      RatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if the root is some other view type.
      return new DialogRateAppBinding((LinearLayout) rootView, button, description, rating, title);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
