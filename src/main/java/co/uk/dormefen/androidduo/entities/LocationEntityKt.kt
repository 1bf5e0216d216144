/*
 * Name constants for the locations entity; each column value matches a LocationEntity property
 * name.
 */
package co.uk.dormefen.androidduo.entities

const val LOCATIONS_ENTITY = "locations"
const val LOCATIONS_ID = "id"
const val LOCATIONS_NAME = "name"
const val LOCATIONS_LATITUDE = "lat"
const val LOCATIONS_LONGITUDE = "lon"
const val LOCATIONS_COUNTRY = "country"
const val LOCATIONS_PRIORITY = "priority"
