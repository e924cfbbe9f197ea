/*
 * Binds the result share screen layout, a RelativeLayout root holding a LinearLayout container, a
 * ProgressBar, a MaterialButton and an ImageView. inflate builds the view tree from the layout
 * resource and passes it to bind. bind looks up the four views in the order button_container,
 * progress, share, share_image and stops at the first one it cannot find. Fields are final and
 * public, so callers use these view references directly for as long as the binding exists.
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

public final class WorkoutResultShareFragmentBinding implements ViewBinding {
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

  private WorkoutResultShareFragmentBinding(@NonNull RelativeLayout rootView,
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
  public static WorkoutResultShareFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkoutResultShareFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the inflater from attaching the view, leaving parent for layout
    // params only; addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.workout_result_share_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkoutResultShareFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it names the first missing view; with
    // share and share_image both absent, the exception reports share.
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
      // MaterialButton comes from the Material Components library, so a plain Button carrying this
      // id fails the typed assignment with ClassCastException.
      MaterialButton share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.share_image;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root class throws ClassCastException
      // here.
      return new WorkoutResultShareFragmentBinding((RelativeLayout) rootView, buttonContainer,
          progress, share, shareImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing id is reported by resource name inside a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
