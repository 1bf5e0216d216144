/*
 * Hosts the account merge navigation graph under a toolbar, and sends both the system back action
 * and the toolbar arrow through onBackPressedAction. The arrow is hidden on the verification and
 * finish destinations and restored on all others. onCreate must set the toolbar before
 * setUpNavToolbar reads it.
 */
package co.uk.dormefen.androidduo.accountmerge

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.Navigation
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.extensions.onBackPressedCallback
import co.uk.dormefen.androidduo.uiutils.BaseActivity

class AccountMergeActivity : BaseActivity() {

    private var toolbar: Toolbar? = null
    private var navController: NavController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_merge)

        toolbar = findViewById(R.id.merge_account_toolbar)
        setSupportActionBar(toolbar)
        setUpNavToolbar()

        onBackPressedCallback(this) {
            onBackPressedAction()
        }
    }

    private fun setUpNavToolbar(){

        navController = Navigation.findNavController(this, R.id.account_merge_host_fragment)
        toolbar?.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar?.setNavigationOnClickListener {
            onBackPressedAction()
        }

        // the toolbar navigation icon depends on the current destination
        navController?.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.accountMergeFinish -> {
                    toolbar?.navigationIcon = null
                }
                // As on the finish screen, no back arrow is shown during verification.
                R.id.accountMergeVerificationFragment -> {
                    toolbar?.navigationIcon = null
                }
                else -> {
                    toolbar?.setNavigationIcon(R.drawable.ic_arrow_back)
                }
            }
        }
    }

    fun onBackPressedAction() {
        // Only the card fragment steps back within the graph. Any other destination, or a null
        // controller whose id reads as null, closes the whole activity.
        if(navController?.currentDestination?.id != R.id.accountMergeCardFragment) finish()
        else navController?.navigateUp()
    }
}
