/*
 * Shows the questions of one FAQ category. The category title and a Parcelable array of Question
 * objects arrive in the fragment arguments under the companion keys. While the fragment is shown,
 * the title replaces the activity's action bar title, and onDestroy puts the default back. If the
 * question array is missing, the fragment shows an error alert and navigates up instead of
 * building the list.
 */
package co.uk.dormefen.androidduo.other.faq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.other.faq.viewmodel.adapter.FAQQuestionsAdapter
import co.uk.dormefen.androidduo.uiutils.BaseActivity
import co.uk.dormefen.androidduo.uiutils.alertError
import co.uk.dormefen.networkv4.globaldatas.faq.Question

class FAQDetailFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_faq_detail, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val categoryTitle = arguments?.getString(FAQ_CATEGORY_TITLE_KEY)
        // The action bar changes only when a title was supplied and the host is a BaseActivity.
        categoryTitle?.let {
            (activity as? BaseActivity)?.supportActionBar?.setTitle(it)
        }

        // Each element is cast to Question. When the arguments or the array are null, an error
        // alert is shown whose callback navigates up, and onViewCreated returns before any adapter
        // is attached.
        val questions =
            arguments?.getParcelableArray(FAQ_QUESTIONS_BUNDLE_KEY)?.map {
                it as Question
            } ?: return requireContext().alertError(null) { findNavController().navigateUp() }

        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view_questions)
        // A missing title reaches the adapter as an empty string.
        recyclerView.adapter = FAQQuestionsAdapter(questions, categoryTitle ?: "")
        recyclerView.layoutManager =
            LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                false,
            )
    }

    override fun onDestroy() {
        // The same argument is checked again so the title is reset only when this fragment
        // replaced it.
        val categoryTitle = arguments?.getString(FAQ_CATEGORY_TITLE_KEY)
        if (categoryTitle != null) {
            // Restore the activity's default title when leaving a category
            (activity as? BaseActivity)?.supportActionBar?.setTitle("FAQs")
        }
        super.onDestroy()
    }

    /**
     * These are the bundle keys that callers must use when building this fragment's arguments.
     */
    companion object {
        const val FAQ_CATEGORY_TITLE_KEY = "FAQ_CATEGORY_TITLE_KEY"
        const val FAQ_QUESTIONS_BUNDLE_KEY = "FAQ_QUESTIONS_BUNDLE_KEY"
    }
}
