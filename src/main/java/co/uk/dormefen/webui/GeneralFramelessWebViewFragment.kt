package co.uk.dormefen.webui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import co.uk.dormefen.corecommon.injectionOf
import co.uk.dormefen.corecommon.utils.Topic
import co.uk.dormefen.corecommon.utils.TopicService

class GeneralFramelessWebViewFragment(
    private val url: String,
    private val topic: Topic
) : Fragment() {

    /**
     * Fragments must have a no-argument constructor for system recreation. This path uses an empty
     * url and a new topic. Each host replaces the re-created page with one of its own url and topic.
     */
    constructor() : this("", injectionOf(TopicService::class).createTopic())

    val viewModel: WebViewViewModel = GeneralWebViewViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // No view is created while the fragment has no activity.
        val context = activity ?: return null
        return ComposeView(context).apply {
            setContent {
                WebViewContainer(url, requireActivity().lifecycle, viewModel, topic)
            }
        }
    }
}
