/*
 * Chooses which card-expiry or renewal-progress banner to show, and builds its localized texts, by
 * comparing card dates with an injected end-of-today timestamp. The card-status entry point routes
 * on status. Renewal-in-progress statuses go to the renewal-start ladder, and active or expired
 * cards go to the expiry ladder. Anything else, or null data or dates, gives a plain VALID result.
 * Each ladder is an if-else chain tested from the nearest time window outward, so the first match
 * wins and reordering changes results. The day counts in the texts come from helpers that read the
 * device clock directly, not endOfToday.
 */
package co.uk.dormefen.androidduo.services.renewalalert

import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.di.KoinConstantQualifier
import co.uk.dormefen.androidduo.globaldatas.card.status.isCardValid
import co.uk.dormefen.androidduo.utils.ContextApiProvider
import co.uk.dormefen.androidduo.utils.isAfter
import co.uk.dormefen.androidduo.utils.isBefore
import co.uk.dormefen.networkv4.globaldatas.card.status.CardStatusData
import co.uk.dormefen.networkv4.globaldatas.card.status.CardStatusValue
import co.uk.dormefen.networkv4.utils.DateTime
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.qualifier
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class RenewalBannerService : KoinComponent {

    /**
     * Reference instant for every window comparison; Koin's inject delegate resolves it lazily on
     * first read and then keeps that value for this instance.
     */
    private val endOfToday: Long by inject(KoinConstantQualifier.EndOfToday.qualifier)
    /**
     * Supplies every banner string; format arguments are filled either through String.format or
     * through getString with arguments.
     */
    private val context: ContextApiProvider by inject()

    /**
     * A card flagged isOnlyCard never gets a renewal banner, whatever its in-progress status.
     */
    fun computeCardExpiryBannerInfo(cardData: CardStatusData?): CardExpiryBannerInformation {
        if (cardData == null) return CardExpiryBannerInformation(CardExpiryTerms.VALID)
        val status = cardData.status
        return when (status) {
            CardStatusValue.CARD_PROCESS_INITIATED -> {
                if (cardData.isOnlyCard) {
                    CardExpiryBannerInformation(CardExpiryTerms.VALID)
                } else {
                    computeRenewalStartedBannerInfo(cardData.applicationStartIso)
                }
            }
            // Unlike CARD_PROCESS_INITIATED, these statuses also check paid, so a paid application
            // shows no banner.
            CardStatusValue.ID_SUBMITTED, CardStatusValue.ID_APPROVED -> {
                if (cardData.isOnlyCard) {
                    CardExpiryBannerInformation(CardExpiryTerms.VALID)
                } else {
                    if (cardData.paid) CardExpiryBannerInformation(CardExpiryTerms.VALID) else computeRenewalStartedBannerInfo(
                        cardData.applicationStartIso
                    )
                }
            }
            // Only these two statuses reach the expiry ladder.
            CardStatusValue.CARD_EXPIRED, CardStatusValue.ACTIVE -> {
                computeCardExpiryBannerInfo(cardData.expiresIso)
            }
            else -> CardExpiryBannerInformation(CardExpiryTerms.VALID)
        }
    }

    private fun computeRenewalStartedBannerInfo(renewalStart: DateTime?): CardExpiryBannerInformation {
        // A missing start date means no banner rather than an error.
        if (renewalStart == null) return CardExpiryBannerInformation(CardExpiryTerms.VALID)
        return computeRenewalStartedBannerInfo(renewalStart.asTimeInMillis())
    }

    /**
     * Windows count time elapsed from renewalStart to endOfToday: under 15 days gives
     * RENEW_START_1_DAY, under 24 gives RENEW_START_15_DAYS, under 31 gives RENEW_START_24_DAYS,
     * then up to 11 months RENEW_START_32_DAYS, and after that RENEW_START_11_MONTHS. Example: a
     * start 20 days before endOfToday fails the 15-day test and passes the 24-day one.
     */
    private fun computeRenewalStartedBannerInfo(renewalStart: Long): CardExpiryBannerInformation {
        val savedCardDetailsExpiration = Calendar.getInstance().apply { timeInMillis = renewalStart }

        // Calendar.add clamps to the month's last day, so a start on 31 March moves to 28 or 29
        // February of the next year.
        savedCardDetailsExpiration.add(Calendar.MONTH, 11)
        return if ((FIFTEEN_DAYS_IN_MILLIS + renewalStart).isAfter(endOfToday)) {
            CardExpiryBannerInformation(
                CardExpiryTerms.RENEW_START_1_DAY, getRenewContinueSmallBannerText()
            )
        } else if ((TWENTY_FOUR_DAYS_IN_MILLIS + renewalStart).isAfter(endOfToday)) {
            CardExpiryBannerInformation(
                CardExpiryTerms.RENEW_START_15_DAYS, getRenewContinueSmallBannerText()
            )
        } else if ((THIRTY_ONE_DAYS_IN_MILLIS + renewalStart).isAfter(endOfToday)) {
            CardExpiryBannerInformation(
                CardExpiryTerms.RENEW_START_24_DAYS, getRenewContinueSmallBannerText()
            )
        } else {
            if (savedCardDetailsExpiration.isAfter(endOfToday)) {
                CardExpiryBannerInformation(
                    CardExpiryTerms.RENEW_START_32_DAYS,
                    BannerTextInformation(
                        context.getString(R.string.renew_banner_continue_title),
                        context.getString(R.string.renew_banner_large_31_days_continue_subtitle),
                        context.getString(R.string.renew_banner_large_31_days_continue_text),
                        context.getString(R.string.renew_banner_complete_renewal_button)
                    )
                )
            } else {
                // A value of 1 selects the singular subtitle below; any other count is formatted
                // into the plural one.
                var daysRemaining = getRenewDifferenceInDays(renewalStart)
                CardExpiryBannerInformation(
                    CardExpiryTerms.RENEW_START_11_MONTHS, BannerTextInformation(
                        context.getString(R.string.renew_banner_small_continue_miss_out),
                        if (daysRemaining == 1) context.getString(R.string.renew_banner_large_1_day_left_continue_subtitle) else String.format(
                            context.getString(R.string.renew_banner_large_11_months_continue_subtitle),
                            daysRemaining
                        ),
                        context.getString(R.string.renew_banner_large_11_months_continue_text),
                        context.getString(R.string.renew_banner_complete_renewal_button)
                    )
                )
            }
        }
    }

    private fun computeCardExpiryBannerInfo(expiry: DateTime?): CardExpiryBannerInformation {
        // A missing expiry date yields VALID, the same result as a card with no data.
        if (expiry == null) return CardExpiryBannerInformation(CardExpiryTerms.VALID)
        return computeCardExpiryBannerInfo(expiry.asCalendar())
    }

    fun computeCardExpiryBannerInfo(expiry: Calendar): CardExpiryBannerInformation {
        // Cloned so that adding two years leaves the caller's Calendar untouched.
        val hardExpiry = expiry.clone() as Calendar
        hardExpiry.add(Calendar.YEAR, 2)

        // Computed before the checks because getExpiryDifferenceInDays moves expiry, in place, to
        // 23:59:59 of its own day. Every comparison below, and the caller's Calendar, see that
        // adjusted time, while hardExpiry, cloned earlier, keeps the original time.
        val daysDiff = getExpiryDifferenceInDays(expiry).toString()

        // isCardValid is tested first, so any card it accepts gets no banner. The pre-expiry
        // windows follow: more than 15 days past endOfToday gives THIRTY_DAYS, more than 7 gives
        // FIFTEEN_DAYS, more than 1 gives SEVEN_DAYS, and any time after endOfToday gives ONE_DAY.
        // Example: an expiry 10 days after endOfToday lands in FIFTEEN_DAYS.
        return if (isCardValid(expiry)) {

            CardExpiryBannerInformation(CardExpiryTerms.VALID)
        } else if (expiry.isAfter(endOfToday + FIFTEEN_DAYS_IN_MILLIS)) {
            val bannerText = BannerTextInformation(
                context.getString(R.string.renewal_banner_pre_expire_title),
                String.format(context.getString(R.string.renewal_banner_days_left_title), daysDiff),
                String.format(context.getString(R.string.renewal_banner_pre_expire_30_days_text), daysDiff),
                context.getString(R.string.renewal_banner_now_button)
            )
            CardExpiryBannerInformation(CardExpiryTerms.THIRTY_DAYS, bannerText)
        } else if (expiry.isAfter(endOfToday + SEVEN_DAYS_IN_MILLIS)) {
            val bannerText = BannerTextInformation(
                context.getString(R.string.renewal_banner_pre_expire_title),
                String.format(context.getString(R.string.renewal_banner_days_left_title), daysDiff),
                context.getString(R.string.renewal_banner_pre_expire_15_days_start_text),
                context.getString(R.string.renewal_banner_now_button)
            )
            CardExpiryBannerInformation(CardExpiryTerms.FIFTEEN_DAYS, bannerText)
        } else if (expiry.isAfter(endOfToday + ONE_DAY_IN_MILLIS)) {
            val bannerText = BannerTextInformation(
                context.getString(R.string.renewal_banner_pre_expire_title),
                String.format(context.getString(R.string.renewal_banner_days_left_title), daysDiff),
                context.getString(R.string.renewal_banner_pre_expire_7_days_start_text),
                context.getString(R.string.renewal_banner_now_button)
            )
            CardExpiryBannerInformation(CardExpiryTerms.SEVEN_DAYS, bannerText)
        } else if (expiry.isAfter(endOfToday)) {
            val bannerText = BannerTextInformation(
                context.getString(R.string.renewal_banner_pre_expire_title),
                String.format(
                    context.getString(R.string.renewal_banner_pre_expiry_1_day_left_title),
                    daysDiff
                ),
                context.getString(R.string.renewal_banner_pre_expire_1_day_start_text),
                context.getString(R.string.renewal_banner_my_blc_button)
            )
            CardExpiryBannerInformation(CardExpiryTerms.ONE_DAY, bannerText)
        } else if (endOfToday.isBefore(hardExpiry.timeInMillis - THIRTY_DAYS_IN_MILLIS)) {
            val bannerText = BannerTextInformation(
                context.getString(R.string.renewal_banner_expired_title),
                context.getString(R.string.renewal_banner_expired_subtitle, daysDiff),
                context.getString(R.string.renewal_banner_expired_start_text, daysDiff),
                context.getString(R.string.renewal_banner_my_blc_button)
            )
            CardExpiryBannerInformation(CardExpiryTerms.EXPIRED, bannerText)
        } else if (endOfToday.isBefore(hardExpiry.timeInMillis - ONE_DAY_IN_MILLIS)) {
            val bannerText = BannerTextInformation(
                context.getString(R.string.renewal_banner_post_expired_title),
                String.format(
                    context.getString(R.string.renewal_banner_post_30_expired_subtitle),
                    daysDiff
                ),
                context.getString(R.string.renewal_banner_post_expired_text),
                context.getString(R.string.renewal_banner_my_blc_button)
            )
            CardExpiryBannerInformation(CardExpiryTerms.EXPIRED_THIRTY_DAYS_LEFT, bannerText)
        } else if (endOfToday.isAfter(hardExpiry.timeInMillis - ONE_DAY_IN_MILLIS)) {
            val bannerText = BannerTextInformation(
                context.getString(R.string.renewal_banner_post_expired_title),
                context.getString(R.string.renewal_banner_post_1_expired_subtitle),
                context.getString(R.string.renewal_banner_post_expired_text),
                context.getString(R.string.renewal_banner_my_blc_button)
            )
            CardExpiryBannerInformation(CardExpiryTerms.EXPIRED_ONE_DAY_LEFT, bannerText)
        } else {

            // Reached only when endOfToday is neither before nor after hardExpiry minus one day.
            CardExpiryBannerInformation(CardExpiryTerms.VALID)
        }

    }

    /**
     * While expiry lies ahead of today, this returns the days until expiry. Otherwise it returns
     * the days from the date two years before today to expiry, a count that falls toward
     * hardExpiry. Each side is set to 23:59:59, converted with toDays (which truncates), and then
     * subtracted, and abs makes the first case positive. Example: an expiry 5 days ahead gives
     * |−5| = 5, and one 100 days ago gives about 630. The argument is modified in place.
     */
    private fun getExpiryDifferenceInDays(aExpiryValue: Calendar): Int {
        aExpiryValue.set(
            aExpiryValue[Calendar.YEAR],
            aExpiryValue[Calendar.MONTH],
            aExpiryValue[Calendar.DAY_OF_MONTH],
            23,
            59,
            59
        )
        val expiryDateDays = TimeUnit.MILLISECONDS.toDays(aExpiryValue.timeInMillis)
        val today = Calendar.getInstance()
        today.set(today[Calendar.YEAR], today[Calendar.MONTH], today[Calendar.DAY_OF_MONTH], 23, 59, 59)
        val todayDays = TimeUnit.MILLISECONDS.toDays(today.timeInMillis)
        val yearAgo = Calendar.getInstance()
        yearAgo.set(
            today[Calendar.YEAR] - 2,
            today[Calendar.MONTH],
            today[Calendar.DAY_OF_MONTH],
            23,
            59,
            59
        )
        val yearAgoDays = TimeUnit.MILLISECONDS.toDays(yearAgo.timeInMillis)
        var differenceInDays = if (today.before(aExpiryValue)) {
            todayDays - expiryDateDays
        } else {
            expiryDateDays - yearAgoDays
        }.toInt()
        differenceInDays = abs(differenceInDays)
        return differenceInDays
    }

    /**
     * Counts the days from the date one year before now, at 23:59:59, to aRenewValue, which
     * matches the days left until the start's first anniversary. toDays truncates, and any result
     * below 1, including a start more than a year ago, is raised to 1. Example: a start 340 days
     * ago in a 365-day year gives 24 or 25, depending on the time of day.
     */
    private fun getRenewDifferenceInDays(aRenewValue: Long): Int {
        val yearAgo = Calendar.getInstance()
        yearAgo.set(
            yearAgo[Calendar.YEAR] - 1,
            yearAgo[Calendar.MONTH],
            yearAgo[Calendar.DAY_OF_MONTH],
            23,
            59,
            59
        )
        val differenceInDays: Long = TimeUnit.MILLISECONDS.toDays(aRenewValue - yearAgo.timeInMillis)
        return if (differenceInDays.toInt() < 1) 1 else differenceInDays.toInt()
    }

    /**
     * Shared by the three earliest renewal windows, which differ only in their CardExpiryTerms
     * value.
     */
    private fun getRenewContinueSmallBannerText() = BannerTextInformation(
        context.getString(R.string.renew_banner_continue_title),
        context.getString(R.string.renew_banner_small_continue_miss_out),
        context.getString(R.string.renew_banner_small_continue_text),
        context.getString(R.string.renew_banner_complete_renewal_button)
    )

    /**
     * Day spans in milliseconds at 86,400,000 per day, for example 15 × 86,400,000 =
     * 1,296,000,000. Unlike the Calendar arithmetic used for months and years, they ignore
     * daylight-saving shifts.
     */
    companion object {
        private const val FIFTEEN_DAYS_IN_MILLIS = 1296000000L
        private const val ONE_DAY_IN_MILLIS = 86400000L
        private const val SEVEN_DAYS_IN_MILLIS = 604800000L
        private const val THIRTY_DAYS_IN_MILLIS = 2592000000L
        private const val THIRTY_ONE_DAYS_IN_MILLIS = 2678400000L
        private const val TWENTY_FOUR_DAYS_IN_MILLIS = 2073600000L
    }

}
