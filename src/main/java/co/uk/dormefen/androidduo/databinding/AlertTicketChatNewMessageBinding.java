/*
 * Binds the alert_ticket_chat_new_message layout's message input to typed fields under a
 * ConstraintLayout root: a TextInputEditText and a TextInputLayout. inflate inflates the layout
 * and delegates to bind, which returns a binding only when both message views exist and otherwise
 * throws with the missing id's name.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class AlertTicketChatNewMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Two fields from two ids, the editable text and its TextInputLayout; bind requires both.
   */
  @NonNull
  public final TextInputEditText messageEditText;

  @NonNull
  public final TextInputLayout messageTextbox;

  /**
   * Private; only bind calls it, after both views were found.
   */
  private AlertTicketChatNewMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText messageEditText, @NonNull TextInputLayout messageTextbox) {
    this.rootView = rootView;
    this.messageEditText = messageEditText;
    this.messageTextbox = messageTextbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertTicketChatNewMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertTicketChatNewMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_ticket_chat_new_message, parent, false);
    // A true attachToParent with a null parent throws here, from the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertTicketChatNewMessageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // message_editText is checked first, so if both views are missing, only it is reported.
    missingId: {
      id = R.id.message_editText;
      TextInputEditText messageEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.message_textbox;
      TextInputLayout messageTextbox = ViewBindings.findChildViewById(rootView, id);
      if (messageTextbox == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout.
      return new AlertTicketChatNewMessageBinding((ConstraintLayout) rootView, messageEditText,
          messageTextbox);
    }
    // Turns the numeric id into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
