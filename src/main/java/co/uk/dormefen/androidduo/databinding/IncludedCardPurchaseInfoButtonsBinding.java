/*
 * Wraps the card purchase buttons layout, which is inflated straight into a parent that the caller
 * supplies, so that parent becomes the binding's root. inflate adds the layout's views to the
 * parent, then calls bind on the parent. bind looks up the merge button and the next button among
 * the parent's descendants. If either is absent, it throws with the resource name of the first id
 * it failed to find.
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

public final class IncludedCardPurchaseInfoButtonsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final IncludedAccountMergeButtonBinding cardMergeButton;

  @NonNull
  public final MaterialButton nextButton;

  private IncludedCardPurchaseInfoButtonsBinding(@NonNull View rootView,
      @NonNull IncludedAccountMergeButtonBinding cardMergeButton,
      @NonNull MaterialButton nextButton) {
    this.rootView = rootView;
    this.cardMergeButton = cardMergeButton;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedCardPurchaseInfoButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout's views are added directly to it and it is then
    // the view handed to bind. A null parent stops here with a NullPointerException naming it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The returned view is ignored; the views now sit in the parent, and the parent is bound.
    inflater.inflate(R.layout.included_card_purchase_info_buttons, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludedCardPurchaseInfoButtonsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id that was not
      // found.
      id = R.id.card_merge_button;
      View cardMergeButton = ViewBindings.findChildViewById(rootView, id);
      if (cardMergeButton == null) {
        break missingId;
      }
      // The merge button view is wrapped in its own binding before next_button is searched, so
      // that binding's bind runs first.
      IncludedAccountMergeButtonBinding binding_cardMergeButton = IncludedAccountMergeButtonBinding.bind(cardMergeButton);

      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      return new IncludedCardPurchaseInfoButtonsBinding(rootView, binding_cardMergeButton,
          nextButton);
    }
    // Example: if card_merge_button is found but next_button is not, id is R.id.next_button here
    // and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
