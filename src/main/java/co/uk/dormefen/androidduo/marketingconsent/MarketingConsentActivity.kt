/*
 * Hosts a two-page pager (info, then manage) and moves it whenever the shared view model's
 * navigation LiveData changes, finishing the activity once any result is posted. The pages list
 * must be filled before the adapter is set, since the adapter reads it on getCount and getItem.
 */
package co.uk.dormefen.androidduo.marketingconsent

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.extensions.onBackPressedCallback
import co.uk.dormefen.androidduo.marketingconsent.viewmodel.MarketingConsentUpdateViewModel
import co.uk.dormefen.androidduo.uiutils.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MarketingConsentActivity : BaseActivity() {

    private val viewModel: MarketingConsentUpdateViewModel by viewModel { parametersOf(true) }

    private lateinit var setUpPager: ViewPager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_marketing_consent)

        pages =  listOf<Fragment>(MarketingConsentInfoFragment(),
            MarketingConsentManageFragment()
        )
        setUpPager = findViewById(R.id.pager)
        setUpPager.adapter = MarketingConsentPagerAdapter(supportFragmentManager)

        onBackPressedCallback(this) {
            onBackPressedAction()
        }

        // Destination ordinals are used directly as pager positions, so the enum's declaration
        // order must match the order of the pages list.
        viewModel.navigation.observe(this) { destination ->
            setUpPager.currentItem = destination.ordinal
        }

        viewModel.result.observe(this) {
            finish()
        }
    }

    /**
     * Returns to page 0 only when navigation holds Manage; any other value, including null before
     * the first post, leaves the pager alone. The navigation value itself is not changed here, so
     * it still reads Manage afterwards.
     */
    internal fun onBackPressedAction() {
        val value = viewModel.navigation.value
        if (value == MarketingConsentUpdateViewModel.MarketingConsentDestination.Manage) {
            setUpPager.currentItem = 0
        }
    }

    private inner class MarketingConsentPagerAdapter(fragmentManager: FragmentManager) :
        FragmentPagerAdapter(fragmentManager) {

        override fun getItem(position: Int): Fragment = pages[position]

        override fun getCount(): Int = pages.size
    }

    /**
     * Declared here but assigned in onCreate; reading it before then throws.
     */
    private lateinit var pages: List<Fragment>
}
