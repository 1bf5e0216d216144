/*
 * Hosts the main toolbar and the navigation graph for the home screens. Once the view exists, the
 * toolbar becomes the action bar, and a main-thread coroutine fetches the account feature flag.
 * The coroutine stores that flag and rebuilds the options menu, then finds the nav controller,
 * inflates the graph and links it to the toolbar. The flag and navController stay null until that
 * coroutine gets that far, so the menu and the navigation methods act as empty until then.
 */
package co.uk.dormefen.androidduo.main.home

import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.setupWithNavController
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.databinding.FragmentHomeContainerBinding
import co.uk.dormefen.androidduo.main.account.service.IFetchMyAccountFlagService
import co.uk.dormefen.androidduo.uiutils.BaseActivity
import dev.androidbroadcast.vbpd.fragmentViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope

class HomeContainerFragment : Fragment(R.layout.fragment_home_container) {
    private val viewBinding by fragmentViewBinding { fragment: Fragment ->
        FragmentHomeContainerBinding.bind(fragment.requireView())
    }
    /**
     * Resolved from the Koin scope on first use, which happens inside the coroutine below rather
     * than at construction.
     */
    private val myAccountFlag by lazy { getKoinScope().get<IFetchMyAccountFlagService>() }

    /**
     * Stays null until the coroutine reaches its assignment, so navigateUp returns false and
     * navigateHome does nothing before then.
     */
    private var navController: NavController? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.activity?.let { hostActivity ->
            toolbar = view.findViewById(R.id.toolbar)

            (requireActivity() as AppCompatActivity).setSupportActionBar(toolbar)
            // Required so that onCreateOptionsMenu and onOptionsItemSelected are called for this
            // fragment.
            setHasOptionsMenu(true)

            CoroutineScope(Dispatchers.Main).launch {
                try {
                    flag = myAccountFlag.fetchMyAccountFeatureFlag()
                    // The flag is stored first, because the menu rebuilt here reads it in
                    // onCreateOptionsMenu.
                    hostActivity.invalidateOptionsMenu()
                    navController = Navigation.findNavController(hostActivity, R.id.nav_host_fragment)
                    navController?.apply {
                        graph = navInflater.inflate(R.navigation.main_web_navigation)
                        toolbar.setupWithNavController(this)
                        addOnDestinationChangedListener { _, destination, _ ->
                            when (destination.id) {
                                // The home destinations show the logo with an empty title, and
                                // every other destination hides the logo and shows its label.
                                R.id.nav_home, R.id.webHomeFragment -> {
                                    viewBinding.appBarMainContainer.homeLogo.homeLogo.visibility = View.VISIBLE
                                    viewBinding.appBarMainContainer.mainToolbarTitle.text = ""
                                }
                                else -> {
                                    viewBinding.appBarMainContainer.homeLogo.homeLogo.visibility = View.GONE
                                    viewBinding.appBarMainContainer.mainToolbarTitle.text = destination.label
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    Log.d("MAIN_ACTIVITY", "Error loading views. When activity goes in background due to token being invalid a silent crash is thrown that messes with the stats for crashes.")
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // A null flag (not yet fetched) or true adds no items, and only false inflates the logout
        // menu.
        flag?.let {
            if (false == it) inflater.inflate(R.menu.home_logout_menu, menu)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_logout) {
            activity?.let {
                if (it is BaseActivity) it.logOutAlert()
            }
        }
        // Returns true for every item, including those it does nothing with.
        return true
    }

    /**
     * [navigateUp]
     *
     * Use the control navigation to switch in the child fragment in the container up or return false if
     * it fails to handle it.
     *
     * @return Boolean depending if selection was handled or not.
     */
    fun navigateUp(): Boolean = navController?.navigateUp() ?: false

    /**
     * [navigateHome]
     *
     * Navigates back to the home screen, keeping it on the back stack.
     */
    fun navigateHome() {
        // Passing false keeps nav_home itself and pops only the destinations above it.
        navController?.popBackStack(R.id.nav_home, false)
    }

    private var flag: Boolean? = null
    private lateinit var toolbar: Toolbar
}
