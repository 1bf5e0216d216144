/*
 * Hosts the change-password navigation flow under a toolbar whose close item is shown or hidden as
 * the view model's flag changes. The back-press helper and the close item are both wired to
 * onBackPressedAction, which finishes the activity.
 */
package co.uk.dormefen.androidduo.main.account.changepassword

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.Navigation
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.databinding.ActivityChangePasswordBinding
import co.uk.dormefen.androidduo.extensions.onBackPressedCallback
import co.uk.dormefen.androidduo.main.account.changepassword.viewmodel.ChangePasswordViewModel
import co.uk.dormefen.androidduo.uiutils.BaseActivity
import dev.androidbroadcast.vbpd.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangePasswordActivity : BaseActivity(R.layout.activity_change_password) {

    private val viewModel: ChangePasswordViewModel by viewModel()

    private lateinit var navController: NavController

    private val viewBinding by viewBinding(ActivityChangePasswordBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(viewBinding.changePasswordToolbar)
        navController = Navigation.findNavController(this, R.id.change_password_navigation_fragment)
        onBackPressedCallback(this, ::onBackPressedAction)
        // The close item is looked up in the toolbar's menu on each change, so this relies on
        // onCreateOptionsMenu having inflated close_menu there; a null flag value throws through
        // the !!.
        viewModel.closeMenuShouldBeDisplayed.observe(this, {
            val item: MenuItem = viewBinding.changePasswordToolbar.menu.findItem(R.id.action_close)
            item.isVisible = it!!
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.close_menu, menu)
        val item = menu.findItem(R.id.action_close)
        // Returning true marks the click as consumed, so it is not also dispatched to
        // onOptionsItemSelected.
        item?.setOnMenuItemClickListener {
            onBackPressedAction()
            return@setOnMenuItemClickListener true
        }
        return true
    }

    private fun onBackPressedAction() {
        finish()
    }
}
