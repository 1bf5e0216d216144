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
 * Binds the included_removable_search_list_item layout. Its MaterialCardView root is exposed both
 * through getRoot and as searchTextCard.
 */
public final class IncludedRemovableSearchListItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView deletePreviousSearchButton;

  @NonNull
  public final TextView previousSearchText;

  @NonNull
  public final MaterialCardView searchTextCard;

  private IncludedRemovableSearchListItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView deletePreviousSearchButton, @NonNull TextView previousSearchText,
      @NonNull MaterialCardView searchTextCard) {
    this.rootView = rootView;
    this.deletePreviousSearchButton = deletePreviousSearchButton;
    this.previousSearchText = previousSearchText;
    this.searchTextCard = searchTextCard;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedRemovableSearchListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludedRemovableSearchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root instead of parent, so bind receives that root.
    // addView attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.included_removable_search_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedRemovableSearchListItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // If both views are missing, the delete button's ID is the one reported, since it is looked
      // up first.
      id = R.id.delete_previous_search_button;
      ImageView deletePreviousSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (deletePreviousSearchButton == null) {
        break missingId;
      }

      id = R.id.previous_search_text;
      TextView previousSearchText = ViewBindings.findChildViewById(rootView, id);
      if (previousSearchText == null) {
        break missingId;
      }

      // The card is the root itself, so it is cast rather than looked up and is never the reported
      // missing ID. A root of another type raises ClassCastException here.
      MaterialCardView searchTextCard = (MaterialCardView) rootView;

      return new IncludedRemovableSearchListItemBinding((MaterialCardView) rootView,
          deletePreviousSearchButton, previousSearchText, searchTextCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
