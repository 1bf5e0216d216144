/*
 * Lists the display modes that SearchViewModel tests for, with OTHER as its default.
 */
package co.uk.dormefen.androidduo.search.viewmodel

enum class SearchMode {
    MAP,
    LIST,
    OTHER
}
