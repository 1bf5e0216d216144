/*
 * Binds a list of messages to row views and tracks which rows are selected in a parallel list of
 * MessageSelect flags. That list is indexed by the same position as items and is rebuilt only in
 * setNewValues, so each position's flag matches its message only after that call. Binding, the
 * checkbox listener, selectAll and selectMessage all read or write those flags by position, and
 * getSelectedIds collects the checked ones.
 */
package co.uk.dormefen.androidduo.main.message.adapter

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.databinding.IncludedMessageBinding
import co.uk.dormefen.networkv4.globaldatas.message.list.MessageData
import co.uk.dormefen.networkv4.utils.Id
import co.uk.dormefen.networkv4.utils.convertDefaultDateToDateFullFormat

class MessageAdapter(private var items: List<MessageData>): RecyclerView.Adapter<MessageAdapter.MessageViewHolder>() {

    var isSelectMode: Boolean = false
    /**
     * Holds one selection flag per message at the same index as items; it starts empty and is
     * filled by setNewValues.
     */
    private var selectedMessageList: List<MessageSelect> = arrayListOf()

    class MessageViewHolder(val binding: IncludedMessageBinding): RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val binding = IncludedMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MessageViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val element = items[position]

        with (holder.binding) {

            messageTitle.text = element.title
            messageDate.text = convertDefaultDateToDateFullFormat(element.datePosted)


            // Read state outranks priority: unread with priority 1 gives the priority icon, other
            // unread gives the alert icon, and any read message gets the normal icon even when its
            // priority is 1. Each branch sets the typeface because a recycled holder keeps the
            // bold style of its previous row.
            messageImage.setImageResource(
                if (element.priority == 1 && !element.read) {
                    messageTitle.setTypeface(null, Typeface.BOLD)
                    R.drawable.ic_messages_alert_priority
                } else if (!element.read) {
                    messageTitle.setTypeface(null, Typeface.BOLD)
                    R.drawable.ic_messages_alert
                } else {
                    messageTitle.setTypeface(null, Typeface.NORMAL)
                    R.drawable.ic_messages_normal
                }
            )
            messageImage.isVisible = !isSelectMode
            checkboxSelect.isVisible = isSelectMode
            // Drop the listener of a recycled holder before changing the checked state
            checkboxSelect.setOnCheckedChangeListener(null)
            checkboxSelect.isChecked = selectedMessageList[position].selected

            // The lambda keeps the position from this bind, so a later tick writes the flag at
            // that index.
            checkboxSelect.setOnCheckedChangeListener { _, isChecked ->
                selectedMessageList[position].selected = isChecked
            }
        }

    }

    /** To set a new list of messages as data source */
    @SuppressLint("NotifyDataSetChanged")
    fun setNewValues(newData: List<MessageData>) {
        // Resetting the mode and every flag means a new list always starts with nothing selected
        // and the checkboxes hidden.
        isSelectMode = false
        items = newData
        selectedMessageList = newData.map { MessageSelect(it.mid, false) }
        notifyDataSetChanged()
    }

    /** To select or deselect all messages of the current list */
    fun selectAll(value: Boolean) {
        // Only the stored flags change here, so checkboxes already on screen show the new state
        // when they are next bound.
        selectedMessageList.forEach { it.selected = value }
    }

    /** To select or deselect the message of the clicked position of the currrent list */
    fun selectMessage(position: Int) {
        selectedMessageList[position].also { it.selected = !it.selected }
    }

    /** To get the list of Ids of the selected messages */
    fun getSelectedIds(): List<Id> {
        // Ids come back in list order, for example flags [true, false, true] give the first and
        // third ids.
        return selectedMessageList.filter { it.selected == true }.map { it.mid }
    }

    fun getMessageId(position: Int) = items[position].mid


    class MessageSelect(val mid: Id, var selected: Boolean = false)
}
