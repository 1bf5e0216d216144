/*
 * Binds the included_map_marker_item_with_image layout, whose root is a MaterialCardView, to typed
 * fields for its inner LinearLayout, title, distance and forward chevron. inflate always creates
 * the tree detached and only then may attach it, so bind sees the same root either way. bind
 * checks the four ids in order and either builds the holder or throws, naming the first one that
 * is absent.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.card.MaterialCardView;

public final class IncludedMapMarkerItemWithImageBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView itemDistance;

  @NonNull
  public final ImageView itemForwardChevron;

  @NonNull
  public final TextView itemTitle;

  private IncludedMapMarkerItemWithImageBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout container, @NonNull TextView itemDistance,
      @NonNull ImageView itemForwardChevron, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.container = container;
    this.itemDistance = itemDistance;
    this.itemForwardChevron = itemForwardChevron;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedMapMarkerItemWithImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludedMapMarkerItemWithImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; a null parent is allowed as long as
    // attachToParent is false.
    View root = inflater.inflate(R.layout.included_map_marker_item_with_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedMapMarkerItemWithImageBinding bind(@NonNull View rootView) {
    // Records the id of the current lookup; for example, a tree that has container but no
    // item_distance exits at the second check with id still set to R.id.item_distance.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.item_distance;
      TextView itemDistance = ViewBindings.findChildViewById(rootView, id);
      if (itemDistance == null) {
        break missingId;
      }

      id = R.id.item_forward_chevron;
      ImageView itemForwardChevron = ViewBindings.findChildViewById(rootView, id);
      if (itemForwardChevron == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The cast expects the bound root to be a MaterialCardView; any other root type throws
      // ClassCastException.
      return new IncludedMapMarkerItemWithImageBinding((MaterialCardView) rootView, container,
          itemDistance, itemForwardChevron, itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
