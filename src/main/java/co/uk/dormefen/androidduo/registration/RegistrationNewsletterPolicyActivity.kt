/*
 * Hosts the newsletter policy screen under a titled toolbar whose back arrow behaves like the
 * system back action.
 */
package co.uk.dormefen.androidduo.registration

import android.os.Bundle

import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat

import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.uiutils.BaseActivity

/** Registration newsletter policy activity. */
class RegistrationNewsletterPolicyActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_registration_newsletter_policy)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.title = resources.getString(R.string.registration_newsletter_policy)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        // The arrow drawable is tinted with a theme-resolved colour so it contrasts with the
        // toolbar background.
        toolbar.navigationIcon?.setTint(
            ResourcesCompat.getColor(resources, R.color.base_item_background_contrast, theme)
        )
        // Routed through the back dispatcher so any registered back callbacks still run.
        toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }
}
