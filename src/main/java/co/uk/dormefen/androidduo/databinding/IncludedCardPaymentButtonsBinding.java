/*
 * Inflates or wraps the included_card_payment_buttons layout and exposes its ConstraintLayout root
 * and three MaterialButtons, labelled card, cheque and coupon. The inflate overloads pass the
 * inflated root to bind. bind resolves the buttons in the order card, cheque, coupon, and builds
 * the binding only if all three are present.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.button.MaterialButton;

public final class IncludedCardPaymentButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cardButton;

  @NonNull
  public final MaterialButton chequeButton;

  @NonNull
  public final MaterialButton couponButton;

  private IncludedCardPaymentButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cardButton, @NonNull MaterialButton chequeButton,
      @NonNull MaterialButton couponButton) {
    this.rootView = rootView;
    this.cardButton = cardButton;
    this.chequeButton = chequeButton;
    this.couponButton = couponButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedCardPaymentButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludedCardPaymentButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params during inflation; attaching happens afterwards, so
    // the view handed to bind is always the layout root.
    View root = inflater.inflate(R.layout.included_card_payment_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedCardPaymentButtonsBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before each lookup, a break leaves it at the first missing button. For
    // example, if cheque_button is absent, that id is reported and coupon_button is never searched
    // for.
    missingId: {
      id = R.id.card_button;
      MaterialButton cardButton = ViewBindings.findChildViewById(rootView, id);
      if (cardButton == null) {
        break missingId;
      }

      id = R.id.cheque_button;
      MaterialButton chequeButton = ViewBindings.findChildViewById(rootView, id);
      if (chequeButton == null) {
        break missingId;
      }

      id = R.id.coupon_button;
      MaterialButton couponButton = ViewBindings.findChildViewById(rootView, id);
      if (couponButton == null) {
        break missingId;
      }

      // All three buttons are non-null by this point, and the root is cast to ConstraintLayout,
      // which throws if the layout root has another type.
      return new IncludedCardPaymentButtonsBinding((ConstraintLayout) rootView, cardButton,
          chequeButton, couponButton);
    }
    // The leftover id is turned into its resource name so the exception text names the missing
    // button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
