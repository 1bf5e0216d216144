/*
 * Hosts the company and offer screens in one navigation graph and adjusts the shared toolbar for
 * each destination. On first creation it forwards a deep link from the DEEPLINK_TO_OFFER extra to
 * the navigation controller. On each resume it checks the stored token on an IO thread, applying
 * the UI mode when the token is valid and logging out otherwise. Its CompanyOfferViewModel is the
 * same instance CompanyFragment gets through activityViewModel.
 */
package co.uk.dormefen.androidduo.main.companyoffer

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.Navigation
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.main.companyoffer.viewmodel.CompanyOfferViewModel
import co.uk.dormefen.androidduo.uiutils.BaseActivity
import co.uk.dormefen.androidduo.uiutils.safeNavigateToDeepLink
import co.uk.dormefen.androidduo.utils.setUIMode
import co.uk.dormefen.networkv4.services.ITokenService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CompanyOfferActivity : BaseActivity(R.layout.activity_company_offer) {

    private val companyOfferViewModel: CompanyOfferViewModel by viewModel()

    private var navController: NavController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navController =
            Navigation.findNavController(this, R.id.company_offer_navigation)
        // Runs only on a fresh start; after recreation the navigation controller restores its own
        // back stack, so replaying the link would add a second copy.
        if (savedInstanceState == null) handleDeepLink(intent)
        handleNavigation(findViewById(R.id.company_offer_activity_toolbar))
    }

    private fun handleNavigation(companyOfferActivityToolbar: Toolbar?) =
        navController?.addOnDestinationChangedListener { innerNavController, destination, _ ->
            companyOfferActivityToolbar?.apply {
                // Destinations not listed here leave the toolbar as the previous destination set
                // it. The company and offer screens hide it, and CompanyFragment uses its own
                // companyToolbar.
                when (destination.id) {
                    R.id.createSavingFragment -> {
                        visibility = View.VISIBLE
                        // The title comes from the company data in the shared view model and is
                        // null if that data has not loaded yet.
                        title = companyOfferViewModel.companyDataLive.value?.name?.asString
                        setNavigationOnClickListener {
                            innerNavController.navigateUp()
                        }
                    }
                    R.id.to_vaultSingleFragment -> {
                        visibility = View.VISIBLE
                        title = getString(R.string.vault_voucher_title)
                        setNavigationOnClickListener {
                            innerNavController.navigateUp()
                        }
                    }
                    R.id.vaultTermsAndConditionsFragment -> {
                        visibility = View.VISIBLE
                        title = getString(R.string.terms_and_conditions_label)
                        setNavigationOnClickListener {
                            innerNavController.navigateUp()
                        }
                    }
                    R.id.companyFragment2, R.id.offerFragment -> {
                        visibility = View.GONE
                    }
                    R.id.termsAndConditionsFragment -> {
                        visibility = View.VISIBLE
                        title = getString(R.string.terms_and_conditions_label)
                        setNavigationOnClickListener {
                            innerNavController.navigateUp()
                        }
                    }
                }
            }
        }

    private fun handleDeepLink(intent: Intent?) {
        // A missing intent, missing extras or absent key leaves the graph at its start
        // destination.
        intent?.extras?.getString(DEEPLINK_TO_OFFER)?.let {
            navController?.safeNavigateToDeepLink(Uri.parse(it))
        }
    }

    override fun doOnResume() {
        // isTokenValid is called on an IO thread; only setUIMode is moved back to the UI thread,
        // while logOut is called from the IO coroutine.
        CoroutineScope(Dispatchers.IO).launch {
            // Resolves the token service through Koin outside of any scope component
            val tokenService = object : KoinComponent {
                val value: ITokenService by inject()
            }.value
            if (tokenService.isTokenValid()) runOnUiThread {
                setUIMode(this@CompanyOfferActivity)
            } else logOut()
        }
    }
}

/**
 * Holds the same string as DESTINATION_OFFER; CompanyFragment reads the presence of this extra as
 * a reason not to show its loading error.
 */
const val DEEPLINK_TO_OFFER = "toOffer"
