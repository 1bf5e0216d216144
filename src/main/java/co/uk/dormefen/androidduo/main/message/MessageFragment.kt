/*
 * Shows one message, picked by the messageId argument from the list held in the activity-scoped
 * MessageViewModel. The first list value is handled once: the message is opened, a read event is
 * logged and the image, date, title, body and link button are filled in. The link button routes
 * links on the app's own host through cid/catid query parameters and sends all others to the web
 * view. A failed fetch or an unmatched id shows an error alert that navigates up.
 */
package co.uk.dormefen.androidduo.main.message

import android.net.Uri
import android.os.Bundle
import android.util.Size
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.AnalyticsParameter
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.databinding.FragmentMessageBinding
import co.uk.dormefen.androidduo.main.message.viewmodel.MessageViewModel
import co.uk.dormefen.androidduo.search.services.handleNavigationToCompanyByURL
import co.uk.dormefen.androidduo.search.services.navigateToSearchCategory
import co.uk.dormefen.androidduo.search.services.navigateToWeb as navigateToWebService
import co.uk.dormefen.androidduo.services.amplitude.experiment.IAmplitudeExpVariantService
import co.uk.dormefen.androidduo.services.screenWidth
import co.uk.dormefen.androidduo.uiutils.alertError
import co.uk.dormefen.androidduo.uiutils.setNetworkImageToView
import co.uk.dormefen.networkv4.utils.convertDefaultDateToDateFullFormat
import dev.androidbroadcast.vbpd.viewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class MessageFragment : Fragment(R.layout.fragment_message) {
    private val viewModel by activityViewModel<MessageViewModel>()
    private val viewBinding by viewBinding(FragmentMessageBinding::bind)
    private val experimentService: IAmplitudeExpVariantService by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Since the view model belongs to the activity, a list already loaded earlier is reused
        // rather than fetched again.
        if (viewModel.messageListLiveData.value == null) {
            viewModel.getMessageList { errorReadingMessage() }
        }

        viewModel.messageListLiveData.observe(viewLifecycleOwner) {
            // Removing observers first means only the first delivered value is handled, so later
            // list updates don't redraw the screen or log the read event again.
            viewModel.messageListLiveData.removeObservers(viewLifecycleOwner)
            val messageId = arguments?.getString(MESSAGE_ID_BUNDLE_PARAM)

            // With no messageId argument, message stays null and the error alert is shown.
            val message = messageId?.let {
                viewModel.openMessage(messageId)
            }

            message?.let { data ->
                data.apply {
                    logEvent(
                        AnalyticsEvent.NotificationsMessageRead,
                        AnalyticsParameter.MID to mid.asInt,
                        AnalyticsParameter.Title to title,
                    )
                    if (!image.isNullOrEmpty()) {
                        // The image gets full screen width and a 3:2 ratio using integer maths: a
                        // 1080 px width gives 1080 / 3 * 2 = 720, and a 1000 px width gives 666.
                        viewBinding.messageImage.layoutParams =
                            (viewBinding.messageImage.layoutParams as ConstraintLayout.LayoutParams).apply {
                                width = screenWidth()
                                height = screenWidth().div(3).times(2)
                            }
                    } else {
                        viewBinding.messageImage.isVisible = false
                    }
                    viewBinding.messageImage.setNetworkImageToView(
                        data,
                        Size(screenWidth(), screenWidth().div(3).times(2)),
                    )
                    viewBinding.messageDateLabel.text = convertDefaultDateToDateFullFormat(datePosted)
                    viewBinding.messageDetailsLabel.text = title
                    viewBinding.messageText.text = body
                    if (!link.isNullOrEmpty()) {
                        viewBinding.visitMessageButton.isVisible = true
                        viewBinding.visitMessageButton.setOnClickListener {
                            // This is a substring check, so a link holding the host string
                            // anywhere, even inside a query, takes the internal route.
                            if (link.contains(resources.getString(R.string.BASE_URL_HOST))) {
                                handleInternalNavigation(link)
                            } else {
                                navigateToWeb(link, title)
                            }
                        }
                    } else {
                        viewBinding.visitMessageButton.isVisible = false
                    }
                }
            } ?: errorReadingMessage()
        }
    }

    private fun errorReadingMessage() {
        requireContext().alertError(getString(R.string.error_loading_message)) { findNavController().navigateUp() }
    }

    private fun handleInternalNavigation(url: String) {
        if (context == null) return

        val uri = Uri.parse(url)
        uri.getQueryParameter("cid")?.let {
            // The company lookup runs on the IO dispatcher in the view's lifecycle scope, so it is
            // cancelled with the view; the intent starts on the main thread, and a null intent
            // does nothing.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                val intent = handleNavigationToCompanyByURL(url)
                withContext(Dispatchers.Main) {
                    intent?.let { startActivity(it) }
                }
            }
        } ?: uri.getQueryParameter("catid")?.let {
            toSearchCategory(it)
        } ?: navigateToWeb(url)
    }

    /**
     * The title falls back to the URL when none is given, as in handleInternalNavigation; nothing
     * happens if the fragment has no activity.
     */
    private fun navigateToWeb(url: String, title: String = url) {
        activity?.let { context ->
            navigateToWebService(title, url, context)
        }
    }

    private fun toSearchCategory(categoryId: String) {
        activity?.let { act -> navigateToSearchCategory(categoryId, act) }
    }

    companion object {
        const val MESSAGE_ID_BUNDLE_PARAM = "messageId"
    }
}
