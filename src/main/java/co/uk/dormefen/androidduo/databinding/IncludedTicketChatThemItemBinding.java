/*
 * Wraps the included_ticket_chat_them_item layout: a ConstraintLayout root with a
 * MaterialCardView, two TextViews for message date and text, and a fourth TextView, text_name. It
 * holds the same three message views as the us item plus text_name. inflate defers to bind, which
 * looks the four up in the order card, date, text, name and throws on the first missing one.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.card.MaterialCardView;

public final class IncludedTicketChatThemItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView messageCard;

  @NonNull
  public final TextView messageDate;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView textName;

  private IncludedTicketChatThemItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView messageCard, @NonNull TextView messageDate,
      @NonNull TextView messageText, @NonNull TextView textName) {
    this.rootView = rootView;
    this.messageCard = messageCard;
    this.messageDate = messageDate;
    this.messageText = messageText;
    this.textName = textName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedTicketChatThemItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludedTicketChatThemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done explicitly afterwards, so a
    // true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.included_ticket_chat_them_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedTicketChatThemItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.message_card;
      MaterialCardView messageCard = ViewBindings.findChildViewById(rootView, id);
      if (messageCard == null) {
        break missingId;
      }

      id = R.id.message_date;
      TextView messageDate = ViewBindings.findChildViewById(rootView, id);
      if (messageDate == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // text_name is checked last, so a layout lacking both message_text and text_name reports
      // only message_text.
      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown here.
      return new IncludedTicketChatThemItemBinding((ConstraintLayout) rootView, messageCard,
          messageDate, messageText, textName);
    }
    // id holds whichever lookup failed; getResourceName turns it into the package-qualified name
    // that the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
