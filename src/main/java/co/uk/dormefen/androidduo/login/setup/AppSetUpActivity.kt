/*
 * Runs a paged setup flow after login. onCreate builds the page list once, from checks in the view
 * model and from biometric hardware support. If the list is empty it hands off to the post-login
 * navigator. Otherwise it attaches a ViewPager and tab dots that ignore touches. After that the
 * view model drives the flow: its current-page LiveData moves the pager and marks earlier dots as
 * selected, and its underage LiveData shows an alert that logs out when dismissed. The page list
 * must be assigned before the adapter reads it.
 */
package co.uk.dormefen.androidduo.login.setup

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.databinding.ActivitySetUpLoginBinding
import co.uk.dormefen.androidduo.login.service.IPostLoginNavigatorService
import co.uk.dormefen.androidduo.login.setup.viewmodel.AppSetUpViewModel
import co.uk.dormefen.androidduo.uiutils.BaseActivity
import dev.androidbroadcast.vbpd.viewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * App set up views including permissions and age verification
 */
class AppSetUpActivity :
    BaseActivity(R.layout.activity_set_up_login) {

    private val viewModel: AppSetUpViewModel by viewModel()
    private val viewBinding: ActivitySetUpLoginBinding by viewBinding(ActivitySetUpLoginBinding::bind)
    private val postLoginNavigatorService: IPostLoginNavigatorService by inject()

    private lateinit var listOfSetUpPages: List<Fragment>
    private lateinit var setUpPager: ViewPager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listOfSetUpPages = getListOfSetUpPages()

        // The progress bar is shown first and hidden only at the end of setUpAppSetup, so it stays
        // visible while the activity navigates away on the empty-list path.
        viewBinding.loadingProgressBar.root.visibility = View.VISIBLE
        if (listOfSetUpPages.isEmpty()) {
            postLoginNavigatorService.navigateToPostLoginPageAndFinish(this)
        } else {
            setUpAppSetup()
        }
    }

    private fun setUpAppSetup() {
        setUpPager = findViewById(R.id.pager)
        setUpPager.adapter = SetUpPagerAdapter(supportFragmentManager)
        viewBinding.tabDots.setupWithViewPager(setUpPager, true)
        // Prevent user touching tab dots
        val tabStrip: LinearLayout = viewBinding.tabDots.getChildAt(0) as LinearLayout
        for (i in 0 until tabStrip.childCount) {
            // Returning true consumes every touch, so tapping a dot cannot change the page; page
            // jumps come from the view model's current-page LiveData.
            tabStrip.getChildAt(i).setOnTouchListener { _, _ ->
                true
            }
        }
        viewModel.underage.observe(this) {
            showUnderageAlert()
        }
        observeCurrentPage()

        viewBinding.loadingProgressBar.root.visibility = View.GONE
    }

    private fun getListOfSetUpPages(): List<Fragment> {
        val listOfSetUpPages = mutableListOf<Fragment>()
        listOfSetUpPages.add(NotificationsSetUpFragment())
        if (viewModel.requiresDateOfBirth()) {
            listOfSetUpPages.add(DateOfBirthSetupFragment())
        }
        if (canShowBiometrics()) {
            listOfSetUpPages.add(BiometricsSetUpFragment())
        } else {
            // When the biometrics page is left out, the view model is told about it.
            viewModel.biometricsUnavailable()
        }
        // The introduction and outro pages are added only around at least one real step. For
        // example, notifications plus biometrics gives four pages: intro, notifications,
        // biometrics, outro.
        if (listOfSetUpPages.size > 0) {
            listOfSetUpPages.add(0, IntroductionSetUpFragment())
            listOfSetUpPages.add(OutroSetUpFragment())
        }
        return listOfSetUpPages
    }

    private fun showUnderageAlert() {
        // The positive button has no handler, so it only dismisses the dialog, and any dismissal
        // calls logOut.
        AlertDialog.Builder(this)
            .setTitle(R.string.app_setup_dob_title)
            .setMessage(R.string.app_setup_dob_underage_message)
            .setPositiveButton(R.string.button_proceed, null)
            .setOnDismissListener { logOut() }
            .show()
    }

    /**
     * The adapter indexes the activity's listOfSetUpPages directly, so the list must not change
     * once the pager is attached.
     */
    private inner class SetUpPagerAdapter(fragmentManager: FragmentManager) :
        FragmentPagerAdapter(fragmentManager) {

        override fun getItem(position: Int): Fragment {
            return listOfSetUpPages[position]
        }

        override fun getCount(): Int {
            return listOfSetUpPages.size
        }
    }

    /**
     * Only missing or unavailable hardware hides the biometrics page; other results from
     * canAuthenticate still show it.
     */
    private fun canShowBiometrics(): Boolean =
        BiometricManager.from(this).canAuthenticate().let {
            it != BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE && it != BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
        }

    private fun observeCurrentPage() {
        viewModel.currentPageLiveData.observe(this) { page: Int ->
            if (page > 0) {
                jumpToPage(page)
                val tabStrip: LinearLayout = viewBinding.tabDots.getChildAt(0) as LinearLayout
                for (i in 0 until page) {
                    tabStrip.getChildAt(i).isSelected = true
                }
            }
        }
    }

    private fun jumpToPage(page: Int) {
        setUpPager.currentItem = page
    }
}
