/*
 * Binds the local services list item: a MaterialCardView root holding a distance text, a chevron,
 * an image inside an image card, and a title. inflate builds the view tree and passes it to bind.
 * bind looks up each child by id in a fixed order and creates the binding only when all five are
 * found. Otherwise it throws with the resource name of the first id it could not find.
 */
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

public final class IncludedListItemLocalServicesBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final ImageView itemChevron;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final MaterialCardView itemImageContainer;

  @NonNull
  public final TextView itemTitle;

  private IncludedListItemLocalServicesBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView distanceText, @NonNull ImageView itemChevron, @NonNull ImageView itemImage,
      @NonNull MaterialCardView itemImageContainer, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.distanceText = distanceText;
    this.itemChevron = itemChevron;
    this.itemImage = itemImage;
    this.itemImageContainer = itemImageContainer;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedListItemLocalServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached binding: a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludedListItemLocalServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent provide layout parameters without adding the view. The
    // view is added on the next line only when asked, and then parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.included_list_item_local_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedListItemLocalServicesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that, after any break, it names the view that was missing.
      id = R.id.distance_text;
      // findChildViewById searches the root's descendants, not the root itself, so each id must
      // belong to a child.
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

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

      id = R.id.item_image_container;
      MaterialCardView itemImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemImageContainer == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The root must be a MaterialCardView or this cast throws ClassCastException. The cast is
      // reached only after all five children are found.
      return new IncludedListItemLocalServicesBinding((MaterialCardView) rootView, distanceText,
          itemChevron, itemImage, itemImageContainer, itemTitle);
    }
    // Example: if distance_text and item_chevron are found but item_image is not, id is
    // R.id.item_image here and the exception message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
