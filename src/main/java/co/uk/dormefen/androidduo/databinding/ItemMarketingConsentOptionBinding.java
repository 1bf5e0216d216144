/*
 * Binds one row of the item_marketing_consent_option layout: a ConstraintLayout root with a title
 * TextView, a description TextView and a SwitchCompat toggle. bind finds the three children by id
 * and builds the binding. The first one it cannot find stops the search and is named in a
 * NullPointerException. The binding sets no text, state or listener on these views.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

public final class ItemMarketingConsentOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final SwitchCompat toggle;

  private ItemMarketingConsentOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionText, @NonNull TextView titleText,
      @NonNull SwitchCompat toggle) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketingConsentOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not turn the root's layout_width and layout_height
    // attributes into LayoutParams; pass a parent to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketingConsentOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_marketing_consent_option, parent, false);
    // Adding happens here rather than inside the inflater, so bind always gets the row root;
    // parent must be non-null in this case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketingConsentOptionBinding bind(@NonNull View rootView) {
    int id;
    // The search order is description_text, title_text, toggle; whichever is missing first is the
    // one reported.
    missingId: {
      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toggle;
      SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new ItemMarketingConsentOptionBinding((ConstraintLayout) rootView, descriptionText,
          titleText, toggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
