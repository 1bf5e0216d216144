package co.uk.dormefen.networkv4.globaldatas

/**
 * The app build that the network layer reports: initNetwork copies version and isDebug into the request headers'
 * settings.
 */
data class BuildDataNetwork(val version: String, val isDebug: Boolean)
