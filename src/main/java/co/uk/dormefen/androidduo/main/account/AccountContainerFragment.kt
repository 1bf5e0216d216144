package co.uk.dormefen.androidduo.main.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation

import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.main.shared.NavigationViewModel

import org.koin.androidx.viewmodel.ext.android.activityViewModel

class AccountContainerFragment : Fragment() {

    // Store the navigator
    private var navController: NavController? = null

    // Navigation view model shared with the activity
    private val navigationViewModel by activityViewModel<NavigationViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_account_container, container, false)

    /**
     * The host is found through the activity, so this must wait until the view exists. Before
     * then, navController stays null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Get said navigator
        navController =
            Navigation.findNavController(requireActivity(), R.id.nav_account_host_fragment)

    }








    /**
     * Function to return a true if we navigated up one screen
     *
     * @return true if we navigated up to the parent successfully, else false
     */
    fun navigateUp(): Boolean {
        // This returns false before onViewCreated, and also when nothing is left to pop.
        return this.navController?.navigateUp() ?: false
    }


    /**
     * This pops back to nav_home and keeps it on screen. Nothing happens if the controller is
     * unset or nav_home is not on the back stack.
     */
    fun navigateHome(){
        this.navController?.popBackStack(R.id.nav_home, inclusive = false)
    }



}
