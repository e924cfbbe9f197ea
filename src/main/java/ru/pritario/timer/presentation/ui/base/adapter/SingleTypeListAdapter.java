/*
 * Shows an array of items with one row layout. getView inflates that layout only when no recycled
 * view is passed, prepares it through initialize with the ids from getChildViewIds, and then hands
 * the row and its item to the abstract update. Every setItems call replaces the whole array and
 * calls notifyDataSetChanged.
 */
package ru.pritario.timer.presentation.ui.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collection;

public abstract class SingleTypeListAdapter<V> extends TypeAdapter {

  private static final Object[] EMPTY = new Object[0];
  private Object[] items;
  private final int[] children;
  private final int layout;
  protected final LayoutInflater inflater;

  public SingleTypeListAdapter( Context context, int itemRes ) {
    this( LayoutInflater.from( context ), itemRes );
  }

  public SingleTypeListAdapter( Context context, int itemRes, Object[] items ) {
    this( LayoutInflater.from( context ), itemRes );
    setItems( items );
  }

  public SingleTypeListAdapter( Context context, int itemRes, Collection<?> items ) {
    this( LayoutInflater.from( context ), itemRes );
    setItems( items );
  }

  /**
   * getChildViewIds runs here exactly once, before the subclass constructor body has run; a null
   * result is stored as an empty array.
   */
  public SingleTypeListAdapter( LayoutInflater layoutInflater, int itemRes ) {
    inflater = layoutInflater;
    layout = itemRes;
    this.items = EMPTY;
    int[] contentIds = getChildViewIds();
    if ( contentIds == null ) contentIds = new int[0];
    children = contentIds;
  }

  public void setItems( Collection<?> objects ) {
    // Null and empty collections share the EMPTY array; otherwise toArray gives a fresh array.
    if ( objects == null || objects.isEmpty() ) setItems( EMPTY );
    else setItems( objects.toArray() );
  }

  public Object[] getItems() {
    return items;
  }

  /**
   * The given array is kept as it is, not copied, and getItems returns that same array.
   */
  public void setItems( Object[] objects ) {
    if ( objects != null ) items = objects;
    else items = EMPTY;
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return items.length;
  }

  @SuppressWarnings( "unchecked" )
  @Override
  public V getItem( int position ) {
    return ( V ) items[ position ];
  }

  @Override
  public long getItemId( int position ) {
    // The id is the item's hashCode, so two equal items get the same id.
    Object item = items[ position ];
    return item.hashCode();
  }

  protected View initialize( View view ) {
    return super.initialize( view, children );
  }

  /**
   * setCurrentView receives the row before the two-argument update runs, on every getView call.
   */
  protected void update( int position, View convertView, V item ) {
    setCurrentView( convertView );
    update( position, item );
  }

  protected abstract void update( int position, V item );

  /**
   * Удаление указанного элемента; по умолчанию ничего не делает
   *
   * @param item элемент адаптера на удаление
   */
  protected void removeItem( Object item ) {
  }

  @Override
  public View getView( int position, View convertView, ViewGroup parent ) {

    // A recycled row skips inflation and initialize and is only updated.
    if ( convertView == null ) {
      convertView = inflater.inflate( layout, null );
      convertView = initialize( convertView );
    }

    update( position, convertView, getItem( position ) );

    return convertView;
  }

  protected abstract int[] getChildViewIds();
}
