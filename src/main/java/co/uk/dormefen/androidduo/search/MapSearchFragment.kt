package co.uk.dormefen.androidduo.search

/**
 * File-private key; changing this string changes the Bundle entry it names.
 */
private const val MAP_VIEW_BUNDLE_KEY = "MapViewBundleKey"
