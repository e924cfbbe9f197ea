/*
 * Binds the layout timer_journal_fragment, a ConstraintLayout root holding one RecyclerView with
 * id recycler. inflate creates the tree and passes it to bind, which also accepts views inflated
 * elsewhere and throws if recycler cannot be found.
 */
package ru.pritario.timer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pritario.timer.R;

public final class TimerJournalFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  private TimerJournalFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrowed to ConstraintLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static TimerJournalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so container layout params are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimerJournalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout root itself. Manual attaching follows
    // only on request and relies on parent being non-null.
    View root = inflater.inflate(R.layout.timer_journal_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimerJournalFragmentBinding bind(@NonNull View rootView) {
    int id;
    // With a single required child, a break here always means recycler was not found below
    // rootView. The message then carries that resource name.
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new TimerJournalFragmentBinding((ConstraintLayout) rootView, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
