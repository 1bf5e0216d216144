/*
 * Binds the fragment_account_merge_finish layout, whose root is a ConstraintLayout, to two
 * buttons, an image in a card container and two text views. Inflation goes through bind, which
 * checks six IDs in a fixed order and only then constructs the binding; a missing view raises a
 * NullPointerException naming the first ID that failed. The IDs random_image and
 * random_image_card_container are also bound by the intro and verification bindings, each within
 * its own layout.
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

public final class FragmentAccountMergeFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final ImageView randomImage;

  @NonNull
  public final MaterialCardView randomImageCardContainer;

  @NonNull
  public final TextView verificationCompleteMessage;

  @NonNull
  public final TextView verificationCompleteMessageTitle;

  /**
   * Private, so instances come only from bind after all six views were found.
   */
  private FragmentAccountMergeFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull MaterialButton closeButton,
      @NonNull ImageView randomImage, @NonNull MaterialCardView randomImageCardContainer,
      @NonNull TextView verificationCompleteMessage,
      @NonNull TextView verificationCompleteMessageTitle) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.closeButton = closeButton;
    this.randomImage = randomImage;
    this.randomImageCardContainer = randomImageCardContainer;
    this.verificationCompleteMessage = verificationCompleteMessage;
    this.verificationCompleteMessageTitle = verificationCompleteMessageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountMergeFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, giving a detached root whose layout attributes have no
    // parent to build parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountMergeFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only provides layout parameters; attaching happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_account_merge_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountMergeFinishBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // The order of these checks decides which ID is reported: with both buttons missing, the
      // message names action_button, not close_button.
      id = R.id.action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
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

      id = R.id.verification_complete_message;
      TextView verificationCompleteMessage = ViewBindings.findChildViewById(rootView, id);
      if (verificationCompleteMessage == null) {
        break missingId;
      }

      id = R.id.verification_complete_message_title;
      TextView verificationCompleteMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (verificationCompleteMessageTitle == null) {
        break missingId;
      }

      // The root cast runs after every lookup, so a root of another type fails with
      // ClassCastException rather than a missing-ID error.
      return new FragmentAccountMergeFinishBinding((ConstraintLayout) rootView, actionButton,
          closeButton, randomImage, randomImageCardContainer, verificationCompleteMessage,
          verificationCompleteMessageTitle);
    }
    // For example, if only verification_complete_message is absent, the first four lookups
    // succeed, id holds R.id.verification_complete_message at the break, and the message ends in
    // id/verification_complete_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
