/*
 * Wraps the included_ticket_chat_us_item layout: a ConstraintLayout root with a MaterialCardView
 * and two TextViews for a message's date and text. It uses the same ids as the them item but has
 * no name view. Each inflate overload ends in bind, which checks card, date and text in that
 * order, returning the holder only when all three exist.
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

public final class IncludedTicketChatUsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView messageCard;

  @NonNull
  public final TextView messageDate;

  @NonNull
  public final TextView messageText;

  private IncludedTicketChatUsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView messageCard, @NonNull TextView messageDate,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.messageCard = messageCard;
    this.messageDate = messageDate;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedTicketChatUsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludedTicketChatUsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the view is attached at most once, by the
    // addView below.
    View root = inflater.inflate(R.layout.included_ticket_chat_us_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedTicketChatUsItemBinding bind(@NonNull View rootView) {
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

      // A root of any type other than ConstraintLayout fails this cast with ClassCastException.
      return new IncludedTicketChatUsItemBinding((ConstraintLayout) rootView, messageCard,
          messageDate, messageText);
    }
    // If message_card was found but message_date was not, id holds message_date's id and that name
    // appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
