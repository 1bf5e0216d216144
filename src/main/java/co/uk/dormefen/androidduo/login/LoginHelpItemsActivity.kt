/*
 * Shows one login help screen whose layout, toolbar title and analytics event come from the
 * LoginHelpItem passed in the launching intent. If that extra is missing, an error alert is shown
 * and the general help layout is used. The button handlers take a View, matching the signature
 * Android uses for XML onClick handlers.
 */
package co.uk.dormefen.androidduo.login

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar

import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.uiutils.alertError
import co.uk.dormefen.androidduo.uiutils.BaseActivity
import co.uk.dormefen.androidduo.webiew.WebViewActivity

class LoginHelpItemsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The safe cast "as?" gives null both when the extra is absent and when it holds another
        // type, so both cases take the fallback branch.
        val itemId = intent?.getSerializableExtra(HELP_ID_BUNDLE_PARAM) as? LoginHelpItem
        val layoutId: Int
        val titleId: Int

        if (itemId != null) {
            layoutId = itemId.layoutId
            titleId = itemId.titleId
            logEvent(itemId.event)
        } else {
            // Dismissing the alert goes back, but the fallback layout and title are still set so
            // the setContentView and toolbar steps below have something to work on.
            alertError(null) { onBackPressed() }
            layoutId = R.layout.activity_login_help_items
            titleId = R.string.login_help_button
        }

        // This must run before findViewById, and every layout used here needs a Toolbar with id
        // toolbar, or the toolbar calls below fail.
        setContentView(layoutId)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setTitle(titleId)

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        // The tint applies to the icon just set, so it must follow setNavigationIcon.
        toolbar.navigationIcon?.setTint(getColor(R.color.base_item_background_contrast))
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun onSupportAndAdviceClicked(view: View) {
        // The title and URL are passed as extras under these keys for WebViewActivity to open.
        val url = Intent(this, WebViewActivity::class.java).apply {
            putExtra("webViewTitle", getString(R.string.help_covenant_link))
            putExtra("webViewUrl", "https://www.armedforcescovenant.gov.uk/support-and-advice/")
        }
        this.startActivity(url)
    }

    @Suppress("UNUSED_PARAMETER")
    fun onServiceAppButtonClicked(view: View) {
        // Intentionally empty
    }
}
