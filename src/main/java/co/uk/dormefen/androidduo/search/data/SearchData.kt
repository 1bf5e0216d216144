/*
 * Base search entry with a name, optional id and kind; name is open for overriding.
 */
package co.uk.dormefen.androidduo.search.data

open class SearchData(
    open val name: String,
    val id: String? = null,
    val type: SearchType
)
