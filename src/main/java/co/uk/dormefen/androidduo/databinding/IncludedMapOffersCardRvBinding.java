package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding for R.layout.included_map_offers_card_rv: the card root with detail text, image and
 * title.
 */
public final class IncludedMapOffersCardRvBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView offerCardDetail;

  @NonNull
  public final ImageView offerCardImage;

  @NonNull
  public final TextView offerCardTitle;

  private IncludedMapOffersCardRvBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView offerCardDetail, @NonNull ImageView offerCardImage,
      @NonNull TextView offerCardTitle) {
    this.rootView = rootView;
    this.offerCardDetail = offerCardDetail;
    this.offerCardImage = offerCardImage;
    this.offerCardTitle = offerCardTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedMapOffersCardRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludedMapOffersCardRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by hand so the returned root
    // is the card itself.
    View root = inflater.inflate(R.layout.included_map_offers_card_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedMapOffersCardRvBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run detail, image, title. id keeps the last one tried, so the exception names the
    // first view that is absent.
    missingId: {
      id = R.id.offer_card_detail;
      TextView offerCardDetail = ViewBindings.findChildViewById(rootView, id);
      if (offerCardDetail == null) {
        break missingId;
      }

      id = R.id.offer_card_image;
      ImageView offerCardImage = ViewBindings.findChildViewById(rootView, id);
      if (offerCardImage == null) {
        break missingId;
      }

      id = R.id.offer_card_title;
      TextView offerCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (offerCardTitle == null) {
        break missingId;
      }

      // All three children were found by now. A root that is not a MaterialCardView throws
      // ClassCastException.
      return new IncludedMapOffersCardRvBinding((MaterialCardView) rootView, offerCardDetail,
          offerCardImage, offerCardTitle);
    }
    // For example "co.uk.dormefen.androidduo:id/offer_card_image" if the image is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
