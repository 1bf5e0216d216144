/*
 * Loads the FAQ categories when the view is created and shows them as a vertical list, or shows an
 * unavailable message when the list is empty. If the request fails, an error dialog appears, and
 * dismissing it leaves this screen. Tapping a category opens the detail screen, passing that
 * category's questions and title, and logs an analytics event.
 */
package co.uk.dormefen.androidduo.other.faq

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.AnalyticsParameter
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.databinding.FragmentFaqMasterBinding
import co.uk.dormefen.androidduo.other.faq.viewmodel.FAQViewModel
import co.uk.dormefen.androidduo.other.faq.viewmodel.adapter.FAQMasterAdapter
import co.uk.dormefen.networkv4.globaldatas.faq.FAQData
import dev.androidbroadcast.vbpd.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class FAQMasterFragment : Fragment(R.layout.fragment_faq_master), FAQMasterAdapter.OnCategorySelectedListener {

    private val viewModel: FAQViewModel by viewModel()
    private val viewBinding by viewBinding(FragmentFaqMasterBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new request is made on every view creation. A null error message falls back to the
        // generic error string.
        viewModel.getFAQs { message ->
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.error_alert_title)
                .setMessage(message ?: getString(R.string.error_alert_message_2))
                .setPositiveButton(R.string.button_dismiss) { dialog, _ ->
                    findNavController().navigateUp()
                    dialog.dismiss()
                }
                .show()
        }

        // The observer is tied to the view lifecycle, so it stops updating the view once the view
        // is destroyed.
        viewModel.faqsLiveData.observe(viewLifecycleOwner) { faqData ->
            when {
                // A non-empty list shows the RecyclerView and hides the message. An empty list
                // does the reverse and keeps the old adapter.
                faqData.isNotEmpty() -> {
                    viewBinding.unavailableMessageDisplay.visibility = View.GONE
                    viewBinding.faqListRv.visibility = View.VISIBLE

                    // A fresh adapter is built on each emission with this fragment as its
                    // listener, which routes taps to onCategorySelected.
                    viewBinding.faqListRv.adapter = FAQMasterAdapter(faqData, this@FAQMasterFragment)
                    viewBinding.faqListRv.layoutManager =
                        LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                }
                else -> {
                    viewBinding.unavailableMessageDisplay.visibility = View.VISIBLE
                    viewBinding.faqListRv.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The questions go into the bundle as an array and the title as a plain string, under the two
     * string keys below.
     */
    override fun onCategorySelected(category: FAQData) {
        findNavController().navigate(
            R.id.action_faq_detail,
            bundleOf(
                "FAQ_QUESTIONS_BUNDLE_KEY" to category.questions.toTypedArray(),
                "FAQ_CATEGORY_TITLE_KEY" to category.category.asString
            )
        )
        // The event is logged after navigating, with the same title string that was sent to the
        // detail screen.
        logEvent(AnalyticsEvent.FaqCategorySelected, Pair(AnalyticsParameter.CategoryName, category.category.asString))
    }
}
