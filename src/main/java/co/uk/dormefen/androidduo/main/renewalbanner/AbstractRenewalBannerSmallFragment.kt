/*
 * Base for small renewal banners that get their data from a RenewalViewModel shared with the
 * parent fragment. When the view is created, it reuses banner data the model already holds, or it
 * asks the model to fetch and then observes the result. Either way, subclasses receive the terms
 * and the texts are bound. Subclasses can also open card purchase in renewal mode.
 */
package co.uk.dormefen.androidduo.main.renewalbanner

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.annotation.LayoutRes
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.cardpurchase.CardPurchaseActivity
import co.uk.dormefen.androidduo.databinding.IncludedRenewalBannerNotificationSmallBinding
import co.uk.dormefen.androidduo.main.renewalbanner.viewmodel.RenewalViewModel
import co.uk.dormefen.androidduo.services.screenWidth
import co.uk.dormefen.androidduo.services.renewalalert.BannerTextInformation
import co.uk.dormefen.androidduo.services.renewalalert.CardExpiryTerms

import dev.androidbroadcast.vbpd.viewBinding

abstract class AbstractRenewalBannerSmallFragment(
    @LayoutRes contentLayoutId: Int = R.layout.included_renewal_banner_notification_small
) : Fragment(contentLayoutId) {

    protected val notificationBinding by viewBinding(IncludedRenewalBannerNotificationSmallBinding::bind)

    /**
     * The model is scoped to the parent fragment, so sibling banners share one instance;
     * requireParentFragment throws if this fragment has no parent.
     */
    private val renewalViewModel: RenewalViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val currentValue = renewalViewModel.cardExpiryBannerInformation.value
        // Fetches only when the model holds no value yet. Otherwise the cached value is applied
        // once and no observer is added, so later changes are not picked up.
        if (currentValue == null) {
            renewalViewModel.fetchRenewalData()
            renewalViewModel.cardExpiryBannerInformation.observe(viewLifecycleOwner) { bannerData ->
                prepareButtonActions(bannerData.terms)
                bindValues(bannerData.textInformation)
            }
        } else {
            prepareButtonActions(currentValue.terms)
            bindValues(currentValue.textInformation)
        }

        view.updateLayoutParams { width = screenWidth() }
    }

    abstract fun prepareButtonActions(terms: CardExpiryTerms)

    protected open fun bindValues(textInfo: BannerTextInformation?) {
        // A null value keeps the layout's default texts.
        textInfo ?: return

        notificationBinding.bannerTitle.setText(textInfo.title)
        notificationBinding.includedRenewalBannerSmallBody.bannerText.setText(textInfo.text)
        notificationBinding.includedRenewalBannerSmallBody.bannerSubtitle.setText(textInfo.subtitle)
        notificationBinding.includedRenewalBannerSmallBody.renewButton.setText(textInfo.buttonText)
    }

    protected fun startCardPurchaseActivity() {
        // Does nothing when the fragment has no context, for example when it is detached.
        context?.let { context ->
            val intent = Intent(context, CardPurchaseActivity::class.java).apply {
                putExtra("isRegistration", false)
                putExtra("isRenewal", true)
                // SINGLE_TOP reuses a purchase activity that is already on top of the stack
                // instead of adding a copy.
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            startActivity(intent)
        }
    }
}
