/*
 * Receives a row's position and data object when the row is clicked.
 */
package ru.pritario.droidtools.library.list.adapter

interface BinderItemClickListener<D> {

    fun onItemClick(position: Int, dataObject: D)
}
