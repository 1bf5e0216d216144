/*
 * Runs a paged two-factor setup wizard with one page per string in the two_factor_wizard array,
 * shown in a NonSwipingViewPager. The pages share this activity's view model and send their button
 * clicks to it. The activity observes the view model's state: Next moves the pager forward one
 * page and Done closes the activity.
 */
package co.uk.dormefen.androidduo.main.account.securitypreferences.twofactor

import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.main.account.securitypreferences.twofactor.viewmodel.TwoFactorWizardViewModel
import co.uk.dormefen.androidduo.uiutils.BaseActivity
import co.uk.dormefen.androidduo.uiutils.NonSwipingViewPager
import org.koin.androidx.viewmodel.ext.android.viewModel

class TwoFactorWizardActivity : BaseActivity() {
    /**
     * Created at activity scope. The pages reach this same instance through activityViewModel, so
     * their clicks drive the observer below.
     */
    private val viewModel: TwoFactorWizardViewModel by viewModel()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen bounds, so the wizard can
        // draw under the system bars.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        setContentView(R.layout.activity_2fa_wizard)
        setUpObserver()

        val titles = resources.getStringArray(R.array.two_factor_wizard)

        findViewById<NonSwipingViewPager>(R.id.pager).adapter =
            TwoFactorWizardPagerAdapter(titles, supportFragmentManager)
    }


    fun setUpObserver() {
        viewModel.state.observe(this) { state ->
            when (state) {
                TwoFactorWizardViewModel.State.Done -> finish()
                // Moves one page forward with animation. For example, with three titles, Next on
                // page 1 shows page 2.
                TwoFactorWizardViewModel.State.Next -> findViewById<NonSwipingViewPager>(R.id.pager).setCurrentItem(
                    findViewById<NonSwipingViewPager>(R.id.pager).currentItem + 1, true
                )
            }
        }
    }

    private class TwoFactorWizardPagerAdapter(
        private val strings: Array<String>,
        fragmentManager: FragmentManager
    ) : FragmentPagerAdapter(
        fragmentManager
    ) {
        override fun getItem(position: Int): Fragment {
            // Only the final position is flagged as last. With three titles, position 2 gets true
            // and positions 0 and 1 get false.
            return TwoFactorWizardFragment(strings[position], position == strings.size - 1)
        }

        override fun getCount(): Int {
            return strings.size
        }
    }
}
