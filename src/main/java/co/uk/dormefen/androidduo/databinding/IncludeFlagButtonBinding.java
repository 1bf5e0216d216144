/*
 * Inflates or wraps the include_flag_button layout and exposes its ConstraintLayout root, a
 * country-selection image and the card around it. The inflate overloads hand the inflated root to
 * bind. bind resolves the image and then the card by id, and throws a NullPointerException naming
 * whichever one is absent first.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.card.MaterialCardView;

public final class IncludeFlagButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView selectCountryButton;

  /**
   * MaterialCardView comes from the Material Components library, so this layout depends on that
   * library being present.
   */
  @NonNull
  public final MaterialCardView selectCountryCard;

  private IncludeFlagButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView selectCountryButton, @NonNull MaterialCardView selectCountryCard) {
    this.rootView = rootView;
    this.selectCountryButton = selectCountryButton;
    this.selectCountryCard = selectCountryCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFlagButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFlagButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout root; the attaching, if
    // any, happens in the next step.
    View root = inflater.inflate(R.layout.include_flag_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFlagButtonBinding bind(@NonNull View rootView) {
    int id;
    // The image is checked before the card; if both are missing, only select_country_button is
    // reported.
    missingId: {
      id = R.id.select_country_button;
      ImageView selectCountryButton = ViewBindings.findChildViewById(rootView, id);
      if (selectCountryButton == null) {
        break missingId;
      }

      id = R.id.select_country_card;
      MaterialCardView selectCountryCard = ViewBindings.findChildViewById(rootView, id);
      if (selectCountryCard == null) {
        break missingId;
      }

      // Reached only when both lookups found a view; the root must be a ConstraintLayout or the
      // cast throws.
      return new IncludeFlagButtonBinding((ConstraintLayout) rootView, selectCountryButton,
          selectCountryCard);
    }
    // The int id left over from the failed lookup is turned into its resource name for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
