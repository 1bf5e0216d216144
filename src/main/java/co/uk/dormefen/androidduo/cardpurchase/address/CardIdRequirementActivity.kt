/*
 * Activity that shows the card ID requirements. It picks its layout according to the build
 * variant, and its toolbar has a tinted back arrow that routes through the back dispatcher, so
 * registered callbacks run just as they do for the system back.
 */
package co.uk.dormefen.androidduo.cardpurchase.address

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.repository.BuildVariant
import co.uk.dormefen.androidduo.repository.ifElseVariant
import co.uk.dormefen.androidduo.uiutils.BaseActivity

class CardIdRequirementActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Under the BLC variant the first layout is used, otherwise the second.
        setContentView(
            ifElseVariant(
                BuildVariant.BLC,
                R.layout.activity_card_id_requirement,
                R.layout.activity_card_id_requirement_dds
            )
        )

        // Both layouts need a view with this id, because the toolbar is used without a null check
        // below.
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        logEvent(AnalyticsEvent.HelpRenewalInfo)

        supportActionBar?.let {
            it.title = resources.getString(R.string.card_id_requirement_toolbar_title)
        }

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        // The icon is tinted only if setting it above produced a drawable.
        toolbar.navigationIcon?.setTint(
            getColor(R.color.base_item_background_contrast)
        )
        toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }
}
