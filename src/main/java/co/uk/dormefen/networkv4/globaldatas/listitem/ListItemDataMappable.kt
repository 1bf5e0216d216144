package co.uk.dormefen.networkv4.globaldatas.listitem

/**
 * Interface for data classes that can be converted to ListItemData
 */
interface ListItemDataMappable {
    /**
     * Implementations decide which of their fields fill id, name and image URLs.
     */
    fun toListItemData(): ListItemData
}
