package co.uk.dormefen.networkv4.client

const val BASE_URL_OPEN_STREET_MAP = "https://nominatim.openstreetmap.org/search"
/**
 * Template for String.format. The single %s takes the search text, which is not URL-encoded here.
 */
private const val OPEN_STREET_MAP_QUERIES = "?q=%s&format=json&addressdetails=1&countrycodes=gb&limit=200"
