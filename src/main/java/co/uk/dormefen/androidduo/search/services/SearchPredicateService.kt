/*
 * Decides whether a search text matches a filter by comparing word prefixes.
 */
package co.uk.dormefen.androidduo.search.services

class SearchPredicateService {

    /**
     * True when any search word starts, ignoring case, with any non-blank filter word; an empty
     * filter never matches.
     */
    fun searchName (search : String, filter : String) : Boolean {
        return search.split(" ")
            .map { part ->
                filter.isNotEmpty() && filter.split(" ")
                    .any { !it.isBlank() && part.startsWith(it, true) }
            }
            .contains(true)
    }
}
