/*
 * Hosts the message screens in a navigation host. On first creation only, it forwards a deep link,
 * passed as a string extra under DEEPLINK_TO_MESSAGE, to that host.
 */
package co.uk.dormefen.androidduo.main.brazemessage

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.Navigation
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.uiutils.BaseActivity
import co.uk.dormefen.androidduo.uiutils.safeNavigateToDeepLink

class BrazeMessageActivity : BaseActivity(R.layout.activity_braze_messages) {
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val toolbar = findViewById<Toolbar>(R.id.messages_toolbar)
        navController = Navigation.findNavController(this, R.id.message_navigation)
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        // Skipping this when state is restored stops a rotation from opening the message a second
        // time, because the navigation controller restores its own back stack.
        if (savedInstanceState == null) handleDeepLink(intent)
    }

    private fun handleDeepLink(intent: Intent?) {
        // A missing intent, missing extras or absent key all fall through quietly and leave the
        // start destination showing.
        intent?.extras?.getString(DEEPLINK_TO_MESSAGE)?.let {
            val uri = Uri.parse(it)
            navController.safeNavigateToDeepLink(uri)
        }
    }

    companion object {
        const val DEEPLINK_TO_MESSAGE = "messageDeeplink"
    }
}
