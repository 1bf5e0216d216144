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
 * Binds a row with image, title, offer detail and chevron. The root must be a MaterialCardView,
 * and all five children are required.
 */
public final class IncludedListItemWithImageBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView itemChevron;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final MaterialCardView itemImageContainer;

  @NonNull
  public final TextView itemOfferDetail;

  @NonNull
  public final TextView itemTitle;

  private IncludedListItemWithImageBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView itemChevron, @NonNull ImageView itemImage,
      @NonNull MaterialCardView itemImageContainer, @NonNull TextView itemOfferDetail,
      @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemChevron = itemChevron;
    this.itemImage = itemImage;
    this.itemImageContainer = itemImageContainer;
    this.itemOfferDetail = itemOfferDetail;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedListItemWithImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludedListItemWithImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.included_list_item_with_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedListItemWithImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order. The first null breaks out, and only that id's resource name
    // reaches the exception message.
    missingId: {
      id = R.id.item_chevron;
      ImageView itemChevron = ViewBindings.findChildViewById(rootView, id);
      if (itemChevron == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      // The image container is a nested MaterialCardView found by id, separate from the root. A
      // view of another class at this id throws ClassCastException on assignment.
      id = R.id.item_image_container;
      MaterialCardView itemImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemImageContainer == null) {
        break missingId;
      }

      id = R.id.item_offer_detail;
      TextView itemOfferDetail = ViewBindings.findChildViewById(rootView, id);
      if (itemOfferDetail == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The root is cast last, so a non-card root with all children present fails here with
      // ClassCastException.
      return new IncludedListItemWithImageBinding((MaterialCardView) rootView, itemChevron,
          itemImage, itemImageContainer, itemOfferDetail, itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
