package co.uk.dormefen.androidduo.search

/**
 * Bundle keys shared by whoever writes and reads these arguments.
 */
const val SEARCH_TERM_BUNDLE_PARAM = "search"
const val CATEGORIES_BUNDLE_PARAM = "cat"
const val TYPES_BUNDLE_PARAM = "type"
const val COMPANIES_LOAD_AMOUNT = 10
const val LOAD_AMOUNT = 20
