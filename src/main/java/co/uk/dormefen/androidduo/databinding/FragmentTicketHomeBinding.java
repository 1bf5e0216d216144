package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.card.MaterialCardView;

/**
 * Typed references to the views of fragment_ticket_home. The root is a SwipeRefreshLayout, and it
 * also appears as the refreshSpinnerLayout field.
 */
public final class FragmentTicketHomeBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout faqButton;

  @NonNull
  public final TextView noTicketsMessage;

  /**
   * Same object as rootView. It is taken from the root by cast, not found among the descendants.
   */
  @NonNull
  public final SwipeRefreshLayout refreshSpinnerLayout;

  @NonNull
  public final ImageView settingImage;

  @NonNull
  public final TextView settingPersonalTitle;

  @NonNull
  public final RelativeLayout settingsTextContainer;

  @NonNull
  public final RecyclerView ticketsCategoryRv;

  @NonNull
  public final MaterialCardView unavailableMessageDisplay;

  @NonNull
  public final ImageView warningImage;

  @NonNull
  public final TextView warningMessage;

  @NonNull
  public final MaterialCardView warningMessageDisplay;

  /**
   * Private, so bind is the only way in. The argument order must match the call in bind, and
   * refreshSpinnerLayout and rootView receive the same view.
   */
  private FragmentTicketHomeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ConstraintLayout faqButton, @NonNull TextView noTicketsMessage,
      @NonNull SwipeRefreshLayout refreshSpinnerLayout, @NonNull ImageView settingImage,
      @NonNull TextView settingPersonalTitle, @NonNull RelativeLayout settingsTextContainer,
      @NonNull RecyclerView ticketsCategoryRv,
      @NonNull MaterialCardView unavailableMessageDisplay, @NonNull ImageView warningImage,
      @NonNull TextView warningMessage, @NonNull MaterialCardView warningMessageDisplay) {
    this.rootView = rootView;
    this.faqButton = faqButton;
    this.noTicketsMessage = noTicketsMessage;
    this.refreshSpinnerLayout = refreshSpinnerLayout;
    this.settingImage = settingImage;
    this.settingPersonalTitle = settingPersonalTitle;
    this.settingsTextContainer = settingsTextContainer;
    this.ticketsCategoryRv = ticketsCategoryRv;
    this.unavailableMessageDisplay = unavailableMessageDisplay;
    this.warningImage = warningImage;
    this.warningMessage = warningMessage;
    this.warningMessageDisplay = warningMessageDisplay;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below so the returned root is this
    // layout's. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_ticket_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.faq_button;
      ConstraintLayout faqButton = ViewBindings.findChildViewById(rootView, id);
      if (faqButton == null) {
        break missingId;
      }

      id = R.id.no_tickets_message;
      TextView noTicketsMessage = ViewBindings.findChildViewById(rootView, id);
      if (noTicketsMessage == null) {
        break missingId;
      }

      // The child lookup never returns rootView itself, so the root is cast instead. This step
      // cannot fail the missing-id check, and it throws ClassCastException if the root is not a
      // SwipeRefreshLayout.
      SwipeRefreshLayout refreshSpinnerLayout = (SwipeRefreshLayout) rootView;

      id = R.id.setting_image;
      ImageView settingImage = ViewBindings.findChildViewById(rootView, id);
      if (settingImage == null) {
        break missingId;
      }

      id = R.id.setting_personal_title;
      TextView settingPersonalTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingPersonalTitle == null) {
        break missingId;
      }

      id = R.id.settings_text_container;
      RelativeLayout settingsTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsTextContainer == null) {
        break missingId;
      }

      id = R.id.tickets_category_rv;
      RecyclerView ticketsCategoryRv = ViewBindings.findChildViewById(rootView, id);
      if (ticketsCategoryRv == null) {
        break missingId;
      }

      id = R.id.unavailable_message_display;
      // unavailableMessageDisplay and warningMessageDisplay are both required, even if only one is
      // shown at a time.
      MaterialCardView unavailableMessageDisplay = ViewBindings.findChildViewById(rootView, id);
      if (unavailableMessageDisplay == null) {
        break missingId;
      }

      id = R.id.warning_image;
      ImageView warningImage = ViewBindings.findChildViewById(rootView, id);
      if (warningImage == null) {
        break missingId;
      }

      id = R.id.warning_message;
      TextView warningMessage = ViewBindings.findChildViewById(rootView, id);
      if (warningMessage == null) {
        break missingId;
      }

      id = R.id.warning_message_display;
      MaterialCardView warningMessageDisplay = ViewBindings.findChildViewById(rootView, id);
      if (warningMessageDisplay == null) {
        break missingId;
      }

      // This second cast is of the same object already cast at the refreshSpinnerLayout step.
      return new FragmentTicketHomeBinding((SwipeRefreshLayout) rootView, faqButton,
          noTicketsMessage, refreshSpinnerLayout, settingImage, settingPersonalTitle,
          settingsTextContainer, ticketsCategoryRv, unavailableMessageDisplay, warningImage,
          warningMessage, warningMessageDisplay);
    }
    // Names only the first absent view, in the lookup order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
