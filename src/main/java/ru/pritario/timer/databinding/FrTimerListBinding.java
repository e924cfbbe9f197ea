/*
 * Binds the fr_timer_list layout, a RelativeLayout root that is also exposed as mainContent, with
 * a LinearLayout, a FloatingActionButton and a RecyclerView. Both inflate overloads end in bind,
 * which finds the three children by id in order and throws on the first one missing.
 */
package ru.pritario.timer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.pritario.timer.R;

public final class FrTimerListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * Same object as the root view, because bind casts the root rather than searching for it.
   */
  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final RecyclerView recycler;

  private FrTimerListBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout emptyView,
      @NonNull FloatingActionButton fab, @NonNull RelativeLayout mainContent,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.fab = fab;
    this.mainContent = mainContent;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrTimerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrTimerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root. Attaching is manual and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fr_timer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrTimerListBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      // The root is used directly as mainContent. id still holds R.id.fab here but is reset before
      // the next check. A failing cast here throws ClassCastException rather than the missing-view
      // error.
      RelativeLayout mainContent = (RelativeLayout) rootView;

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new FrTimerListBinding((RelativeLayout) rootView, emptyView, fab, mainContent,
          recycler);
    }
    // If only recycler is absent, id is R.id.recycler here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
