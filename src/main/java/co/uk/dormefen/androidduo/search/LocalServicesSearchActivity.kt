package co.uk.dormefen.androidduo.search

/**
 * Two characters, the same minimum that currentSearch in LocationSearchTermListFragment applies.
 */
private const val SEARCH_MIN_LENGTH = 2
