/*
 * Base screen for support tickets. It lists the user's tickets and offers a dialog that creates a
 * new one. onViewCreated starts the ticket and tag fetches, then wires observers on the view
 * model's LiveData. Those observers drive the refresh spinner, switch between the list and the
 * empty message, and, on each tag-list emission, call the subclass hook and check the launching
 * intent for a create-ticket request. Subclasses supply the dialog through getTicketActionAlert
 * and may build it with showCreateTicketAlert. They may also reveal newTicketMenuItem, which
 * starts hidden.
 */
package co.uk.dormefen.androidduo.main.account.ticket

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.databinding.FragmentTicketHomeBinding
import co.uk.dormefen.androidduo.main.account.ticket.adapter.TicketCategoriesAdapter
import co.uk.dormefen.androidduo.main.account.ticket.viewmodel.TicketHomeViewModel
import co.uk.dormefen.androidduo.other.faq.FAQActivity
import co.uk.dormefen.androidduo.uiutils.MarkdownTextPresenter
import co.uk.dormefen.androidduo.uiutils.alertError
import co.uk.dormefen.androidduo.uiutils.navigateSafe
import co.uk.dormefen.networkv4.globaldatas.ticket.list.TicketListData

import com.google.android.material.textfield.TextInputEditText

import dev.androidbroadcast.vbpd.fragmentViewBinding

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Upper limits used when validating the new-ticket dialog; the click check repeats them as
 * literals 50 and 500.
 */
const val MAXIMUM_TITLE_LENGTH = 50
const val MAXIMUM_MESSAGE_LENGTH = 500

