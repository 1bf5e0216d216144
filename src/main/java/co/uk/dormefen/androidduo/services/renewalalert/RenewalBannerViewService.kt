/*
 * Decides whether a card-expiry renewal banner may be shown, and records its dismissal for each
 * expiry stage. requestBanner turns a card status into banner information and posts it to
 * bannerInfoLiveData, which canShowBanner and the no-argument dismiss read back later. Dismissal
 * flags live on one repository entity, which each method fetches, changes and writes back with
 * update. The three-argument dismiss also logs the interaction with a page and a click location.
 */
package co.uk.dormefen.androidduo.services.renewalalert

import androidx.lifecycle.MutableLiveData
import co.uk.dormefen.androidduo.repository.RenewalBannerRepository
import co.uk.dormefen.networkv4.globaldatas.card.status.CardStatusData
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RenewalBannerViewService: KoinComponent {
    /**
     * The collaborators are resolved lazily through Koin, so a missing definition fails on first
     * use, not at construction.
     */
    private val renewalBannerService: RenewalBannerService by inject()
    private val renewalBannerRepository: RenewalBannerRepository by inject()
    /**
     * Null until a posted value reaches the main thread; postValue is asynchronous, so value read
     * straight after requestBanner may still hold the older banner.
     */
    val bannerInfoLiveData: MutableLiveData<CardExpiryBannerInformation> = MutableLiveData()

    private val renewalBannerLoggingService: RenewalBannerLoggingService by inject()


    fun requestBanner(status: CardStatusData) {
        val bannerData = renewalBannerService.computeCardExpiryBannerInfo(status)
        bannerInfoLiveData.postValue(bannerData)
    }

    fun canShowBanner(): Boolean {
        // Flags are read fresh on every call, and with no banner posted the result is true.
        // Example: SEVEN_DAYS with is7DaysDismissed false gives !false = true.
        val entity = renewalBannerRepository.get()

        // the banner can be shown unless the current terms were already dismissed
        return !(bannerInfoLiveData.value?.let {
            when (it.terms) {
                // VALID counts as already dismissed, so it is never shown.
                CardExpiryTerms.VALID -> true
                CardExpiryTerms.THIRTY_DAYS -> entity.is30DaysDismissed
                CardExpiryTerms.FIFTEEN_DAYS -> entity.is15DaysDismissed
                CardExpiryTerms.SEVEN_DAYS -> entity.is7DaysDismissed
                CardExpiryTerms.RENEW_START_1_DAY -> entity.isRenewStart1DayDismissed
                CardExpiryTerms.RENEW_START_15_DAYS -> entity.isRenewStart15DaysDismissed
                CardExpiryTerms.RENEW_START_24_DAYS -> entity.isRenewStart24DaysDismissed
                else -> entity.largeOnLoginDismissed
            }
        } ?: true)
    }

    fun updateBannerDismissed() {
        // Does nothing when no banner has been posted yet, and never logs.
        bannerInfoLiveData.value?.let { updateBannerDismissed(it) }
    }

    fun updateBannerDismissed(bannerInfoData: CardExpiryBannerInformation): CardExpiryTerms {
        val entity = renewalBannerRepository.get()

        // Every branch reassigns the same value, so the return always equals bannerInfoData.terms,
        // even for terms that change nothing.
        var currentTerms = bannerInfoData.terms
        when (bannerInfoData.terms) {
            CardExpiryTerms.THIRTY_DAYS -> {
                // Each branch sets one dismissal flag on the fetched entity and then writes the
                // whole entity back.
                entity.set30DaysDismissed()
                renewalBannerRepository.update(entity)
                currentTerms = bannerInfoData.terms
            }
            CardExpiryTerms.FIFTEEN_DAYS -> {
                entity.set15DaysDismissed()
                renewalBannerRepository.update(entity)
                currentTerms = bannerInfoData.terms
            }
            CardExpiryTerms.SEVEN_DAYS -> {
                entity.set7DaysDismissed()
                renewalBannerRepository.update(entity)
                currentTerms = bannerInfoData.terms
            }
            CardExpiryTerms.RENEW_START_24_DAYS -> {
                entity.setRenew24DaysDismissed()
                renewalBannerRepository.update(entity)
                currentTerms = bannerInfoData.terms
            }
            CardExpiryTerms.RENEW_START_15_DAYS -> {
                entity.setRenew15DaysDismissed()
                renewalBannerRepository.update(entity)
                currentTerms = bannerInfoData.terms
            }
            CardExpiryTerms.RENEW_START_1_DAY -> {
                entity.setRenew1DayDismissed()
                renewalBannerRepository.update(entity)
                currentTerms = bannerInfoData.terms
            }

            // large on login show events
            CardExpiryTerms.ONE_DAY, CardExpiryTerms.EXPIRED, CardExpiryTerms.EXPIRED_THIRTY_DAYS_LEFT,
            CardExpiryTerms.EXPIRED_ONE_DAY_LEFT, CardExpiryTerms.RENEW_START_11_MONTHS,
            CardExpiryTerms.RENEW_START_32_DAYS-> {
                // These six terms share one flag, and canShowBanner checks that flag for every
                // term it doesn't list, so dismissing one hides all six.
                entity.setLargeOnLoginDismissed()
                renewalBannerRepository.update(entity)
                currentTerms = bannerInfoData.terms
            }
            else -> {
                //no-op
            }
        }

        return currentTerms
    }

    fun updateBannerDismissed(bannerInfoData: CardExpiryBannerInformation, page: String, clickLocation: String) {
        val previousTerms = bannerInfoData.terms
        val currentTerms = updateBannerDismissed(bannerInfoData)
        // The overload above returns the input's terms, so this holds and every call logs, even
        // for terms it leaves untouched.
        if (previousTerms == currentTerms) {
            renewalBannerLoggingService.logRenewalInteraction(
                bannerInfoData.terms.type,
                page,
                bannerInfoData.terms.stage,
                clickLocation
            )
        }
    }

    fun resetBannerDismissedData() {
        val entity = renewalBannerRepository.get()
        entity.reset()
        renewalBannerRepository.update(entity)
    }

    /**
     * Differs from the full reset only in calling resetOnLoginDismissed instead of reset.
     */
    fun resetOnLoginDismissedData() {
        val entity = renewalBannerRepository.get()
        entity.resetOnLoginDismissed()
        renewalBannerRepository.update(entity)
    }
}
