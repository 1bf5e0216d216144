/*
 * Shows the user's messages in a RecyclerView, lets them select messages and mark them as read,
 * and hosts a renewal banner as a child fragment. The activity-scoped MessageViewModel feeds the
 * adapter through messageListLiveData. A tap on a row either toggles its selection or opens that
 * message, depending on the adapter's select mode. The select controls and the read-all menu item
 * both pass message ids through a confirmation dialog that calls markMessagesAsRead. Menu
 * visibility follows messagesCountLiveData, and each non-null renewal emission from the
 * fragment-scoped RenewalViewModel replaces the banner in its container.
 */
package co.uk.dormefen.androidduo.main.message

import android.content.DialogInterface
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.databinding.FragmentMessageListBinding
import co.uk.dormefen.androidduo.main.message.adapter.MessageAdapter
import co.uk.dormefen.androidduo.main.message.viewmodel.MessageViewModel
import co.uk.dormefen.androidduo.main.renewalbanner.RenewalBannerSmallNotificationFragment
import co.uk.dormefen.androidduo.main.renewalbanner.viewmodel.RenewalViewModel
import co.uk.dormefen.androidduo.uiutils.alertError
import co.uk.dormefen.androidduo.uiutils.BaseRecyclerViewItemTouchListener
import co.uk.dormefen.androidduo.uiutils.CardViewRecyclerViewItemTouchListener
import co.uk.dormefen.networkv4.globaldatas.message.list.MessageData
import co.uk.dormefen.networkv4.utils.Id
import dev.androidbroadcast.vbpd.viewBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class MessageListFragment : Fragment(R.layout.fragment_message_list) {

    /**
     * Created once per fragment instance and reused when the view is recreated; it stays empty
     * until messageListLiveData delivers a list.
     */
    private val adapter = MessageAdapter(listOf())
    /**
     * Scoped to the activity, so the loaded list outlives this fragment's view; onViewCreated
     * relies on that to skip refetching.
     */
    private val viewModel: MessageViewModel by activityViewModel()

    private val renewalViewModel: RenewalViewModel by viewModels()

    private val binding: FragmentMessageListBinding by viewBinding(FragmentMessageListBinding::bind)

    /**
     * Kept so the count observer can show or hide these items later; both stay null until
     * onCreateOptionsMenu runs.
     */
    private var selectMenuItem: MenuItem? = null
    private var readAllMenuItem: MenuItem? = null
    /**
     * Tracks the banner this instance added; hideSmallBanner also looks it up by tag, because a
     * banner restored by the fragment manager is not held here.
     */
    private var renewalBanner: RenewalBannerSmallNotificationFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /*
         * Only fetch data if we don't have a value
         */
        if (viewModel.messageListLiveData.value == null) {
            // A failed fetch shows an error dialog whose callback finishes the activity.
            viewModel.getMessageList {
                alertErrorOnFail(it)
            }
        }
        viewModel.getMessagesCount(true)

        setUpMessageList()
        setUpSelectLayout()

        handleRenewalBanner()
    }

    private fun alertErrorOnFail(errorMessage: String?) {
        // Wrapped in runOnUiThread so the dialog is built on the main thread, whichever thread the
        // view model callback uses.
        activity?.runOnUiThread { requireContext().alertError(errorMessage) { activity?.finish() } }
    }

    private fun setUpSelectLayout() {
        binding.selectAllLayout.selectCancelButton.setOnClickListener { cancelSelectMode() }
        // Select-all is driven only by this checkbox; the text label below toggles the checkbox,
        // so both paths end in this listener.
        binding.selectAllLayout.checkboxSelectAll.setOnCheckedChangeListener { _, isChecked ->
            adapter.selectAll(isChecked)
            adapter.notifyDataSetChanged()
        }
        binding.selectAllLayout.selectAllText.setOnClickListener {
            binding.selectAllLayout.checkboxSelectAll.isChecked =
                binding.selectAllLayout.checkboxSelectAll.isChecked.not()
        }

        binding.deleteReadOptionsBanner.readButton.setOnClickListener {
            val selected = adapter.getSelectedIds()
            // An empty selection shows a toast instead of opening the dialog.
            if (selected.isEmpty()) {
                activity?.runOnUiThread { showNoSelectionMessage() }
            } else {
                alertMessageRead(selected)
            }
        }
    }

    private fun alertMessageRead(idList: List<Id>) {
        val messageQuantity = idList.size
        val positiveButtonLabel: String
        val bodyMessage: Int
        // Picks singular or plural wording: 1 id gives the item_number button with 1, while 3 ids
        // give the items_number button with 3 and the multiple-notifications body.
        if (messageQuantity == 1) {
            positiveButtonLabel = getString(R.string.mark_read_item_number_button, messageQuantity)
            bodyMessage = R.string.mark_read_notifications_alert_message
        } else {
            positiveButtonLabel = getString(R.string.mark_read_items_number_button, messageQuantity)
            bodyMessage = R.string.mark_read_multiple_notifications_alert_message
        }
        alertMessageClear(
            idList,
            R.string.delete_notifications_alert_title,
            bodyMessage,
            positiveButtonLabel,
            viewModel::markMessagesAsRead
        )
    }

    /**
     * Generic confirmation dialog; action receives the ids plus an error callback, here
     * alertErrorOnFail.
     */
    private fun alertMessageClear(
        idList: List<Id>, title: Int, message: Int, positiveButton: String,
        action: (idList: List<Id>, callback: (message: String?) -> Unit) -> Unit
    ) {
        // Checked again here because the read-all path calls this directly, and
        // getAllMessageListIds may return an empty list.
        if (idList.isEmpty()) {
            activity?.runOnUiThread { showNoSelectionMessage() }
        } else {
            activity?.runOnUiThread {
                context?.let {
                    AlertDialog.Builder(it)
                        .setTitle(title)
                        .setMessage(message)
                        .setPositiveButton(positiveButton) { dialog: DialogInterface, _: Int ->
                            action.invoke(idList, ::alertErrorOnFail)
                            // Select mode is left as soon as the action is started, without
                            // waiting for its callback.
                            cancelSelectMode()
                            dialog.dismiss()
                        }
                        .setNegativeButton(R.string.button_cancel) { dialog: DialogInterface, _: Int ->
                            dialog.dismiss()
                        }
                        .show()
                }
            }
        }
    }

    /**
     * Reverses what action_select sets up: hides the select controls, shows the banner container
     * again, and clears every selection along with the select-all checkbox.
     */
    private fun cancelSelectMode() {
        binding.selectAllLayout.root.visibility = View.GONE
        binding.deleteReadOptionsBanner.run { root }.visibility = View.GONE
        binding.renewBannerNotificationContainer.visibility = View.VISIBLE

        adapter.isSelectMode = false
        binding.selectAllLayout.checkboxSelectAll.isChecked = false
        adapter.selectAll(false)
        adapter.notifyDataSetChanged()
    }

    private fun showNoSelectionMessage() {
        context?.let {
            Toast.makeText(it, R.string.no_selection, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first stops a repeated call from adding the menu items a second time.
        menu.clear()
        inflater.inflate(R.menu.message_list_menu, menu)
        selectMenuItem = menu.findItem(R.id.action_select)
        readAllMenuItem = menu.findItem(R.id.action_read_all)

        // Both items are visible only when the count is above zero, so a count of 0 hides select
        // and read-all. The observer is tied to viewLifecycleOwner, so this must run while the
        // view exists.
        viewModel.messagesCountLiveData.observe(viewLifecycleOwner) {
            toggleShowHideMenu(it.count > 0)
        }
    }

    private fun toggleShowHideMenu(isVisible: Boolean) {
        selectMenuItem?.isVisible = isVisible
        readAllMenuItem?.isVisible = isVisible
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_select -> {
                binding.selectAllLayout.root.visibility = View.VISIBLE
                binding.deleteReadOptionsBanner.run { root }.visibility = View.VISIBLE
                binding.renewBannerNotificationContainer.visibility = View.GONE

                adapter.isSelectMode = true
                adapter.notifyDataSetChanged()
            }
            R.id.action_read_all -> {
                alertMessageRead(viewModel.getAllMessageListIds())
            }
        }
        // Returns true for every item id, including ids not handled above.
        return true
    }

    private fun handleRenewalBanner() {
        renewalViewModel.fetchRenewalData()
        // Each non-null emission rebuilds the banner; a null emission leaves the current banner in
        // place.
        renewalViewModel.cardExpiryBannerInformation.observe(viewLifecycleOwner) { cardExpiryBannerInformation ->
            cardExpiryBannerInformation?.let {
                showSmallBanner()
            }
        }
    }

    private fun hideSmallBanner() {
        // With no tracked or restored banner, nothing is removed from the child fragment manager.
        if (renewalBanner == null && childFragmentManager.findFragmentByTag(BANNER_TAG) == null) return

        // The tag lookup below still finds a banner restored by the fragment manager, even though
        // the field is cleared first.
        renewalBanner = null
        childFragmentManager.findFragmentByTag(BANNER_TAG)?.let {
            childFragmentManager
                .beginTransaction()
                .remove(it)
                .commit()
        }
    }

    private fun showSmallBanner() {
        // Removing the old banner first keeps at most one fragment under BANNER_TAG in the
        // container.
        hideSmallBanner()
        renewalBanner = RenewalBannerSmallNotificationFragment()
        childFragmentManager
            .beginTransaction()
            .add(
                R.id.renew_banner_notification_container,
                renewalBanner!!,
                BANNER_TAG,
            ).commit()
    }

    private fun setUpMessageList() {
        binding.messageListRv.adapter = adapter
        // Every new list replaces the adapter data, and another touch listener is attached to the
        // RecyclerView.
        viewModel.messageListLiveData.observe(viewLifecycleOwner) {
            adapter.setNewValues(it)
            binding.messageListRv.addOnMessageTouch(it)
        }
    }

    private fun RecyclerView.addOnMessageTouch(messageList: List<MessageData>) {
        this.addOnItemTouchListener(
            CardViewRecyclerViewItemTouchListener(this, object : BaseRecyclerViewItemTouchListener.ClickListener {

                override fun onClick(view: View, position: Int) {
                    // The same tap either toggles selection or navigates, depending on whether
                    // select mode is on.
                    when (this@MessageListFragment.adapter.isSelectMode) {
                        true -> selectMessage(position)
                        false -> toMessage(position)
                    }
                }

                override fun onLongClick(view: View, position: Int) {
                    // DO NOTHING
                }
            })
        )
    }

    private fun selectMessage(position: Int) {
        adapter.selectMessage(position)
        // Only the tapped row is redrawn, unlike select-all, which refreshes the whole list.
        adapter.notifyItemChanged(position)
    }

    private fun toMessage(position: Int) {
        val messageId = adapter.getMessageId(position)
        // The id is passed as a string under the key "messageId", which the message screen must
        // read back.
        findNavController().navigate(
            R.id.action_messageListFragment_to_messageFragment, bundleOf(
                "messageId" to messageId.asString
            )
        )
    }

    companion object {
        /**
         * Key used to find and remove the banner in childFragmentManager, including after the
         * fragment manager restores it.
         */
        private const val BANNER_TAG = "notificationRenewalBanner"
    }
}
