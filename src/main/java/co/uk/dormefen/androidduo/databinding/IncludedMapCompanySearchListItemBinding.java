package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding whose root is a MaterialCardView. searchTextCard and the root are the same object.
 */
public final class IncludedMapCompanySearchListItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView noLocationText;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final MaterialCardView searchTextCard;

  private IncludedMapCompanySearchListItemBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView noLocationText, @NonNull TextView searchText,
      @NonNull MaterialCardView searchTextCard) {
    this.rootView = rootView;
    this.noLocationText = noLocationText;
    this.searchText = searchText;
    this.searchTextCard = searchTextCard;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedMapCompanySearchListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludedMapCompanySearchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation. A null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.included_map_company_search_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedMapCompanySearchListItemBinding bind(@NonNull View rootView) {
    int id;
    // Only the two text lookups can fail. id is never set for the card.
    missingId: {
      id = R.id.no_location_text;
      TextView noLocationText = ViewBindings.findChildViewById(rootView, id);
      if (noLocationText == null) {
        break missingId;
      }

      id = R.id.search_text;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      // The card is the root itself, so it is taken by cast. findChildViewById searches only the
      // root's children.
      MaterialCardView searchTextCard = (MaterialCardView) rootView;

      return new IncludedMapCompanySearchListItemBinding((MaterialCardView) rootView, noLocationText,
          searchText, searchTextCard);
    }
    // Names the first missing view, either no_location_text or search_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
