/*
 * Builds the flexible header's title and subtitle. When the showEventFlexibleTitle remote flag
 * reads true, both come from string resources looked up by key; otherwise they come from the given
 * Flexible's own title and subtitle.
 */
package co.uk.dormefen.androidduo.home.service

import co.uk.dormefen.androidduo.globaldatas.homepage.FlexibleHeaderData
import co.uk.dormefen.androidduo.main.home.service.IFlexibleHeaderTextService
import co.uk.dormefen.androidduo.services.data.FirebaseFlagProvider
import co.uk.dormefen.androidduo.utils.StringUtils
import co.uk.dormefen.kmmflagkit.SharedFeatureFlags
import co.uk.dormefen.kmmflagkit.asBool
import co.uk.dormefen.networkv4.globaldatas.homepage.Flexible

private const val FLEXIBLE_TITLE = "flexible_title"

private const val FLEXIBLE_SUBTITLE = "flexible_subtitle"

class FlexibleHeaderTextService : IFlexibleHeaderTextService {

    override suspend fun getFlexibleHeaderText(flexible: Flexible): FlexibleHeaderData {
        // A missing flag or a null asBool result is not equal to true, so either case falls
        // through to the Flexible's text.
        return if (FirebaseFlagProvider.provideFlag(SharedFeatureFlags.showEventFlexibleTitle)?.asBool() == true) {
            val title = StringUtils.getStringRes(FLEXIBLE_TITLE)
            val subTitle = StringUtils.getStringRes(FLEXIBLE_SUBTITLE)
            FlexibleHeaderData(title = title, subTitle = subTitle)
        } else {
            FlexibleHeaderData(title = flexible.title.asString, subTitle = flexible.subtitle.asString)
        }
    }
}
