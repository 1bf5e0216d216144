package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.card.MaterialCardView;

/**
 * Typed references to the views of fragment_ticket_chat. The root is a NestedScrollView, so
 * getRoot returns that type and not a ConstraintLayout.
 */
public final class FragmentTicketChatBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout chatContainer;

  @NonNull
  public final TextView mainMessageDate;

  @NonNull
  public final MaterialCardView mainMessageDisplay;

  @NonNull
  public final TextView mainMessageSubject;

  @NonNull
  public final TextView mainMessageText;

  @NonNull
  public final ProgressBar ticketChatLoadProgress;

  @NonNull
  public final RecyclerView ticketChatRv;

  /**
   * Private, so bind is the only way in. The argument order must match the call in bind.
   */
  private FragmentTicketChatBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout chatContainer, @NonNull TextView mainMessageDate,
      @NonNull MaterialCardView mainMessageDisplay, @NonNull TextView mainMessageSubject,
      @NonNull TextView mainMessageText, @NonNull ProgressBar ticketChatLoadProgress,
      @NonNull RecyclerView ticketChatRv) {
    this.rootView = rootView;
    this.chatContainer = chatContainer;
    this.mainMessageDate = mainMessageDate;
    this.mainMessageDisplay = mainMessageDisplay;
    this.mainMessageSubject = mainMessageSubject;
    this.mainMessageText = mainMessageText;
    this.ticketChatLoadProgress = ticketChatLoadProgress;
    this.ticketChatRv = ticketChatRv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for its layout params, then attaches manually so bind receives
    // this layout's root. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_ticket_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // chat_container is a descendant of the scroll view, not the root; the lookup skips rootView
      // itself.
      id = R.id.chat_container;
      ConstraintLayout chatContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatContainer == null) {
        break missingId;
      }

      id = R.id.main_message_date;
      TextView mainMessageDate = ViewBindings.findChildViewById(rootView, id);
      if (mainMessageDate == null) {
        break missingId;
      }

      id = R.id.main_message_display;
      MaterialCardView mainMessageDisplay = ViewBindings.findChildViewById(rootView, id);
      if (mainMessageDisplay == null) {
        break missingId;
      }

      id = R.id.main_message_subject;
      TextView mainMessageSubject = ViewBindings.findChildViewById(rootView, id);
      if (mainMessageSubject == null) {
        break missingId;
      }

      id = R.id.main_message_text;
      TextView mainMessageText = ViewBindings.findChildViewById(rootView, id);
      if (mainMessageText == null) {
        break missingId;
      }

      id = R.id.ticket_chat_load_progress;
      ProgressBar ticketChatLoadProgress = ViewBindings.findChildViewById(rootView, id);
      if (ticketChatLoadProgress == null) {
        break missingId;
      }

      id = R.id.ticket_chat_rv;
      RecyclerView ticketChatRv = ViewBindings.findChildViewById(rootView, id);
      if (ticketChatRv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a NestedScrollView.
      return new FragmentTicketChatBinding((NestedScrollView) rootView, chatContainer,
          mainMessageDate, mainMessageDisplay, mainMessageSubject, mainMessageText,
          ticketChatLoadProgress, ticketChatRv);
    }
    // Only the first missing id in lookup order is named, so several absent views surface one at a
    // time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
