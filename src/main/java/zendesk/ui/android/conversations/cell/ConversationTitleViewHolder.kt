/*
 * Finds the title text view once when constructed, and on each bind sets its text and color from
 * the caller's values.
 */
package zendesk.ui.android.conversations.cell

import android.view.View
import android.widget.TextView
import zendesk.ui.android.R

class ConversationTitleViewHolder(view: View) {

    /**
     * The passed view must contain a TextView with this id, or construction fails.
     */
    private val conversationTitleTextView: TextView = view.findViewById(R.id.zuia_conversation_title)

    /**
     * The color is a packed ARGB color int, not a color resource id.
     */
    internal fun onBind(conversationTitle: String, conversationTitleTextColorInt: Int) {
        conversationTitleTextView.text = conversationTitle
        conversationTitleTextView.setTextColor(conversationTitleTextColorInt)
    }
}
