/*
 * Binds the redeem-coupon layout with view binding. The two text input views are looked up by id
 * under the root, and the holder is built only when both of them exist.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class IncludedRedeemCouponAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText couponEditText;

  @NonNull
  public final TextInputLayout couponTextbox;

  /**
   * Private; bind supplies both views after checking that neither is null.
   */
  private IncludedRedeemCouponAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText couponEditText, @NonNull TextInputLayout couponTextbox) {
    this.rootView = rootView;
    this.couponEditText = couponEditText;
    this.couponTextbox = couponTextbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedRedeemCouponAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent set to false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludedRedeemCouponAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached first so that parent, if given, provides layout params. addView then
    // attaches it, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.included_redeem_coupon_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedRedeemCouponAlertBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // coupon_editText is checked before coupon_textbox, so if both are missing the error names
    // coupon_editText.
    missingId: {
      id = R.id.coupon_editText;
      TextInputEditText couponEditText = ViewBindings.findChildViewById(rootView, id);
      if (couponEditText == null) {
        break missingId;
      }

      id = R.id.coupon_textbox;
      TextInputLayout couponTextbox = ViewBindings.findChildViewById(rootView, id);
      if (couponTextbox == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null, and the root is cast to ConstraintLayout
      // without a check.
      return new IncludedRedeemCouponAlertBinding((ConstraintLayout) rootView, couponEditText,
          couponTextbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
