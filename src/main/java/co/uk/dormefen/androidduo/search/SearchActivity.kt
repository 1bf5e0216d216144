package co.uk.dormefen.androidduo.search

/**
 * Length threshold in characters for search input.
 */
private const val SEARCH_MIN_LENGTH = 2
