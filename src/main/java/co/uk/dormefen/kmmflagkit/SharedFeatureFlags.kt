/*
 * Groups feature-flag key strings in one shared object; each public value spells its own property
 * name, and keys are plain, case-sensitive strings.
 */
package co.uk.dormefen.kmmflagkit

object SharedFeatureFlags {
    val hideMessageCount = "hideMessageCount"
    val hideBillboardBookmarks = "hideBillboardBookmarks"
    val showEventTeaser = "showEventTeaser"
    val eventTeaserDeeplink = "eventTeaserDeeplink"
    val showEventFlexibleTitle = "showEventFlexibleTitle"
    val showEventLanding = "showEventLanding"
    val shouldUseCognito = "shouldUseCognito"
    val showWebHomeContent = "showWebHomeContent"
    private val dummy = "DUMMY_FLAG_DO_NOT_CONSUME"
}
