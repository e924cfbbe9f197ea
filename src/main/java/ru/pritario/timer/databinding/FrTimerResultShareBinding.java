/*
 * Binds the fr_timer_result_share layout: a RelativeLayout root with a LinearLayout, a
 * ProgressBar, a MaterialButton and an ImageView. Both inflate overloads end in bind, which finds
 * the four children by id in order and throws on the first absent one. A returned instance
 * therefore has every reference non-null.
 */
package ru.pritario.timer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.pritario.timer.R;

public final class FrTimerResultShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MaterialButton share;

  @NonNull
  public final ImageView shareImage;

  private FrTimerResultShareBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonContainer, @NonNull ProgressBar progress,
      @NonNull MaterialButton share, @NonNull ImageView shareImage) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.progress = progress;
    this.share = share;
    this.shareImage = shareImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrTimerResultShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrTimerResultShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the return value. Attaching is done by addView only
    // on request and throws on a null parent.
    View root = inflater.inflate(R.layout.fr_timer_result_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrTimerResultShareBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    // Order is button_container, progress, share, share_image. With the first two present and
    // share missing, id is R.id.share at the break and share_image is not searched.
    missingId: {
      id = R.id.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.share;
      MaterialButton share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.share_image;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      return new FrTimerResultShareBinding((RelativeLayout) rootView, buttonContainer, progress,
          share, shareImage);
    }
    // Converts the failing id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
