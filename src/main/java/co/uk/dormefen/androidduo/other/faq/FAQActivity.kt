/*
 * Hosts the FAQ screens. It inflates a layout containing a toolbar and a navigation host fragment,
 * records a FAQ visit analytics event, and installs the toolbar as the action bar with the FAQ
 * title. The toolbar's navigation icon behaves like the back button.
 */
package co.uk.dormefen.androidduo.other.faq

import android.os.Bundle

import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.Navigation

import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.trackstack.funnels.FAQsCreateTicket
import co.uk.dormefen.androidduo.trackstack.trackEvent
import co.uk.dormefen.androidduo.uiutils.BaseActivity

class FAQActivity : BaseActivity() {
    private var navController: NavController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_faq)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        // This runs on every onCreate, including recreation after a configuration change, so one
        // visit can log several events.
        trackEvent(FAQsCreateTicket.Events.VisitFAQs)
        setSupportActionBar(toolbar)
        toolbar.setTitle(R.string.settings_faq_title)
        toolbar.setNavigationOnClickListener { onBackPressed() }

        // The lookup needs setContentView to have run first so that the host fragment exists.
        navController = Navigation.findNavController(this, R.id.nav_faq_host_fragment)
    }
}
