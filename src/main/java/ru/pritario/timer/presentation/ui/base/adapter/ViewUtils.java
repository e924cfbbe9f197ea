/*
 * Static helpers that change a view's visibility or remove a child view, each returning the view
 * or container it was given so calls can be chained.
 */
package ru.pritario.timer.presentation.ui.base.adapter;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {

  /**
   * Calls setVisibility only when the state really changes and ignores a null view; false means
   * VISIBLE, so setGone(v, false) also shows a view that was INVISIBLE.
   */
  public static <V extends View> V setGone( V view, boolean gone ) {
    if ( view != null ) {
      if ( gone ) {
        if ( View.GONE != view.getVisibility() )
          view.setVisibility( View.GONE );
      } else if ( view.getVisibility() != View.VISIBLE ) {
        view.setVisibility( View.VISIBLE );
      }
    }
    return view;
  }

  public static <V extends View> V setInvisible( V view, boolean invisible ) {
    if ( view != null ) {
      if ( invisible ) {
        if ( View.INVISIBLE != view.getVisibility() )
          view.setVisibility( View.INVISIBLE );
      } else if ( view.getVisibility() != View.VISIBLE ) {
        view.setVisibility( View.VISIBLE );
      }
    }
    return view;
  }

  private static boolean containView( View container, int childViewId ) {
    return container.findViewById( childViewId ) != null;
  }

  /**
   * Removes the view that findViewById finds for the id, and leaves the container as it is when
   * nothing matches.
   */
  public static ViewGroup removeCoverView( ViewGroup container, int coverViewId ) {
    if ( containView( container, coverViewId ) )
      container.removeView( container.findViewById( coverViewId ) );
    return container;
  }
}
