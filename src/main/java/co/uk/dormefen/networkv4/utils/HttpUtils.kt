/*
 * Holds the module-wide network settings that initNetwork fills in at startup and
 * HttpClientFactory reads, plus the timeout constants and the user-agent value sent with each
 * request.
 */
package co.uk.dormefen.networkv4.utils

import android.os.Build
import co.uk.dormefen.networkv4.globaldatas.BuildDataNetwork
import co.uk.dormefen.networkv4.globaldatas.useragent.UserAgent

var API_BASE_URL: String = ""

internal var VERSION = "0"
internal var ISDEBUG = false
private const val DEFAULT_TIMEOUT = 20L
const val SHORT_TIMEOUT = 3L
const val TIME_OUT_HEADER = "timeout"

private const val USER_AGENT_HEADER = "X-Duo-Useragent"
internal val USER_AGENT_VALUE get() = co.uk.dormefen.networkv4.globaldatas.useragent.UserAgent(
    VERSION,
    android.os.Build.MANUFACTURER,
    fudgeOSVersion()
)

/**
 * Releases of one or two characters are padded, e.g. "9" becomes "9.0.0" and "12" becomes
 * "12.0.0", while "8.1" stays as it is.
 */
private fun fudgeOSVersion() = if (Build.VERSION.RELEASE.length in 0..2) {
    Build.VERSION.RELEASE + ".0.0"
} else {
    Build.VERSION.RELEASE
}

internal var networkConnectionChecker: () -> Boolean = { false }

fun initNetwork(
    buildData: BuildDataNetwork,
    baseURL: String,
    connectionChecker: () -> Boolean
) {
    VERSION = buildData.version
    ISDEBUG = buildData.isDebug
    networkConnectionChecker = connectionChecker
    API_BASE_URL = baseURL
}
