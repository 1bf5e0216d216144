/*
 * Renders one page with a title, a body and two buttons. The page text and the last-page flag live
 * in the fragment arguments: the secondary constructor writes them, and the getters read them back
 * on each access. The buttons call only the view model scoped to the host activity, which the
 * activity observes to move pages or close.
 */
package co.uk.dormefen.androidduo.main.whatsnew

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.main.whatsnew.viewmodel.WhatsNewViewModel
import com.google.android.material.button.MaterialButton
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * The framework calls this no-argument constructor when it re-creates the fragment.
 */
class WhatsNewItemFragment() : Fragment() {

    /** The page is kept in the arguments, so that a page the system re-creates shows it again. */
    constructor(item: Pair<String, String>, isLast: Boolean) : this() {
        arguments = bundleOf("title" to item.first, "body" to item.second, "isLast" to isLast)
    }

    /**
     * requireArguments throws if no arguments were set, and the !! throws if a key is missing;
     * both are present when the secondary constructor was used.
     */
    private val item get() = requireArguments().let { it.getString("title")!! to it.getString("body")!! }
    private val isLast get() = requireArguments().getBoolean("isLast")

    /**
     * Scoped to the host activity, so this is the same instance that the activity observes.
     */
    private val viewModel: WhatsNewViewModel by activityViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_whats_new_item, container, false)

        val title = view.findViewById<TextView>(R.id.text_title)
        val body = view.findViewById<TextView>(R.id.text_body)

        title.text = item.first
        body.text = item.second

        val nextButton = view.findViewById<MaterialButton>(R.id.next_button)
        val negativeButton = view.findViewById<MaterialButton>(R.id.negative_button)

        // On the last page the next button becomes "done" and skipping is not offered.
        if (isLast) {
            nextButton.setText(R.string.button_done)
            negativeButton.visibility = View.GONE
        }

        // isLast is read again from the arguments when the button is clicked, so the label and the
        // action agree.
        nextButton.setOnClickListener {
            if (isLast) {
                viewModel.dismiss()
            } else {
                viewModel.next()
            }
        }

        // Dismisses from any earlier page, skipping the remaining pages.
        negativeButton.setOnClickListener {
            viewModel.dismiss()
        }

        return view
    }
}
