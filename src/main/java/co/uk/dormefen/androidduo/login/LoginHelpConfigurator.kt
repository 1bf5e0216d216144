/*
 * Fills the login help alert's footer TextView with the employer postcode note string resource,
 * parsed as HTML so its markup renders as styled text instead of raw tags.
 */
package co.uk.dormefen.androidduo.login

import android.content.Context
import android.text.Html
import android.view.View
import android.widget.TextView
import co.uk.dormefen.androidduo.R

object LoginHelpConfigurator : ILoginHelpAlertConfigurator {
    override fun configure(context: Context, containerView: View) {
        containerView.findViewById<TextView>(R.id.text_footer).text =
            Html.fromHtml(context.getString(R.string.create_ticket_employer_postcode_note), Html.FROM_HTML_MODE_LEGACY)
    }
}
