/*
 * Hosts the ticket navigation graph under a toolbar and adjusts the toolbar for each destination.
 * On the ticket home screen, the back arrow closes the activity; on every other screen, it
 * navigates up. The companion constants are the intent extra keys and values that the ticket home
 * fragment reads to open the create-ticket dialog.
 */
package co.uk.dormefen.androidduo.main.account.ticket

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.uiutils.BaseActivity

class TicketActivity : BaseActivity() {
    companion object {
        const val CREATE_TICKET_ACTION_PARAM = "createTicket"
        const val CREATE_TICKET_SUBJECT_PARAM = "createTicketSubject"
        /**
         * Same key string as CREATE_TICKET_SUBJECT_PARAM, so both name one extra. The fragment
         * uses it for both the title prefill and the tag preselection.
         */
        const val CREATE_TICKET_CATEGORY_HINT_PARAM = "createTicketSubject"

        const val TICKET_ACTIVITY_ACTION_PARAM = "action"
        /**
         * A value rather than a key, matched case-insensitively against tag names when
         * preselecting a tag.
         */
        const val DELETE_CATEGORY_HINT_PARAM = "Delete Account"
    }

    private lateinit var toolbar: Toolbar
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ticket)

        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)

        navController = Navigation.findNavController(this, R.id.ticket_nav_container)

        //setup navigation
        NavigationUI.setupWithNavController(toolbar, navController)

        //setup up navigation button
        setUpNavToolbar()
    }

    /**
     * Set up custom navigation for Toolbar.
     * On the ticket home destination the navigation button closes the activity,
     * elsewhere it navigates up.
     */
    private fun setUpNavToolbar() {
        val activity = this
        // Added after setupWithNavController, so it runs after NavigationUI's listener. Its title,
        // icon and click handler take effect on each destination change.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.ticketHome -> {
                    toolbar.setTitle(R.string.settings_tickets_button_label)

                    toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
                    toolbar.setNavigationOnClickListener { activity.finish() }
                }
                else -> {
                    toolbar.title = destination.label

                    // Elsewhere the destination's label becomes the title, and the back arrow pops
                    // the nav stack instead of closing the activity.
                    toolbar.setNavigationOnClickListener { navController.navigateUp() }
                }
            }
        }
    }
}
