/*
 * Binds a button layout that is inflated straight into a parent supplied by the caller, so the
 * parent itself becomes the binding root. bind finds the next button and the merge-button
 * container under that root, then wraps the container in IncludedAccountMergeButtonBinding.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.button.MaterialButton;

public final class IncludedRegistrationAddressButtonsBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent was passed, not a view from this
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton addressNextButton;

  @NonNull
  public final IncludedAccountMergeButtonBinding cardMergeButton;

  private IncludedRegistrationAddressButtonsBinding(@NonNull View rootView,
      @NonNull MaterialButton addressNextButton,
      @NonNull IncludedAccountMergeButtonBinding cardMergeButton) {
    this.rootView = rootView;
    this.addressNextButton = addressNextButton;
    this.cardMergeButton = cardMergeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedRegistrationAddressButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required here because it becomes the root, so a null one fails at once with this
    // message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, because parent is non-null.
    inflater.inflate(R.layout.included_registration_address_buttons, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludedRegistrationAddressButtonsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.address_next_button;
      MaterialButton addressNextButton = ViewBindings.findChildViewById(rootView, id);
      if (addressNextButton == null) {
        break missingId;
      }

      id = R.id.card_merge_button;
      View cardMergeButton = ViewBindings.findChildViewById(rootView, id);
      if (cardMergeButton == null) {
        break missingId;
      }
      // The nested bind runs its own id checks and may throw for the merge button's children.
      IncludedAccountMergeButtonBinding binding_cardMergeButton = IncludedAccountMergeButtonBinding.bind(cardMergeButton);

      return new IncludedRegistrationAddressButtonsBinding(rootView, addressNextButton,
          binding_cardMergeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
