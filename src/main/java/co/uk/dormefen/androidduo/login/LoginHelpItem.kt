package co.uk.dormefen.androidduo.login

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.repository.BuildVariant
import co.uk.dormefen.androidduo.repository.ifElseVariant

/**
 * The help pages offered on the login screen. Each names the page layout that
 * LoginHelpItemsActivity shows, its toolbar title and the analytics event logged on opening it.
 * The DDS variant has its own about and security tips pages.
 */
enum class LoginHelpItem(
    private val defaultLayoutId: Int,
    private val ddsLayoutId: Int,
    @StringRes val titleId: Int,
    val event: AnalyticsEvent,
) {
    About(
        R.layout.activity_help_about_service,
        R.layout.activity_help_about_service_dds,
        R.string.help_about_title,
        AnalyticsEvent.HelpAbout,
    ),
    Security(
        R.layout.activity_help_security_tips,
        R.layout.activity_help_security_tips_dds,
        R.string.help_security_tips_title,
        AnalyticsEvent.HelpSecurityTips,
    ),
    Eligibility(
        R.layout.activity_help_eligibility,
        R.layout.activity_help_eligibility,
        R.string.help_eligibility_title,
        AnalyticsEvent.HelpEligible,
    ),
    Covenant(
        R.layout.activity_help_covenant,
        R.layout.activity_help_covenant,
        R.string.help_covenant_title,
        AnalyticsEvent.HelpCovenant,
    ),
    Business(
        R.layout.activity_help_add_business,
        R.layout.activity_help_add_business,
        R.string.help_add_business_title,
        AnalyticsEvent.HelpAddYourBusiness,
    );

    @get:LayoutRes
    val layoutId: Int
        get() = ifElseVariant(BuildVariant.DDS, ddsLayoutId, defaultLayoutId)
}
