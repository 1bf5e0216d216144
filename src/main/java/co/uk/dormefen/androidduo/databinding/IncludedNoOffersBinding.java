/*
 * Binds included_no_offers, whose RelativeLayout root holds one required TextView, offer_text.
 * inflate creates the tree detached, attaches it to parent only if asked, and passes the root to
 * bind. bind either finds offer_text and returns the holder or throws, naming the missing id.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

public final class IncludedNoOffersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView offerText;

  /**
   * Private so instances only come from bind, after offerText has been found.
   */
  private IncludedNoOffersBinding(@NonNull RelativeLayout rootView, @NonNull TextView offerText) {
    this.rootView = rootView;
    this.offerText = offerText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedNoOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludedNoOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.included_no_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedNoOffersBinding bind(@NonNull View rootView) {
    // There is only one lookup, so after a break id is always R.id.offer_text and the message
    // names that view.
    int id;
    missingId: {
      id = R.id.offer_text;
      TextView offerText = ViewBindings.findChildViewById(rootView, id);
      if (offerText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new IncludedNoOffersBinding((RelativeLayout) rootView, offerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
