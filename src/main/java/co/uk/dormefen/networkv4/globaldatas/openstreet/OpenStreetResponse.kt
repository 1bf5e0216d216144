/*
 * A list of OpenStreetResponseItem results. Each override below only forwards to the inherited
 * ArrayList method, so lookups and removals by element compare items with the data class's equals
 * on address, lat and lon.
 */
package co.uk.dormefen.networkv4.globaldatas.openstreet

class OpenStreetResponse : ArrayList<OpenStreetResponseItem>() {
    override fun contains(element: OpenStreetResponseItem): Boolean = super.contains(element)

    override fun indexOf(element: OpenStreetResponseItem): Int =
        super.indexOf(element)

    override fun lastIndexOf(element: OpenStreetResponseItem): Int =
        super.lastIndexOf(element)

    override fun remove(element: OpenStreetResponseItem): Boolean = super.remove(element)

    override fun removeAt(index: Int): OpenStreetResponseItem = super.removeAt(index)
}
