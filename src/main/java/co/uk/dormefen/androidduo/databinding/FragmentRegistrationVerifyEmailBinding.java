/*
 * Gives typed access to the email-verification registration layout: a root ConstraintLayout
 * holding a card view, a message and its title, a completion image and a continue button. bind
 * resolves these five children in a fixed order and throws if any is absent. Both inflate
 * overloads end in bind.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.button.MaterialButton;

public final class FragmentRegistrationVerifyEmailBinding implements ViewBinding {
  /**
   * Private; callers get it through getRoot, typed by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cardRegMessage;

  @NonNull
  public final TextView cardRegMessageTitle;

  @NonNull
  public final CardView cardViewContainerNext;

  @NonNull
  public final ImageView completeImage;

  @NonNull
  public final MaterialButton continueButton;

  /**
   * Private; reached only from bind after all five lookups succeed.
   */
  private FragmentRegistrationVerifyEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cardRegMessage, @NonNull TextView cardRegMessageTitle,
      @NonNull CardView cardViewContainerNext, @NonNull ImageView completeImage,
      @NonNull MaterialButton continueButton) {
    this.rootView = rootView;
    this.cardRegMessage = cardRegMessage;
    this.cardRegMessageTitle = cardRegMessageTitle;
    this.cardViewContainerNext = cardViewContainerNext;
    this.completeImage = completeImage;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationVerifyEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated with no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params only; attaching is done by addView below.
    View root = inflater.inflate(R.layout.fragment_registration_verify_email, parent, false);
    // Needs a non-null parent whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationVerifyEmailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Setting id before each lookup means a break leaves it on the missing view. For example, if
    // complete_image is absent, id is R.id.complete_image and continue_button is never looked up.
    missingId: {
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

      id = R.id.card_view_container_next;
      CardView cardViewContainerNext = ViewBindings.findChildViewById(rootView, id);
      if (cardViewContainerNext == null) {
        break missingId;
      }

      id = R.id.complete_image;
      ImageView completeImage = ViewBindings.findChildViewById(rootView, id);
      if (completeImage == null) {
        break missingId;
      }

      id = R.id.continue_button;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The root must be a ConstraintLayout or the
      // cast throws.
      return new FragmentRegistrationVerifyEmailBinding((ConstraintLayout) rootView,
          cardRegMessage, cardRegMessageTitle, cardViewContainerNext, completeImage,
          continueButton);
    }
    // Resolves the numeric id to its resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
