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
 * Binds a search row with an icon and a text. searchTextCard is not a child lookup; it is the root
 * card itself, so both fields hold the same instance.
 */
public final class IncludedLocationSearchListItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final MaterialCardView searchTextCard;

  private IncludedLocationSearchListItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView searchIcon, @NonNull TextView searchText,
      @NonNull MaterialCardView searchTextCard) {
    this.rootView = rootView;
    this.searchIcon = searchIcon;
    this.searchText = searchText;
    this.searchTextCard = searchTextCard;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedLocationSearchListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludedLocationSearchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.included_location_search_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedLocationSearchListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only the icon and text are looked up, in that order. The first one missing is the one named
    // in the exception.
    missingId: {
      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.search_text;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      // The root cast comes after both lookups. A root that is not a MaterialCardView fails here
      // with ClassCastException, after the children were already found.
      MaterialCardView searchTextCard = (MaterialCardView) rootView;

      return new IncludedLocationSearchListItemBinding((MaterialCardView) rootView, searchIcon,
          searchText, searchTextCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
