/*
 * Binds the fragment_account_merge_card_intro layout, whose root is a ConstraintLayout, to a next
 * button, an image inside a card container and two text views. Both inflate methods lead into
 * bind, which checks the five IDs in order and constructs the binding only when every one
 * resolves. The first missing ID is turned into its resource name and thrown in a
 * NullPointerException.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class FragmentAccountMergeCardIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final ImageView randomImage;

  @NonNull
  public final MaterialCardView randomImageCardContainer;

  @NonNull
  public final TextView registrationEmailMessage;

  @NonNull
  public final TextView registrationEmailMessageTitle;

  /**
   * Private, so every instance comes from bind and each field holds a view that was found.
   */
  private FragmentAccountMergeCardIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton nextButton, @NonNull ImageView randomImage,
      @NonNull MaterialCardView randomImageCardContainer,
      @NonNull TextView registrationEmailMessage,
      @NonNull TextView registrationEmailMessageTitle) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.randomImage = randomImage;
    this.randomImageCardContainer = randomImageCardContainer;
    this.registrationEmailMessage = registrationEmailMessage;
    this.registrationEmailMessageTitle = registrationEmailMessageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountMergeCardIntroBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and false, the returned root is detached, and adding it to a hierarchy is
    // left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountMergeCardIntroBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches the view itself; it adds it separately, and only when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_account_merge_card_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountMergeCardIntroBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.random_image;
      ImageView randomImage = ViewBindings.findChildViewById(rootView, id);
      if (randomImage == null) {
        break missingId;
      }

      // random_image is checked before its card container, so if both are missing the message
      // names random_image.
      id = R.id.random_image_card_container;
      MaterialCardView randomImageCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (randomImageCardContainer == null) {
        break missingId;
      }

      id = R.id.registration_email_message;
      TextView registrationEmailMessage = ViewBindings.findChildViewById(rootView, id);
      if (registrationEmailMessage == null) {
        break missingId;
      }

      id = R.id.registration_email_message_title;
      TextView registrationEmailMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (registrationEmailMessageTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root cast here throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new FragmentAccountMergeCardIntroBinding((ConstraintLayout) rootView, nextButton,
          randomImage, randomImageCardContainer, registrationEmailMessage,
          registrationEmailMessageTitle);
    }
    // For example, a missing registration_email_message_title leaves id at that entry, so the
    // message ends in id/registration_email_message_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
