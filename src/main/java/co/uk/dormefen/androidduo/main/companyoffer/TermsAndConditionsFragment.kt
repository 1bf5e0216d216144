/*
 * Shows an offer's terms, reading the offer from the view model shared with the host activity and
 * rewriting the text whenever that live offer changes.
 */
package co.uk.dormefen.androidduo.main.companyoffer

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.main.companyoffer.viewmodel.CompanyOfferViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class TermsAndConditionsFragment : Fragment(R.layout.fragment_t_and_c) {
    private val offerViewModel: CompanyOfferViewModel by activityViewModel()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Observing with the view lifecycle owner stops updates once the view is destroyed and
        // re-delivers the latest offer when it is recreated.
        offerViewModel.offerDataLive.observe(viewLifecycleOwner) { offer ->
            val termsHtml = offer.terms.asString
            val termsText = view.findViewById<TextView>(R.id.terms_conditions_text)
            termsText.text = termsHtml
        }
    }
}
