/*
 * Binds the subtitle and body text views of the fragment_card_purchase_info layout to final
 * fields. Both inflate overloads inflate the layout and hand its root to bind. bind requires the
 * root to be a ConstraintLayout holding both IDs and throws otherwise.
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

@SuppressWarnings("PMD.UseStandardCharsets")
public final class FragmentCardPurchaseInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cardInformationSubtitle;

  @NonNull
  public final TextView cardInformationText;

  /**
   * Private, so the two text views are only ever set by bind after both have been found.
   */
  private FragmentCardPurchaseInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cardInformationSubtitle, @NonNull TextView cardInformationText) {
    this.rootView = rootView;
    this.cardInformationSubtitle = cardInformationSubtitle;
    this.cardInformationText = cardInformationText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardPurchaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is inflated standalone and never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardPurchaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so bind receives the inflated root; addView below
    // then attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_card_purchase_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardPurchaseInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The subtitle is looked up first; if it is missing, card_information_text is never checked
      // and the exception names the subtitle.
      id = R.id.card_information_subtitle;
      TextView cardInformationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (cardInformationSubtitle == null) {
        break missingId;
      }

      id = R.id.card_information_text;
      TextView cardInformationText = ViewBindings.findChildViewById(rootView, id);
      if (cardInformationText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentCardPurchaseInfoBinding((ConstraintLayout) rootView,
          cardInformationSubtitle, cardInformationText);
    }
    // id holds the ID whose lookup returned null; getResourceName gives its package:id/name form,
    // and the message is the fixed prefix followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
