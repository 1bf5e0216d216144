package co.uk.dormefen.androidduo.main.mobilenumber

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.databinding.ActivityCaptureMobileNumberBinding
import co.uk.dormefen.androidduo.main.mobilenumber.viewmodel.CaptureMobileNumberNavigationViewModel
import co.uk.dormefen.androidduo.main.mobilenumber.viewmodel.CaptureMobileNumberViewModel
import co.uk.dormefen.androidduo.uiutils.BaseActivity
import co.uk.dormefen.networkv4.utils.Result
import dev.androidbroadcast.vbpd.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Hosts the mobile number capture flow (CaptureMobileNumberFragment, then the country list).
 * The intent extras, with the [CaptureMobileNumberMode] under "EXTRA_KEY_MODE", are the start
 * arguments of the flow. A saved number sets the result
 * [CaptureMobileNumberNavigationAware.RESULT_CODE_MOBILE_UPDATED].
 */
class CaptureMobileNumberActivity :
    BaseActivity(R.layout.activity_capture_mobile_number),
    CaptureMobileNumberNavigationAware {
    private val viewBinding by viewBinding(ActivityCaptureMobileNumberBinding::bind)

    override var navController: NavController? = null

    override val captureMobileNumberNavigationViewModel: CaptureMobileNumberNavigationViewModel by viewModel()
    private val captureMobileNumberViewModel: CaptureMobileNumberViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(viewBinding.toolbar)

        navController = (supportFragmentManager.findFragmentById(R.id.capture_mobile_number_host_fragment) as NavHostFragment)
            .navController.also {
                it.setGraph(R.navigation.capture_mobile_number_navigation, intent.extras)
                NavigationUI.setupWithNavController(viewBinding.toolbar, it)
            }

        captureMobileNumberViewModel.completion.observe(this) { result ->
            if (result is Result.Success && result.value is CaptureMobileNumberViewModel.UserProfileAction.Updated) {
                setResult(CaptureMobileNumberNavigationAware.RESULT_CODE_MOBILE_UPDATED)
            }
        }
        setUpNavigationObserver(this)
    }
}

/**
 * Follows the destinations posted to the capture flow's navigation view model: the country list
 * is opened through the given action, and the flow's end finishes the host.
 */
fun <T> setUpNavigationObserver(host: T) where T : LifecycleOwner, T : CaptureMobileNumberNavigationAware {
    host.captureMobileNumberNavigationViewModel.destination.observe(host) { destination ->
        when (destination) {
            is CaptureMobileNumberNavigationViewModel.Destination.SelectCountry ->
                host.navController?.navigate(destination.navigationActionId)
            CaptureMobileNumberNavigationViewModel.Destination.Done -> host.finish()
        }
    }
}
