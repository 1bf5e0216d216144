/*
 * Binds the fragment_account_merge_verification layout, whose root is a ConstraintLayout, to a
 * close button, an open-email button, an image in a card container and two text views. Both
 * inflate overloads end in bind, which checks six IDs in order and builds the binding only when
 * all resolve. Otherwise it throws a NullPointerException carrying the resource name of the first
 * missing ID. Once built, the final fields keep pointing at the same views for the life of the
 * binding.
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

public final class FragmentAccountMergeVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final MaterialButton openEmailButton;

  @NonNull
  public final ImageView randomImage;

  @NonNull
  public final MaterialCardView randomImageCardContainer;

  @NonNull
  public final TextView verificationEmailMessage;

  @NonNull
  public final TextView verificationEmailMessageTitle;

  /**
   * Private, so every instance has passed bind's checks for all six views.
   */
  private FragmentAccountMergeVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton closeButton, @NonNull MaterialButton openEmailButton,
      @NonNull ImageView randomImage, @NonNull MaterialCardView randomImageCardContainer,
      @NonNull TextView verificationEmailMessage,
      @NonNull TextView verificationEmailMessageTitle) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.openEmailButton = openEmailButton;
    this.randomImage = randomImage;
    this.randomImageCardContainer = randomImageCardContainer;
    this.verificationEmailMessage = verificationEmailMessage;
    this.verificationEmailMessageTitle = verificationEmailMessageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountMergeVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root, whose layout attributes then have no parent to
    // build layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountMergeVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the explicit addView below attaches the
    // same root that bind receives and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_account_merge_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountMergeVerificationBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // close_button is checked first, so a layout missing every child is reported as missing
      // close_button.
      id = R.id.close_button;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.open_email_button;
      MaterialButton openEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (openEmailButton == null) {
        break missingId;
      }

      id = R.id.random_image;
      ImageView randomImage = ViewBindings.findChildViewById(rootView, id);
      if (randomImage == null) {
        break missingId;
      }

      id = R.id.random_image_card_container;
      MaterialCardView randomImageCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (randomImageCardContainer == null) {
        break missingId;
      }

      id = R.id.verification_email_message;
      TextView verificationEmailMessage = ViewBindings.findChildViewById(rootView, id);
      if (verificationEmailMessage == null) {
        break missingId;
      }

      id = R.id.verification_email_message_title;
      TextView verificationEmailMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (verificationEmailMessageTitle == null) {
        break missingId;
      }

      // Only reached once all six lookups return views; the root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentAccountMergeVerificationBinding((ConstraintLayout) rootView, closeButton,
          openEmailButton, randomImage, randomImageCardContainer, verificationEmailMessage,
          verificationEmailMessageTitle);
    }
    // For example, with open_email_button absent, id still holds R.id.open_email_button after
    // close_button was found, and the message ends in id/open_email_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
