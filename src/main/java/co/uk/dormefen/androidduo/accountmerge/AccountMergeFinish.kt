/*
 * Shows the outcome of the account merge flow by reading the merge response kept in the
 * activity-scoped view model and choosing the title, message, button labels, handlers and
 * visibility from its success flag or error code. Default handlers are set first: close finishes
 * the activity and the action button logs out. Those defaults stay in place only when the merge
 * succeeded or no response exists. Every error branch replaces the action handler with one that
 * finishes, retries or opens tickets. A brand image from the injected picker service is set on
 * each view creation.
 */
package co.uk.dormefen.androidduo.accountmerge

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.accountmerge.service.MergeCardError
import co.uk.dormefen.androidduo.accountmerge.viewmodel.AccountMergeViewModel
import co.uk.dormefen.androidduo.databinding.FragmentAccountMergeFinishBinding
import co.uk.dormefen.androidduo.main.account.ticket.TicketActivity
import co.uk.dormefen.androidduo.uiutils.BaseActivity
import co.uk.dormefen.androidduo.uiutils.IBrandImagePickerService
import dev.androidbroadcast.vbpd.viewBindingFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class AccountMergeFinish : Fragment(R.layout.fragment_account_merge_finish) {
    /**
     * The binding calls requireView(), so it must be used only after the view exists, which holds
     * here because it is read only in onViewCreated and in click listeners.
     */
    private val viewBinding by viewBindingFragment {
        FragmentAccountMergeFinishBinding.bind(requireView())
    }
    /**
     * Scoped to the activity, so this fragment sees the same instance, and the response it holds,
     * as the earlier screens of the flow.
     */
    private val viewModel: AccountMergeViewModel by activityViewModel()

    private val imagePickerService: IBrandImagePickerService by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These defaults apply when the response is null or successful, since only the error
        // branches below override them.
        viewBinding.closeButton.setOnClickListener {
            activity?.finish()
        }
        viewBinding.actionButton.setOnClickListener {
            (activity as? BaseActivity)?.logOut()
        }

        // With a null response no branch runs and the layout keeps its own default texts and
        // visibility; inside apply, success and code are members of the response.
        viewModel.mergeLiveResponse?.apply {
            // Branches are tested in order, so a successful response is never compared against
            // error codes even if it carries one.
            when {
                success -> {
                    viewBinding.verificationCompleteMessageTitle.setText(R.string.complete_account_merge_complete_title)
                    viewBinding.verificationCompleteMessage.setText(R.string.complete_account_merge_complete_text)
                }
                code == MergeCardError.MC1_DATA_NOT_MATCH.code -> {
                    viewBinding.verificationCompleteMessageTitle.setText(R.string.complete_account_merge_complete_title_error)
                    viewBinding.verificationCompleteMessage.setText(R.string.complete_account_merge_complete_text_error)

                    viewBinding.actionButton.setText(R.string.visit_ticket_faq_button)
                    viewBinding.actionButton.setOnClickListener {
                        // Finishing after starting the ticket screen removes the merge result from
                        // the back stack.
                        startActivity(Intent(requireActivity(), TicketActivity::class.java))
                        activity?.finish()
                    }
                    setUpCloseButtonAction()
                    viewBinding.actionButton.visibility = View.VISIBLE
                    viewBinding.closeButton.visibility = View.VISIBLE
                }
                code == MergeCardError.MC2_INVALID_CARD_ID.code -> {
                    viewBinding.verificationCompleteMessageTitle.setText(R.string.complete_account_merge_complete_title_error)
                    viewBinding.verificationCompleteMessage.setText(R.string.complete_account_merge_complete_text_invalid_card)
                    viewBinding.actionButton.setText(R.string.button_retry)
                    viewBinding.actionButton.setOnClickListener {
                        // Returns to the previous destination of the flow so the user can enter
                        // the card again.
                        findNavController().navigateUp()
                    }
                    setUpCloseButtonAction()
                    viewBinding.closeButton.visibility = View.VISIBLE
                    viewBinding.actionButton.visibility = View.VISIBLE
                }
                code == MergeCardError.MC7_LOST_CARD.code -> {
                    viewBinding.verificationCompleteMessageTitle.setText(R.string.complete_account_merge_complete_title_error)
                    viewBinding.verificationCompleteMessage.setText(R.string.complete_account_merge_complete_text_lost_error)
                    viewBinding.actionButton.setText(R.string.close_button)
                    viewBinding.actionButton.setOnClickListener {
                        activity?.finish()
                    }
                    // Close is hidden because the action button already finishes the activity,
                    // leaving a single exit.
                    viewBinding.closeButton.visibility = View.GONE
                    viewBinding.actionButton.visibility = View.VISIBLE
                }
                // These three codes share one message that offers no ticket route, only closing.
                code == MergeCardError.MC3_DUO_CARD_NOT_ALLOWED.code || code == MergeCardError.MC8_EXPIRED_CARD.code || code == MergeCardError.MC9_CARD_NOT_ACTIVE.code -> {
                    viewBinding.verificationCompleteMessageTitle.setText(R.string.complete_account_merge_complete_title_error)
                    viewBinding.verificationCompleteMessage.setText(R.string.complete_account_merge_complete_text_error_no_ticket)
                    viewBinding.actionButton.setText(R.string.close_button)
                    viewBinding.actionButton.setOnClickListener {
                        activity?.finish()
                    }
                    viewBinding.closeButton.visibility = View.GONE
                    viewBinding.actionButton.visibility = View.VISIBLE
                }
                else -> {
                    // Any code not matched above, including unknown ones, is shown as a server
                    // error with a retry.
                    viewBinding.verificationCompleteMessageTitle.setText(R.string.complete_account_merge_complete_title_server_error)
                    viewBinding.verificationCompleteMessage.setText(R.string.complete_account_merge_complete_text_server_error)
                    viewBinding.actionButton.setText(R.string.button_retry)
                    viewBinding.actionButton.setOnClickListener {
                        findNavController().navigateUp()
                    }
                    setUpCloseButtonAction()
                    viewBinding.closeButton.visibility = View.VISIBLE
                    viewBinding.actionButton.visibility = View.VISIBLE
                }
            }
        }
        viewBinding.randomImage.setImageResource(imagePickerService.getImage())
    }

    /**
     * The handler matches the default one set in onViewCreated, so what this adds to the error
     * branches is the close label.
     */
    private fun setUpCloseButtonAction() {
        viewBinding.closeButton.setText(R.string.close_button)
        viewBinding.closeButton.setOnClickListener {
            activity?.finish()
        }
    }
}
