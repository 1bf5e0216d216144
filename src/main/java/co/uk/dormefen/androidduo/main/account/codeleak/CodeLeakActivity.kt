/*
 * Hosts the code leak navigation graph and links the toolbar to its nav controller. Back presses,
 * from the system or the toolbar's navigation button, all go through onBackPressedAction. That
 * method closes the activity on the intro and outro screens and steps up the graph everywhere
 * else. A destination listener hides the toolbar's navigation icon on the outro screen and shows a
 * back arrow on the others.
 */
package co.uk.dormefen.androidduo.main.account.codeleak

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI

import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.extensions.onBackPressedCallback
import co.uk.dormefen.androidduo.uiutils.BaseActivity

class CodeLeakActivity : BaseActivity() {
    private var navController: NavController? = null
    private var toolbar: Toolbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_code_leak)
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)

        onBackPressedCallback(this) {
            onBackPressedAction()
        }

        navController = Navigation.findNavController(this, R.id.code_leak_nav_container)
        navController?.also { navController ->
            toolbar?.also { toolbar ->
                NavigationUI.setupWithNavController(toolbar, navController)
            }
        }
        // Must run after setupWithNavController, because this click listener replaces the one
        // NavigationUI sets on the toolbar. The toolbar button then follows the same rules as the
        // system back press.
        setUpNavToolbar()
    }

    private fun setUpNavToolbar() {
        toolbar?.setNavigationOnClickListener {
            onBackPressedAction()
        }

        navController?.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.codeLeakIntroFragment -> {
                    toolbar?.setNavigationIcon(R.drawable.ic_arrow_back)
                }

                R.id.codeLeakOutroFragment -> toolbar?.navigationIcon = null
                else -> toolbar?.setNavigationIcon(R.drawable.ic_arrow_back)
            }
        }
    }

    /**
     * The intro and outro screens end the flow, so back there finishes the activity instead of
     * navigating up.
     */
    private fun onBackPressedAction() {
        when (navController?.currentDestination?.id) {
            R.id.codeLeakIntroFragment -> finish()
            R.id.codeLeakOutroFragment -> finish()
            else -> navController?.navigateUp()
        }
    }
}
