/*
 * Hosts the message navigation graph under a toolbar whose navigation button acts as Back. On
 * first creation it reads a URI string from the launching intent's extras under
 * DEEPLINK_TO_MESSAGE and passes it to the nav controller's safeNavigateToDeepLink, so the
 * controller must be found in onCreate before that call.
 */
package co.uk.dormefen.androidduo.main.message

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.Navigation
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.uiutils.BaseActivity
import co.uk.dormefen.androidduo.uiutils.safeNavigateToDeepLink

class MessageActivity : BaseActivity(R.layout.activity_message) {
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val toolbar: Toolbar = findViewById(R.id.messages_toolbar)
        navController = Navigation.findNavController(this, R.id.message_navigation)
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        // Only the intent that first created the activity is checked for a deep link; a recreated
        // activity keeps its restored back stack.
        if (savedInstanceState == null) handleDeepLink(intent)
    }

    private fun handleDeepLink(intent: Intent?) {
        // A null intent, no extras or a missing key all skip navigation; the string is read once
        // to test and again to parse.
        if (intent?.extras?.getString(DEEPLINK_TO_MESSAGE) != null) {
            val uri = Uri.parse(intent.extras?.getString(DEEPLINK_TO_MESSAGE))
            navController.safeNavigateToDeepLink(uri)
        }
    }

    companion object {
        const val DEEPLINK_TO_MESSAGE = "messageDeeplink"
    }
}
