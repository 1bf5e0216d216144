package co.uk.dormefen.androidduo.main.listitems.model

import co.uk.dormefen.networkv4.globaldatas.listitem.ListItemData

/**
 * Interface to allow the way that the system determines the ListItemData for any type of object to be extended.
 */
interface ListItemDataMappable {
    /**
     * Each implementing type decides for itself how it maps to list item data.
     */
    fun toListItemData(): ListItemData
}
