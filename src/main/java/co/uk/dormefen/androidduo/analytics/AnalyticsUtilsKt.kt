/*
 * Top-level wrappers that pass each logEvent overload to the matching AnalyticsUtils.log call,
 * visible to Java as the AnalyticsUtilsKt class.
 */
@file:JvmName("AnalyticsUtilsKt")

package co.uk.dormefen.androidduo.analytics

fun logEvent(event: AnalyticsEvent, vararg params: Pair<AnalyticsParameter, Any>) =
    AnalyticsUtils.log(event, *params)

fun logEvent(
    event: AnalyticsEvent,
    throwable: Throwable,
    vararg params: Pair<AnalyticsParameter, Any>
) = AnalyticsUtils.log(event, throwable, *params)

fun logEvent(event: String, params: Map<String, Any>) = AnalyticsUtils.log(event, params)
