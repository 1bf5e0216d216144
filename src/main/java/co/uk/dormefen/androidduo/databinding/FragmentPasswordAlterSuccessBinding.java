/*
 * Holds typed references to the five views of the password change success layout, rooted in a
 * ConstraintLayout. Both inflate overloads inflate that layout without attaching, optionally add
 * it to the parent, and pass the root to bind. bind finds each view by id in a fixed order and
 * throws on the first one missing, so a returned instance never holds a null field.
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

public final class FragmentPasswordAlterSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton paCloseButton;

  @NonNull
  public final ImageView randomImage;

  @NonNull
  public final MaterialCardView randomImageCardContainer;

  @NonNull
  public final TextView verificationCompleteMessage;

  @NonNull
  public final TextView verificationCompleteMessageTitle;

  private FragmentPasswordAlterSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton paCloseButton, @NonNull ImageView randomImage,
      @NonNull MaterialCardView randomImageCardContainer,
      @NonNull TextView verificationCompleteMessage,
      @NonNull TextView verificationCompleteMessageTitle) {
    this.rootView = rootView;
    this.paCloseButton = paCloseButton;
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

  /**
   * No parent and no attachment, so the caller must place getRoot() in a hierarchy itself.
   */
  @NonNull
  public static FragmentPasswordAlterSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordAlterSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root, which bind needs;
    // attaching here would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_password_alter_success, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails at this call, so callers must pass a parent
      // whenever they ask to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordAlterSuccessBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it identifies the missing view for the
    // exception message.
    int id;
    missingId: {
      id = R.id.pa_close_button;
      MaterialButton paCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (paCloseButton == null) {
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

      // The cast requires the bound root to be a ConstraintLayout; any other root view type throws
      // ClassCastException here.
      return new FragmentPasswordAlterSuccessBinding((ConstraintLayout) rootView, paCloseButton,
          randomImage, randomImageCardContainer, verificationCompleteMessage,
          verificationCompleteMessageTitle);
    }
    // getResourceName gives the full name in package:type/entry form, for example ending in
    // id/random_image, so the message states which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
