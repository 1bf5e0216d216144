package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

/**
 * Binds R.layout.included_settings_help_menu, whose root must be a LinearLayout. Instances come
 * only from bind, so every field is non-null.
 */
public final class IncludedSettingsHelpMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contactButton;

  /**
   * This is the same object as the root view, not a separate child.
   */
  @NonNull
  public final LinearLayout contactContainer;

  @NonNull
  public final ImageView settingContactImage;

  @NonNull
  public final LinearLayout settingFaqButton;

  @NonNull
  public final ImageView settingFaqImage;

  @NonNull
  public final TextView settingFaqTitle;

  @NonNull
  public final LinearLayout settingLiveChatButton;

  @NonNull
  public final ImageView settingLiveChatImage;

  @NonNull
  public final TextView settingLiveChatOffline;

  @NonNull
  public final TextView settingLiveChatOnline;

  @NonNull
  public final TextView settingLiveChatTitle;

  @NonNull
  public final TextView settingTicketNewTitle;

  @NonNull
  public final ImageView settingTicketOldImage;

  @NonNull
  public final TextView settingTicketOldTitle;

  @NonNull
  public final LinearLayout ticketsButton;

  private IncludedSettingsHelpMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contactButton, @NonNull LinearLayout contactContainer,
      @NonNull ImageView settingContactImage, @NonNull LinearLayout settingFaqButton,
      @NonNull ImageView settingFaqImage, @NonNull TextView settingFaqTitle,
      @NonNull LinearLayout settingLiveChatButton, @NonNull ImageView settingLiveChatImage,
      @NonNull TextView settingLiveChatOffline, @NonNull TextView settingLiveChatOnline,
      @NonNull TextView settingLiveChatTitle, @NonNull TextView settingTicketNewTitle,
      @NonNull ImageView settingTicketOldImage, @NonNull TextView settingTicketOldTitle,
      @NonNull LinearLayout ticketsButton) {
    this.rootView = rootView;
    this.contactButton = contactButton;
    this.contactContainer = contactContainer;
    this.settingContactImage = settingContactImage;
    this.settingFaqButton = settingFaqButton;
    this.settingFaqImage = settingFaqImage;
    this.settingFaqTitle = settingFaqTitle;
    this.settingLiveChatButton = settingLiveChatButton;
    this.settingLiveChatImage = settingLiveChatImage;
    this.settingLiveChatOffline = settingLiveChatOffline;
    this.settingLiveChatOnline = settingLiveChatOnline;
    this.settingLiveChatTitle = settingLiveChatTitle;
    this.settingTicketNewTitle = settingTicketNewTitle;
    this.settingTicketOldImage = settingTicketOldImage;
    this.settingTicketOldTitle = settingTicketOldTitle;
    this.ticketsButton = ticketsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedSettingsHelpMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludedSettingsHelpMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated view as the returned root. A parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.included_settings_help_menu, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedSettingsHelpMenuBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // Lookups run in declaration order. The first missing view ends the block and is the only
      // one reported, even if later ones are missing too.
      id = R.id.contact_button;
      LinearLayout contactButton = ViewBindings.findChildViewById(rootView, id);
      if (contactButton == null) {
        break missingId;
      }

      // contact_container is the layout root, so it is cast from rootView instead of being looked
      // up; findChildViewById only searches below the root. A root that is not a LinearLayout
      // throws ClassCastException here. That happens after contact_button is found but before the
      // remaining lookups.
      LinearLayout contactContainer = (LinearLayout) rootView;

      id = R.id.setting_contact_image;
      ImageView settingContactImage = ViewBindings.findChildViewById(rootView, id);
      if (settingContactImage == null) {
        break missingId;
      }

      id = R.id.setting_faq_button;
      LinearLayout settingFaqButton = ViewBindings.findChildViewById(rootView, id);
      if (settingFaqButton == null) {
        break missingId;
      }

      id = R.id.setting_faq_image;
      ImageView settingFaqImage = ViewBindings.findChildViewById(rootView, id);
      if (settingFaqImage == null) {
        break missingId;
      }

      id = R.id.setting_faq_title;
      TextView settingFaqTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingFaqTitle == null) {
        break missingId;
      }

      id = R.id.setting_live_chat_button;
      LinearLayout settingLiveChatButton = ViewBindings.findChildViewById(rootView, id);
      if (settingLiveChatButton == null) {
        break missingId;
      }

      id = R.id.setting_live_chat_image;
      ImageView settingLiveChatImage = ViewBindings.findChildViewById(rootView, id);
      if (settingLiveChatImage == null) {
        break missingId;
      }

      id = R.id.setting_live_chat_offline;
      TextView settingLiveChatOffline = ViewBindings.findChildViewById(rootView, id);
      if (settingLiveChatOffline == null) {
        break missingId;
      }

      id = R.id.setting_live_chat_online;
      TextView settingLiveChatOnline = ViewBindings.findChildViewById(rootView, id);
      if (settingLiveChatOnline == null) {
        break missingId;
      }

      id = R.id.setting_live_chat_title;
      TextView settingLiveChatTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingLiveChatTitle == null) {
        break missingId;
      }

      id = R.id.setting_ticket_new_title;
      TextView settingTicketNewTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingTicketNewTitle == null) {
        break missingId;
      }

      id = R.id.setting_ticket_old_image;
      ImageView settingTicketOldImage = ViewBindings.findChildViewById(rootView, id);
      if (settingTicketOldImage == null) {
        break missingId;
      }

      id = R.id.setting_ticket_old_title;
      TextView settingTicketOldTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingTicketOldTitle == null) {
        break missingId;
      }

      id = R.id.tickets_button;
      LinearLayout ticketsButton = ViewBindings.findChildViewById(rootView, id);
      if (ticketsButton == null) {
        break missingId;
      }

      // rootView and contactContainer are passed as one object, so getRoot() and contactContainer
      // return the same view.
      return new IncludedSettingsHelpMenuBinding((LinearLayout) rootView, contactButton,
          contactContainer, settingContactImage, settingFaqButton, settingFaqImage, settingFaqTitle,
          settingLiveChatButton, settingLiveChatImage, settingLiveChatOffline, settingLiveChatOnline,
          settingLiveChatTitle, settingTicketNewTitle, settingTicketOldImage, settingTicketOldTitle,
          ticketsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example
    // "co.uk.dormefen.androidduo:id/tickets_button".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
