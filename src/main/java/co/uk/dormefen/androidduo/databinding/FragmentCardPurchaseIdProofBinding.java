/*
 * Binds the two required children of the fragment_card_purchase_id_proof layout, a next button and
 * a text view, to final fields. inflate creates the root ConstraintLayout and passes it to bind.
 * bind returns the binding once both lookups succeed and otherwise throws a NullPointerException
 * naming the missing ID.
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

import com.google.android.material.button.MaterialButton;

@SuppressWarnings("PMD.UseStandardCharsets")
public final class FragmentCardPurchaseIdProofBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final TextView provideServiceIdText;

  private FragmentCardPurchaseIdProofBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton nextButton, @NonNull TextView provideServiceIdText) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.provideServiceIdText = provideServiceIdText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardPurchaseIdProofBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardPurchaseIdProofBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches afterwards with addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_card_purchase_id_proof, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardPurchaseIdProofBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // next_button is checked first, so if both views are absent the message names next_button.
      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.provide_service_id_text;
      TextView provideServiceIdText = ViewBindings.findChildViewById(rootView, id);
      if (provideServiceIdText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentCardPurchaseIdProofBinding((ConstraintLayout) rootView, nextButton,
          provideServiceIdText);
    }
    // id holds the ID whose lookup failed; its resource name is appended to the fixed message
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
