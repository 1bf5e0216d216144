/*
 * File-private view-type codes, 0 for items and 1 for the empty placeholder.
 */
package co.uk.dormefen.androidduo.main.listitems.adapter

private const val VIEW_TYPE_ITEM: Int = 0

private const val VIEW_TYPE_EMPTY: Int = 1
