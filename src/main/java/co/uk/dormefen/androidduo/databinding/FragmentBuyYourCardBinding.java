/*
 * Binds the buy-your-card layout's views so callers reach them through typed fields. inflate
 * builds the view tree and hands its root to bind, which looks up five required children in a
 * fixed order. Three of them are included layouts that bind wraps in their own binding classes,
 * while the two text views are stored directly. If any lookup fails, the constructor is never
 * called and an exception names the missing id.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

public final class FragmentBuyYourCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the included pay-button layout; its inner views are reached through this binding, not
   * through a plain view field.
   */
  @NonNull
  public final BuyWithGooglepayButtonBinding gpayButton;

  @NonNull
  public final IncludedLoadingProgressBarBinding loadingProgressBar;

  @NonNull
  public final IncludedCardPaymentButtonsBinding paymentButtonsContainer;

  @NonNull
  public final TextView textDuration;

  @NonNull
  public final TextView textPrice;

  private FragmentBuyYourCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull BuyWithGooglepayButtonBinding gpayButton,
      @NonNull IncludedLoadingProgressBarBinding loadingProgressBar,
      @NonNull IncludedCardPaymentButtonsBinding paymentButtonsContainer,
      @NonNull TextView textDuration, @NonNull TextView textPrice) {
    this.rootView = rootView;
    this.gpayButton = gpayButton;
    this.loadingProgressBar = loadingProgressBar;
    this.paymentButtonsContainer = paymentButtonsContainer;
    this.textDuration = textDuration;
    this.textPrice = textPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyYourCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyYourCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done by hand below so the view passed
    // to bind is the layout root, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_buy_your_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyYourCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.gpay_button;
      View gpayButton = ViewBindings.findChildViewById(rootView, id);
      if (gpayButton == null) {
        break missingId;
      }
      // Each included layout's bind runs in order, so a view missing inside the pay-button layout
      // is reported before any lookup that follows here.
      BuyWithGooglepayButtonBinding binding_gpayButton = BuyWithGooglepayButtonBinding.bind(gpayButton);

      id = R.id.loading_progress_bar;
      View loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }
      IncludedLoadingProgressBarBinding binding_loadingProgressBar = IncludedLoadingProgressBarBinding.bind(loadingProgressBar);

      id = R.id.payment_buttons_container;
      View paymentButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentButtonsContainer == null) {
        break missingId;
      }
      IncludedCardPaymentButtonsBinding binding_paymentButtonsContainer = IncludedCardPaymentButtonsBinding.bind(paymentButtonsContainer);

      id = R.id.text_duration;
      TextView textDuration = ViewBindings.findChildViewById(rootView, id);
      if (textDuration == null) {
        break missingId;
      }

      id = R.id.text_price;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      // Only reached when all five lookups succeeded; the root must be a ConstraintLayout for the
      // cast to hold.
      return new FragmentBuyYourCardBinding((ConstraintLayout) rootView, binding_gpayButton,
          binding_loadingProgressBar, binding_paymentButtonsContainer, textDuration, textPrice);
    }
    // id is the one whose lookup returned null, e.g. text_price when only that view is absent,
    // since every earlier step passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
