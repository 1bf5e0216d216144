/*
 * Holds typed references to the views of the search-categories layout so callers avoid repeated ID
 * lookups. Either inflate overload turns the layout resource into a view tree and hands its root
 * to bind. bind resolves every required child by ID, wraps the included loading bar in its own
 * binding, and only then builds the instance through the private constructor. All fields are final
 * and set once, so a binding always reflects the tree it was bound to, and a different tree needs
 * a new bind call. A missing child stops binding with a NullPointerException naming the resource,
 * so no partial binding is returned.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;
import co.uk.dormefen.androidduo.uiutils.GridRecyclerView;

import com.google.android.material.card.MaterialCardView;

public final class FragmentSearchCategoriesBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as ConstraintLayout because bind casts the
   * given view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView actionMapSearch;

  @NonNull
  public final MaterialCardView allCompaniesButton;

  @NonNull
  public final TextView categoriesLabel;

  @NonNull
  public final ImageView chevronImage;

  @NonNull
  public final ImageView image;

  /**
   * Nested binding for the included loading layout, built from the view found under
   * loading_progress_bar, so that layout's children are reached through this object rather than as
   * direct fields here.
   */
  @NonNull
  public final IncludedLoadingProgressBarBinding loadingProgressBar;

  @NonNull
  public final TextView lozengersLabel;

  @NonNull
  public final RecyclerView lozengesRv;

  @NonNull
  public final ImageView mapChevronImage;

  @NonNull
  public final ImageView mapSearchImage;

  @NonNull
  public final TextView mapText;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Typed as the app's GridRecyclerView rather than a plain RecyclerView, so the view under
   * search_categories_rv must be of that class or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final GridRecyclerView searchCategoriesRv;

  @NonNull
  public final TextView text;

  private FragmentSearchCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView actionMapSearch, @NonNull MaterialCardView allCompaniesButton,
      @NonNull TextView categoriesLabel, @NonNull ImageView chevronImage, @NonNull ImageView image,
      @NonNull IncludedLoadingProgressBarBinding loadingProgressBar,
      @NonNull TextView lozengersLabel, @NonNull RecyclerView lozengesRv,
      @NonNull ImageView mapChevronImage, @NonNull ImageView mapSearchImage,
      @NonNull TextView mapText, @NonNull NestedScrollView scrollView,
      @NonNull GridRecyclerView searchCategoriesRv, @NonNull TextView text) {
    this.rootView = rootView;
    this.actionMapSearch = actionMapSearch;
    this.allCompaniesButton = allCompaniesButton;
    this.categoriesLabel = categoriesLabel;
    this.chevronImage = chevronImage;
    this.image = image;
    this.loadingProgressBar = loadingProgressBar;
    this.lozengersLabel = lozengersLabel;
    this.lozengesRv = lozengesRv;
    this.mapChevronImage = mapChevronImage;
    this.mapSearchImage = mapSearchImage;
    this.mapText = mapText;
    this.scrollView = scrollView;
    this.searchCategoriesRv = searchCategoriesRv;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentSearchCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false keeps it from
    // attaching. Attaching is done by hand below so that bind always receives the layout's own
    // root; with true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_search_categories, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchCategoriesBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.action_map_search;
      MaterialCardView actionMapSearch = ViewBindings.findChildViewById(rootView, id);
      if (actionMapSearch == null) {
        break missingId;
      }

      id = R.id.all_companies_button;
      MaterialCardView allCompaniesButton = ViewBindings.findChildViewById(rootView, id);
      if (allCompaniesButton == null) {
        break missingId;
      }

      id = R.id.categories_label;
      TextView categoriesLabel = ViewBindings.findChildViewById(rootView, id);
      if (categoriesLabel == null) {
        break missingId;
      }

      id = R.id.chevron_image;
      ImageView chevronImage = ViewBindings.findChildViewById(rootView, id);
      if (chevronImage == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Looked up as a plain View and passed to the included layout's binding, which resolves that
      // layout's own children.
      id = R.id.loading_progress_bar;
      View loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }
      IncludedLoadingProgressBarBinding binding_loadingProgressBar = IncludedLoadingProgressBarBinding.bind(loadingProgressBar);

      id = R.id.lozengers_label;
      TextView lozengersLabel = ViewBindings.findChildViewById(rootView, id);
      if (lozengersLabel == null) {
        break missingId;
      }

      id = R.id.lozenges_rv;
      RecyclerView lozengesRv = ViewBindings.findChildViewById(rootView, id);
      if (lozengesRv == null) {
        break missingId;
      }

      id = R.id.map_chevron_image;
      ImageView mapChevronImage = ViewBindings.findChildViewById(rootView, id);
      if (mapChevronImage == null) {
        break missingId;
      }

      id = R.id.map_search_image;
      ImageView mapSearchImage = ViewBindings.findChildViewById(rootView, id);
      if (mapSearchImage == null) {
        break missingId;
      }

      id = R.id.map_text;
      TextView mapText = ViewBindings.findChildViewById(rootView, id);
      if (mapText == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.search_categories_rv;
      GridRecyclerView searchCategoriesRv = ViewBindings.findChildViewById(rootView, id);
      if (searchCategoriesRv == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentSearchCategoriesBinding((ConstraintLayout) rootView, actionMapSearch,
          allCompaniesButton, categoriesLabel, chevronImage, image, binding_loadingProgressBar,
          lozengersLabel, lozengesRv, mapChevronImage, mapSearchImage, mapText, scrollView,
          searchCategoriesRv, text);
    }
    // id still holds the last ID assigned, which is the one whose lookup failed. For example, if
    // map_text is absent, the message names map_text even though the ten views before it were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
