/*
 * Final step of the set-up flow: when the view is created it starts a background check for absent
 * marketing consents, and the finish button asks the activity-shared set-up view model to complete
 * set-up. Once that callback fires, it shows a progress bar and hands the activity to the
 * post-login navigator.
 */
package co.uk.dormefen.androidduo.login.setup

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.databinding.FragmentSetUpOutroBinding
import co.uk.dormefen.androidduo.login.service.IPostLoginNavigatorService
import co.uk.dormefen.androidduo.login.setup.viewmodel.AppSetUpViewModel
import co.uk.dormefen.androidduo.marketingconsent.viewmodel.MarketingConsentRetrieveViewModel
import dev.androidbroadcast.vbpd.viewBindingFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class OutroSetUpFragment : Fragment(R.layout.fragment_set_up_outro) {

    /**
     * Scoped to the activity, so other fragments in the same activity share this instance.
     */
    private val setUpViewModel: AppSetUpViewModel by activityViewModel()
    private val postLoginNavigatorService: IPostLoginNavigatorService by inject()
    private val marketingConsentViewModel: MarketingConsentRetrieveViewModel by viewModel()
    private val viewBinding: FragmentSetUpOutroBinding by viewBindingFragment(FragmentSetUpOutroBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpFinishButton()
        // Tied to the view lifecycle, so the check is cancelled if the view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // Check for absent marketing consents
            marketingConsentViewModel.retrieveAbsent()
        }
    }

    private fun setUpFinishButton() {
        viewBinding.nextButton.setOnClickListener {
            // Disabled before finishing so repeated taps cannot start it twice; nothing here
            // re-enables it.
            viewBinding.nextButton.isEnabled = false
            setUpViewModel.finishSetup {
                // If the fragment is detached when the callback arrives, activity is null and
                // nothing happens.
                activity?.apply {
                    // Whichever thread runs the callback, the view change and navigation happen on
                    // the main thread.
                    runOnUiThread {
                        viewBinding.loadingProgressBar.root.visibility = View.VISIBLE
                        postLoginNavigatorService.navigateToPostLoginPageAndFinish(activity = this)
                    }
                }
            }
        }
    }
}
