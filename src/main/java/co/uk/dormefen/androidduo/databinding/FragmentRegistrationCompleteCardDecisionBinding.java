/*
 * Holds typed references to the views of the registration-complete card decision layout, whose
 * root is a NestedScrollView rather than a ConstraintLayout. inflate passes the unattached root to
 * bind. bind finds two buttons, two text views and a Lottie animation view by id and throws on the
 * first missing one, so every field of a returned instance is set.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

public final class FragmentRegistrationCompleteCardDecisionBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, so getRoot returns the scroll view and bind casts the root to that
   * type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton buttonBuyACard;

  @NonNull
  public final MaterialButton buttonFinish;

  @NonNull
  public final TextView cardRegMessage;

  @NonNull
  public final TextView cardRegMessageTitle;

  /**
   * Typed as LottieAnimationView from the Lottie library, so callers drive its animation playback
   * through this reference.
   */
  @NonNull
  public final LottieAnimationView completeImage;

  private FragmentRegistrationCompleteCardDecisionBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton buttonBuyACard, @NonNull MaterialButton buttonFinish,
      @NonNull TextView cardRegMessage, @NonNull TextView cardRegMessageTitle,
      @NonNull LottieAnimationView completeImage) {
    this.rootView = rootView;
    this.buttonBuyACard = buttonBuyACard;
    this.buttonFinish = buttonFinish;
    this.cardRegMessage = cardRegMessage;
    this.cardRegMessageTitle = cardRegMessageTitle;
    this.completeImage = completeImage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationCompleteCardDecisionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationCompleteCardDecisionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind receives the layout root. addView below attaches it
    // only when requested, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_registration_complete_card_decision, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationCompleteCardDecisionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and the first null result ends the block with id naming that
    // view.
    missingId: {
      id = R.id.button_buy_a_card;
      MaterialButton buttonBuyACard = ViewBindings.findChildViewById(rootView, id);
      if (buttonBuyACard == null) {
        break missingId;
      }

      id = R.id.button_finish;
      MaterialButton buttonFinish = ViewBindings.findChildViewById(rootView, id);
      if (buttonFinish == null) {
        break missingId;
      }

      id = R.id.card_reg_message;
      TextView cardRegMessage = ViewBindings.findChildViewById(rootView, id);
      if (cardRegMessage == null) {
        break missingId;
      }

      id = R.id.card_reg_message_title;
      TextView cardRegMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardRegMessageTitle == null) {
        break missingId;
      }

      id = R.id.complete_image;
      LottieAnimationView completeImage = ViewBindings.findChildViewById(rootView, id);
      if (completeImage == null) {
        break missingId;
      }

      // Casting to NestedScrollView throws ClassCastException if the bound view is of a different
      // type, such as the root of another layout.
      return new FragmentRegistrationCompleteCardDecisionBinding((NestedScrollView) rootView,
          buttonBuyACard, buttonFinish, cardRegMessage, cardRegMessageTitle, completeImage);
    }
    // The name from getResourceName, for example ending in id/complete_image, is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
