/*
 * Base for list entries that have a display name and a mutable selected flag, which starts
 * unselected.
 */
package co.uk.dormefen.networkv4.globaldatas.lookups

abstract class FilterableListItem(private var selected: Boolean = false) {

    fun selectItem() {
        selected = true
    }

    fun deselectItem() {
        selected = false
    }

    fun isSelected(): Boolean = selected

    abstract fun getName(): String
}
