/*
 * Lists the three kinds of search entry that SearchData carries.
 */
package co.uk.dormefen.androidduo.search.data

enum class SearchType {
    PREVIOUS,
    COMPANY,
    LOCATION
}
