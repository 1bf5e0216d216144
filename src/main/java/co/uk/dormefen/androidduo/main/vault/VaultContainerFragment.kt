package co.uk.dormefen.androidduo.main.vault

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.databinding.FragmentVaultContainerBinding
import dev.androidbroadcast.vbpd.viewBinding

/**
 * The vault tab of MainActivity: a toolbar over the nav host of the vault graph (vault list,
 * single vault entry, its terms), the counterpart of HomeContainerFragment for the home tab.
 */
class VaultContainerFragment : Fragment(R.layout.fragment_vault_container) {
    private val viewBinding by viewBinding(FragmentVaultContainerBinding::bind)

    private var navController: NavController? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navController = (childFragmentManager.findFragmentById(R.id.nav_vault_host_fragment) as? NavHostFragment)
            ?.navController
        navController?.let { viewBinding.toolbar.setupWithNavController(it) }
    }

    /**
     * Goes up in the vault graph; false when already at its start or before the view exists.
     */
    fun navigateUp(): Boolean = navController?.navigateUp() ?: false
}