abstract class AbstractTicketHomeFragment : Fragment(R.layout.fragment_ticket_home) {
    private val textPresenter: MarkdownTextPresenter by inject()
    private val viewModel: TicketHomeViewModel by viewModel()
    private val viewBinding by fragmentViewBinding { fragment: Fragment -> FragmentTicketHomeBinding.bind(fragment.requireView()) }
    /**
     * Hidden as soon as the menu is created; only subclasses can make it visible.
     */
    protected var newTicketMenuItem: MenuItem? = null
    private var ticketCategoriesAdapter: TicketCategoriesAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the first load fails, an error alert is shown and an empty list is posted, so the
        // observer shows the unavailable message. This only happens while a context is attached.
        viewModel.fetchTicketList {
            context?.apply {
                alertError(it) {
                    viewModel.ticketsLiveData.postValue(mutableListOf())
                }
            }
        }
        // If the tags fail to load, the user sees an alert and then the screen is left by a back
        // press, because the create dialog cannot work without tags.
        viewModel.fetchTagsList(resources.getString(R.string.select_tag)) {
            activity?.apply {
                alertError {
                    this.onBackPressed()
                }
            }
        }
        setUpTickets()
        setUpFAQ()
    }

    private fun resolveAction() {
        // Reads the "action" extra from the hosting activity's intent. Only "createTicket" opens
        // the dialog.
        activity?.intent?.getStringExtra("action")?.let { action ->
            if (action == "createTicket") {
                // Taken once, so that a later tag list (back from a ticket's chat) opens no dialog.
                activity?.intent?.removeExtra("action")
                // The one-second wait runs in the fragment's lifecycleScope, so it is cancelled if
                // the fragment is destroyed first. The subject extra pre-fills the title field.
                lifecycleScope.launch {
                    delay(1000)
                    showAddTicketAlert(
                        activity?.intent?.getStringExtra("createTicketSubject")
                    )
                }
            }
        }
    }

    private fun setUpFAQ() {
        // A null warning hides the banner; otherwise the text is set and the banner is shown.
        viewBinding.warningMessageDisplay.visibility = viewModel.getWarning()?.let {
            viewBinding.warningMessage.text = it
            View.VISIBLE
        } ?: View.GONE
        viewBinding.faqButton.setOnClickListener {
            startActivity(Intent(requireContext(), FAQActivity::class.java))
        }
    }

    private fun setUpTickets() {
        // Unlike the first load, a failed pull-to-refresh leaves the screen after the alert.
        viewBinding.refreshSpinnerLayout.setOnRefreshListener {
            viewModel.fetchTicketList {
                requireContext().alertError(it) {
                    requireActivity().onBackPressed()
                }
            }
        }
        viewModel.spinnerLiveData.observe(viewLifecycleOwner, {
            viewBinding.refreshSpinnerLayout.isRefreshing = it
        })
        viewModel.ticketsLiveData.observe(viewLifecycleOwner, { ticketList ->
            viewModel.spinnerLiveData.postValue(false)
            if (ticketList.isEmpty()) {
                viewBinding.ticketsCategoryRv.visibility = View.GONE
                viewBinding.unavailableMessageDisplay.visibility = View.VISIBLE
            } else {
                // The adapter is created on the first non-empty list only. Later lists replace its
                // items in place, so the click callback stays the same.
                if (ticketCategoriesAdapter == null) {
                    ticketCategoriesAdapter = TicketCategoriesAdapter(
                        ticketList,
                        this::navigateToTicketChat
                    )
                    viewBinding.ticketsCategoryRv.adapter = ticketCategoriesAdapter
                    viewBinding.unavailableMessageDisplay.visibility = View.GONE
                    viewBinding.ticketsCategoryRv.visibility = View.VISIBLE
                } else ticketCategoriesAdapter?.let {
                    it.updateItems(ticketList)
                    viewBinding.ticketsCategoryRv.adapter = ticketCategoriesAdapter
                    viewBinding.unavailableMessageDisplay.visibility = View.GONE
                    viewBinding.ticketsCategoryRv.visibility = View.VISIBLE
                }
            }
        })

        // Fires on every tag-list emission. resolveAction clears its extra, so the dialog opens at
        // most once per intent.
        viewModel.ticketTagListLive.observe(viewLifecycleOwner, {
            onTicketsLoaded()
            resolveAction()
        })
    }

    /**
     * Called each time the tag list is delivered.
     */
    abstract protected fun onTicketsLoaded()

    private fun navigateToTicketChat(ticketListData: TicketListData) {
        // The ticket id is passed as a string under the "tid" key.
        findNavController().navigateSafe(
            R.id.action_ticketHome_to_ticketChat,
            bundleOf("tid" to ticketListData.tid.asString)
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.ticket_home_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
        newTicketMenuItem = menu.findItem(R.id.action_add_ticket)
        newTicketMenuItem?.isVisible = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_add_ticket -> showAddTicketAlert()
        }
        // Returns false whichever item was tapped.
        return false
    }

    protected abstract fun getTicketActionAlert(ctx: Context, subject: String? = null): AlertDialog

    private fun showAddTicketAlert(subject: String? = null) {
        context?.let {
            val alertDialog = getTicketActionAlert(it, subject)
            alertDialog.show()
        }
    }

    protected fun showCreateTicketAlert(ctx: Context, subject: String? = null): AlertDialog {
        // Inflated without a parent because the AlertDialog hosts the view.
        val alertView = layoutInflater.inflate(R.layout.alert_new_ticket, null)
        val valueEditText =
            alertView.findViewById<TextInputEditText>(R.id.value_editText).apply {
                this.text = Editable.Factory().newEditable("")
            }
        val titleEditText = alertView.findViewById<TextInputEditText>(R.id.title_editText).apply {
            this.text = Editable.Factory().newEditable(subject ?: "")
        }
        val privacyPolicyTextView =
            alertView.findViewById<TextView>(R.id.value_privacy_policy).also {
                activity?.let { activity ->
                    textPresenter.processTextToView(
                        activity,
                        it,
                        getString(R.string.privacy_policy_text)
                    )
                }
            }
        // The tag names are taken in the same order as ticketTagListLive. A spinner index
        // therefore maps straight back to a tag. If no tags have loaded, the array is empty.
        val list = viewModel.ticketTagListLive.value?.map { it.tagName }?.toTypedArray() ?: arrayOf()
        val aa = ArrayAdapter(ctx, android.R.layout.simple_list_item_1, list).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
        val spinner = alertView.findViewById<Spinner>(R.id.tags_spinner)
        spinner.adapter = aa
        // Preselect the first tag that matches the requested subject
        activity?.intent?.getStringExtra("createTicketSubject")?.let {
            // Case-insensitive substring match on the subject extra. For example, subject "card"
            // against tags [placeholder, "Login", "Card issues"] gives index 2. -1 means no match,
            // and the selection is left alone.
            val item = list.indexOfFirst { tag ->
                tag.contains(it, true)
            }
            if (item > -1) spinner.setSelection(item, true)
        }

        val errorSpinner = alertView.findViewById<View>(R.id.error_spinner)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long,
            ) {
                // Position 0 counts as no tag chosen, so only a real tag hides the error.
                if (position != 0) {
                    errorSpinner.visibility = View.GONE
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        val alertDialog = AlertDialog.Builder(ctx)
            .setTitle(R.string.ticket_alert_new_title)
            .setPositiveButton(R.string.button_create, null)
            .setNegativeButton(R.string.button_cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .setView(alertView)
            .create()
        // Set once shown, so that a missing tag or over-long text keeps the dialog and its input.
        alertDialog.setOnShowListener {
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                // With no tag chosen, the error is shown and the dialog stays open.
                if (spinner.selectedItemPosition == 0) {
                    errorSpinner.visibility = View.VISIBLE
                    return@setOnClickListener
                }
                // Over-long text returns silently, and the dialog keeps what was typed.
                if (valueEditText.length() > 500 || titleEditText.length() > 50) return@setOnClickListener
                // The tag id comes from the same index as the spinner position, or 0 if the tag
                // list is gone. The error callback goes through runOnUiThread, since it may arrive
                // off the main thread.
                viewModel.createNewTicket(
                    titleEditText.text.toString(), valueEditText.text.toString(),
                    viewModel.ticketTagListLive.value?.get(spinner.selectedItemPosition)?.tagId?.asInt ?: 0
                ) {
                    activity?.runOnUiThread {
                        requireContext().alertError(it)
                    }
                }
                // Dismissed as soon as the request is started, without waiting for its result.
                alertDialog.dismiss()
            }
        }
        return alertDialog

    }
}
