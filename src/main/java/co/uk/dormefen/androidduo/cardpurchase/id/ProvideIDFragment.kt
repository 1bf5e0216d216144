/*
 * Shows the ID request screen, built on AbstractProvideIDFragment, which supplies viewModel,
 * viewBinding and the button setup. The message is fetched through viewModel.fetchInfo, turned
 * from HTML into styled text and kept in message. When this fragment instance creates its view
 * again, the kept text is reused without a new fetch. The fetch callback hops to the UI thread
 * before it touches views, and the secondary button is rewired to the send-in-post screen.
 */
package co.uk.dormefen.androidduo.cardpurchase.id

import android.os.Bundle
import android.text.Spanned
import android.view.View
import androidx.annotation.LayoutRes
import androidx.navigation.fragment.findNavController
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.uiutils.alertError
import co.uk.dormefen.androidduo.uiutils.navigateSafe
import co.uk.dormefen.androidduo.utils.readHtmlString
import co.uk.dormefen.networkv4.utils.Result
import org.koin.core.component.KoinComponent

class ProvideIDFragment(
    @LayoutRes contentLayoutId: Int = R.layout.fragment_id_select
    ) : AbstractProvideIDFragment(contentLayoutId), KoinComponent {

        /**
         * Null means not yet fetched, or the fetched info had no id, in which case the next view
         * creation fetches again.
         */
        private var message: Spanned? = null

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            if (message == null) {
                viewModel.fetchInfo { result ->
                    activity?.runOnUiThread {
                        when (result) {
                            is Result.Success -> {
                                message = result.value.id?.readHtmlString()
                                viewBinding.textMessage.text = result.value.id?.readHtmlString()
                            }

                            is Result.Failure -> {
                                this@ProvideIDFragment.context?.run {
                                    this.alertError("")
                                }
                            }
                        }
                    }
                }
            } else {
                // The null check above makes the non-null assertion hold, since message is only
                // set on the UI thread.
                viewBinding.textMessage.text = message!!
            }
            // Buttons are wired at once; they do not wait for the fetch to finish.
            setUpButtons()
        }
        override fun setUpButtons() {
            super.setUpButtons()
            // Set after the base setup, so it replaces any listener the base class gave this
            // button.
            viewBinding.secondaryButton.setOnClickListener {
                findNavController().navigateSafe(R.id.action_provideIDFragment_to_sendInPostFragment)
            }
        }

}
