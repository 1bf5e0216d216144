/*
 * Declares what a host of the mobile-number capture flow must supply: a NavController that may be
 * null, the navigation view model, a finish() hook, and two shared integer codes.
 */
package co.uk.dormefen.androidduo.main.mobilenumber

import androidx.navigation.NavController

import co.uk.dormefen.androidduo.main.mobilenumber.viewmodel.CaptureMobileNumberNavigationViewModel

interface CaptureMobileNumberNavigationAware {
    val navController: NavController?
    val captureMobileNumberNavigationViewModel: CaptureMobileNumberNavigationViewModel

    fun finish()

    companion object {
        const val REQUEST_CODE: Int = 4000
        const val RESULT_CODE_MOBILE_UPDATED: Int = 4001
    }
}
