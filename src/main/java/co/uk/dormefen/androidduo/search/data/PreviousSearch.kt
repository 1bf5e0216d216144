/*
 * Specialises SearchData as a PREVIOUS entry whose id stays null.
 */
package co.uk.dormefen.androidduo.search.data

data class PreviousSearch(val prevSearch: String) : SearchData(prevSearch, type = SearchType.PREVIOUS)
