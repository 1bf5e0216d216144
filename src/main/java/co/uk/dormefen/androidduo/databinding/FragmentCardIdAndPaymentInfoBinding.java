/*
 * Binds the views of the fragment_card_id_and_payment_info layout to typed fields so callers reach
 * them without their own lookups. Either inflate overload produces the root view and hands it to
 * bind. bind finds every required child, wraps the included merge-button view in its own binding
 * class, and then calls the private constructor. The resulting object keeps the scroll-view root
 * and twelve child references fixed for its lifetime, and getRoot gives the root back.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.card.MaterialCardView;

@SuppressWarnings("PMD.UseStandardCharsets")
public final class FragmentCardIdAndPaymentInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is private, so callers reach it only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Held as the binding returned by IncludedAccountMergeButtonBinding.bind for the included view,
   * not as the view itself.
   */
  @NonNull
  public final IncludedAccountMergeButtonBinding cardMergeButton;

  @NonNull
  public final ImageView iconIdTick;

  @NonNull
  public final ImageView iconPaymentTick;

  @NonNull
  public final TextView idPaymentInfoTitle;

  @NonNull
  public final MaterialCardView idProvideCard;

  @NonNull
  public final ImageView idProvideImage;

  @NonNull
  public final TextView idProvideText;

  @NonNull
  public final TextView idProvideTitle;

  @NonNull
  public final MaterialCardView paymentCard;

  @NonNull
  public final ImageView paymentImage;

  @NonNull
  public final TextView paymentText;

  @NonNull
  public final TextView paymentTitle;

  /**
   * Private, so an instance exists only after bind has found every child; each argument is stored
   * unchanged in the matching final field.
   */
  private FragmentCardIdAndPaymentInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull IncludedAccountMergeButtonBinding cardMergeButton, @NonNull ImageView iconIdTick,
      @NonNull ImageView iconPaymentTick, @NonNull TextView idPaymentInfoTitle,
      @NonNull MaterialCardView idProvideCard, @NonNull ImageView idProvideImage,
      @NonNull TextView idProvideText, @NonNull TextView idProvideTitle,
      @NonNull MaterialCardView paymentCard, @NonNull ImageView paymentImage,
      @NonNull TextView paymentText, @NonNull TextView paymentTitle) {
    this.rootView = rootView;
    this.cardMergeButton = cardMergeButton;
    this.iconIdTick = iconIdTick;
    this.iconPaymentTick = iconPaymentTick;
    this.idPaymentInfoTitle = idPaymentInfoTitle;
    this.idProvideCard = idProvideCard;
    this.idProvideImage = idProvideImage;
    this.idProvideText = idProvideText;
    this.idProvideTitle = idProvideTitle;
    this.paymentCard = paymentCard;
    this.paymentImage = paymentImage;
    this.paymentText = paymentText;
    this.paymentTitle = paymentTitle;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView; the cast in bind guarantees this is
   * the root's real type.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the layout is inflated without a parent and left detached.
   */
  @NonNull
  public static FragmentCardIdAndPaymentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardIdAndPaymentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root for
    // bind; a non-null parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_card_id_and_payment_info, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root from any inflation, as long as it is a NestedScrollView that contains every
   * required ID; otherwise it throws before any binding exists.
   */
  @NonNull
  public static FragmentCardIdAndPaymentInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it naming the absent view. If
      // card_merge_button is found but icon_id_tick is not, the message ends with icon_id_tick's
      // resource name.
      id = R.id.card_merge_button;
      // findChildViewById searches the root's descendants but not the root itself, and returns
      // null when the root is not a ViewGroup, which makes this first check fail.
      View cardMergeButton = ViewBindings.findChildViewById(rootView, id);
      if (cardMergeButton == null) {
        break missingId;
      }
      // Reached only after the null check, so the included binding's bind is never handed null.
      IncludedAccountMergeButtonBinding cardMergeButtonBinding = IncludedAccountMergeButtonBinding.bind(cardMergeButton);

      id = R.id.icon_id_tick;
      ImageView iconIdTick = ViewBindings.findChildViewById(rootView, id);
      if (iconIdTick == null) {
        break missingId;
      }

      id = R.id.icon_payment_tick;
      ImageView iconPaymentTick = ViewBindings.findChildViewById(rootView, id);
      if (iconPaymentTick == null) {
        break missingId;
      }

      id = R.id.id_payment_info_title;
      TextView idPaymentInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (idPaymentInfoTitle == null) {
        break missingId;
      }

      id = R.id.id_provide_card;
      MaterialCardView idProvideCard = ViewBindings.findChildViewById(rootView, id);
      if (idProvideCard == null) {
        break missingId;
      }

      id = R.id.id_provide_image;
      ImageView idProvideImage = ViewBindings.findChildViewById(rootView, id);
      if (idProvideImage == null) {
        break missingId;
      }

      id = R.id.id_provide_text;
      TextView idProvideText = ViewBindings.findChildViewById(rootView, id);
      if (idProvideText == null) {
        break missingId;
      }

      id = R.id.id_provide_title;
      TextView idProvideTitle = ViewBindings.findChildViewById(rootView, id);
      if (idProvideTitle == null) {
        break missingId;
      }

      id = R.id.payment_card;
      MaterialCardView paymentCard = ViewBindings.findChildViewById(rootView, id);
      if (paymentCard == null) {
        break missingId;
      }

      id = R.id.payment_image;
      ImageView paymentImage = ViewBindings.findChildViewById(rootView, id);
      if (paymentImage == null) {
        break missingId;
      }

      id = R.id.payment_text;
      TextView paymentText = ViewBindings.findChildViewById(rootView, id);
      if (paymentText == null) {
        break missingId;
      }

      id = R.id.payment_title;
      TextView paymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitle == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point; the cast throws ClassCastException if the root
      // is some other view type.
      return new FragmentCardIdAndPaymentInfoBinding((NestedScrollView) rootView,
          cardMergeButtonBinding, iconIdTick, iconPaymentTick, idPaymentInfoTitle, idProvideCard,
          idProvideImage, idProvideText, idProvideTitle, paymentCard, paymentImage, paymentText,
          paymentTitle);
    }
    // Reached only through a break; getResourceName turns the numeric ID into a readable
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing a required view therefore fails here, at bind time, rather than leaving a
    // null in a @NonNull field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
