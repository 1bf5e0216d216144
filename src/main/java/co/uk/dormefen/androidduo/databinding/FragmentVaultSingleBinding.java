/*
 * Gives typed access to the fragment_vault_single layout, rooted in a NestedScrollView: text views
 * for code, company, description, expiry and claim instructions, two MaterialButtons, an ImageView
 * and a voucher ConstraintLayout. Either inflate overload builds the tree and passes the root to
 * bind. bind looks up the ten children in order and either returns a complete binding or throws,
 * naming the first id it could not find. No binding with a null field can be built, because the
 * constructor is private.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.button.MaterialButton;

public final class FragmentVaultSingleBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed to match the cast in bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView expiry;

  @NonNull
  public final TextView howToClaimText;

  @NonNull
  public final TextView howToClaimTitle;

  @NonNull
  public final MaterialButton termsAndConditionsButton;

  @NonNull
  public final MaterialButton useVoucherButton;

  @NonNull
  public final ImageView vaultQrCode;

  @NonNull
  public final ConstraintLayout voucherContainer;

  private FragmentVaultSingleBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView codeText, @NonNull TextView companyName, @NonNull TextView description,
      @NonNull TextView expiry, @NonNull TextView howToClaimText,
      @NonNull TextView howToClaimTitle, @NonNull MaterialButton termsAndConditionsButton,
      @NonNull MaterialButton useVoucherButton, @NonNull ImageView vaultQrCode,
      @NonNull ConstraintLayout voucherContainer) {
    this.rootView = rootView;
    this.codeText = codeText;
    this.companyName = companyName;
    this.description = description;
    this.expiry = expiry;
    this.howToClaimText = howToClaimText;
    this.howToClaimTitle = howToClaimTitle;
    this.termsAndConditionsButton = termsAndConditionsButton;
    this.useVoucherButton = useVoucherButton;
    this.vaultQrCode = vaultQrCode;
    this.voucherContainer = voucherContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVaultSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVaultSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the inflated root itself. Attaching happens
    // afterwards only on request, and then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_vault_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVaultSingleBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // The order of these blocks decides which id is named when several are missing. If code_text
      // and expiry are both absent, only code_text is reported, because the first break skips the
      // rest.
      id = R.id.code_text;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.company_name;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.expiry;
      TextView expiry = ViewBindings.findChildViewById(rootView, id);
      if (expiry == null) {
        break missingId;
      }

      id = R.id.how_to_claim_text;
      TextView howToClaimText = ViewBindings.findChildViewById(rootView, id);
      if (howToClaimText == null) {
        break missingId;
      }

      id = R.id.how_to_claim_title;
      TextView howToClaimTitle = ViewBindings.findChildViewById(rootView, id);
      if (howToClaimTitle == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions_button;
      MaterialButton termsAndConditionsButton = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsButton == null) {
        break missingId;
      }

      id = R.id.use_voucher_button;
      MaterialButton useVoucherButton = ViewBindings.findChildViewById(rootView, id);
      if (useVoucherButton == null) {
        break missingId;
      }

      id = R.id.vault_qr_code;
      ImageView vaultQrCode = ViewBindings.findChildViewById(rootView, id);
      if (vaultQrCode == null) {
        break missingId;
      }

      id = R.id.voucher_container;
      ConstraintLayout voucherContainer = ViewBindings.findChildViewById(rootView, id);
      if (voucherContainer == null) {
        break missingId;
      }

      // rootView must be a NestedScrollView here, or the cast throws ClassCastException before any
      // binding exists.
      return new FragmentVaultSingleBinding((NestedScrollView) rootView, codeText, companyName,
          description, expiry, howToClaimText, howToClaimTitle, termsAndConditionsButton,
          useVoucherButton, vaultQrCode, voucherContainer);
    }
    // Runs only after a break; id still holds the resource id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
