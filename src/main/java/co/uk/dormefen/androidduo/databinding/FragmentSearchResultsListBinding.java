package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;
import co.uk.dormefen.androidduo.uiutils.LockableNestedScrollView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binds R.layout.fragment_search_results_list, whose root must be a CoordinatorLayout. Any other
 * root type fails the cast in bind with ClassCastException.
 */
public final class FragmentSearchResultsListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final RecyclerView categoriesFilterRv;

  @NonNull
  public final TextView categoriesFilterTitle;

  @NonNull
  public final CardView categoriesNumber;

  @NonNull
  public final TextView categoriesNumberTextView;

  @NonNull
  public final TextView companiesLabel;

  @NonNull
  public final RelativeLayout companiesResultsContainer;

  @NonNull
  public final CardView companiesResultsContainerCard;

  @NonNull
  public final RecyclerView companiesResultsRv;

  @NonNull
  public final ConstraintLayout filterSheet;

  @NonNull
  public final FloatingActionButton filtersOpenClose;

  @NonNull
  public final TextView noCompaniesFoundLabel;

  @NonNull
  public final CardView noOffersFoundLabel;

  @NonNull
  public final TextView offerText;

  @NonNull
  public final ProgressBar paginationProgress;

  @NonNull
  public final View placeholderParentTop;

  @NonNull
  public final IncludedLoadingProgressBarBinding resultProgress;

  @NonNull
  public final TextView resultsLabel;

  @NonNull
  public final RecyclerView resultsRv;

  @NonNull
  public final NestedScrollView scrollRightSheet;

  @NonNull
  public final LockableNestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout searchOptionsContainer;

  @NonNull
  public final RecyclerView searchTypesRv;

  @NonNull
  public final TextView searchTypesTitle;

  @NonNull
  public final TextView showMoreCompanies;

  /**
   * Private, so instances come only from bind, which returns only after all 25 child views were
   * found.
   */
  private FragmentSearchResultsListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View bottomView, @NonNull RecyclerView categoriesFilterRv,
      @NonNull TextView categoriesFilterTitle, @NonNull CardView categoriesNumber,
      @NonNull TextView categoriesNumberTextView, @NonNull TextView companiesLabel,
      @NonNull RelativeLayout companiesResultsContainer,
      @NonNull CardView companiesResultsContainerCard, @NonNull RecyclerView companiesResultsRv,
      @NonNull ConstraintLayout filterSheet, @NonNull FloatingActionButton filtersOpenClose,
      @NonNull TextView noCompaniesFoundLabel, @NonNull CardView noOffersFoundLabel,
      @NonNull TextView offerText, @NonNull ProgressBar paginationProgress,
      @NonNull View placeholderParentTop, @NonNull IncludedLoadingProgressBarBinding resultProgress,
      @NonNull TextView resultsLabel, @NonNull RecyclerView resultsRv,
      @NonNull NestedScrollView scrollRightSheet, @NonNull LockableNestedScrollView scrollView,
      @NonNull ConstraintLayout searchOptionsContainer, @NonNull RecyclerView searchTypesRv,
      @NonNull TextView searchTypesTitle, @NonNull TextView showMoreCompanies) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.categoriesFilterRv = categoriesFilterRv;
    this.categoriesFilterTitle = categoriesFilterTitle;
    this.categoriesNumber = categoriesNumber;
    this.categoriesNumberTextView = categoriesNumberTextView;
    this.companiesLabel = companiesLabel;
    this.companiesResultsContainer = companiesResultsContainer;
    this.companiesResultsContainerCard = companiesResultsContainerCard;
    this.companiesResultsRv = companiesResultsRv;
    this.filterSheet = filterSheet;
    this.filtersOpenClose = filtersOpenClose;
    this.noCompaniesFoundLabel = noCompaniesFoundLabel;
    this.noOffersFoundLabel = noOffersFoundLabel;
    this.offerText = offerText;
    this.paginationProgress = paginationProgress;
    this.placeholderParentTop = placeholderParentTop;
    this.resultProgress = resultProgress;
    this.resultsLabel = resultsLabel;
    this.resultsRv = resultsRv;
    this.scrollRightSheet = scrollRightSheet;
    this.scrollView = scrollView;
    this.searchOptionsContainer = searchOptionsContainer;
    this.searchTypesRv = searchTypesRv;
    this.searchTypesTitle = searchTypesTitle;
    this.showMoreCompanies = showMoreCompanies;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params. Adding to parent is a separate
    // step so the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_search_results_list, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * IDs are checked in the fixed order below. When several are missing, only the first in this
   * order is reported, so fixing one can reveal the next.
   */
  @NonNull
  public static FragmentSearchResultsListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.bottom_view;
      // Typed as plain View, so any view class under this ID is accepted. placeholder_parent_top
      // works the same way.
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.categories_filter_rv;
      RecyclerView categoriesFilterRv = ViewBindings.findChildViewById(rootView, id);
      if (categoriesFilterRv == null) {
        break missingId;
      }

      id = R.id.categories_filter_title;
      TextView categoriesFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoriesFilterTitle == null) {
        break missingId;
      }

      id = R.id.categories_number;
      CardView categoriesNumber = ViewBindings.findChildViewById(rootView, id);
      if (categoriesNumber == null) {
        break missingId;
      }

      id = R.id.categories_number_text_view;
      TextView categoriesNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoriesNumberTextView == null) {
        break missingId;
      }

      id = R.id.companies_label;
      TextView companiesLabel = ViewBindings.findChildViewById(rootView, id);
      if (companiesLabel == null) {
        break missingId;
      }

      id = R.id.companies_results_container;
      RelativeLayout companiesResultsContainer = ViewBindings.findChildViewById(rootView, id);
      if (companiesResultsContainer == null) {
        break missingId;
      }

      id = R.id.companies_results_container_card;
      CardView companiesResultsContainerCard = ViewBindings.findChildViewById(rootView, id);
      if (companiesResultsContainerCard == null) {
        break missingId;
      }

      id = R.id.companies_results_rv;
      RecyclerView companiesResultsRv = ViewBindings.findChildViewById(rootView, id);
      if (companiesResultsRv == null) {
        break missingId;
      }

      id = R.id.filter_sheet;
      ConstraintLayout filterSheet = ViewBindings.findChildViewById(rootView, id);
      if (filterSheet == null) {
        break missingId;
      }

      id = R.id.filters_open_close;
      FloatingActionButton filtersOpenClose = ViewBindings.findChildViewById(rootView, id);
      if (filtersOpenClose == null) {
        break missingId;
      }

      id = R.id.no_companies_found_label;
      TextView noCompaniesFoundLabel = ViewBindings.findChildViewById(rootView, id);
      if (noCompaniesFoundLabel == null) {
        break missingId;
      }

      id = R.id.no_offers_found_label;
      CardView noOffersFoundLabel = ViewBindings.findChildViewById(rootView, id);
      if (noOffersFoundLabel == null) {
        break missingId;
      }

      id = R.id.offer_text;
      TextView offerText = ViewBindings.findChildViewById(rootView, id);
      if (offerText == null) {
        break missingId;
      }

      id = R.id.pagination_progress;
      ProgressBar paginationProgress = ViewBindings.findChildViewById(rootView, id);
      if (paginationProgress == null) {
        break missingId;
      }

      id = R.id.placeholder_parent_top;
      View placeholderParentTop = ViewBindings.findChildViewById(rootView, id);
      if (placeholderParentTop == null) {
        break missingId;
      }

      id = R.id.result_progress;
      // Found as a plain View under the include's ID, then handed to the included layout's own
      // bind.
      View resultProgress = ViewBindings.findChildViewById(rootView, id);
      if (resultProgress == null) {
        break missingId;
      }
      IncludedLoadingProgressBarBinding binding_resultProgress = IncludedLoadingProgressBarBinding.bind(resultProgress);

      id = R.id.results_label;
      TextView resultsLabel = ViewBindings.findChildViewById(rootView, id);
      if (resultsLabel == null) {
        break missingId;
      }

      id = R.id.results_rv;
      RecyclerView resultsRv = ViewBindings.findChildViewById(rootView, id);
      if (resultsRv == null) {
        break missingId;
      }

      id = R.id.scroll_right_sheet;
      NestedScrollView scrollRightSheet = ViewBindings.findChildViewById(rootView, id);
      if (scrollRightSheet == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // The view under scroll_view must be a LockableNestedScrollView here, because the generic
      // lookup casts on assignment. FragmentSearchCategoriesBinding binds the same ID as a
      // NestedScrollView, and this causes no conflict because each bind searches only its own
      // root.
      LockableNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.search_options_container;
      ConstraintLayout searchOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchOptionsContainer == null) {
        break missingId;
      }

      id = R.id.search_types_rv;
      RecyclerView searchTypesRv = ViewBindings.findChildViewById(rootView, id);
      if (searchTypesRv == null) {
        break missingId;
      }

      id = R.id.search_types_title;
      TextView searchTypesTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchTypesTitle == null) {
        break missingId;
      }

      id = R.id.show_more_companies;
      TextView showMoreCompanies = ViewBindings.findChildViewById(rootView, id);
      if (showMoreCompanies == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; any missing view jumps past this
      // to the throw.
      return new FragmentSearchResultsListBinding((CoordinatorLayout) rootView, bottomView,
          categoriesFilterRv, categoriesFilterTitle, categoriesNumber, categoriesNumberTextView,
          companiesLabel, companiesResultsContainer, companiesResultsContainerCard,
          companiesResultsRv, filterSheet, filtersOpenClose, noCompaniesFoundLabel,
          noOffersFoundLabel, offerText, paginationProgress, placeholderParentTop,
          binding_resultProgress, resultsLabel, resultsRv, scrollRightSheet, scrollView,
          searchOptionsContainer, searchTypesRv, searchTypesTitle, showMoreCompanies);
    }
    // id still holds the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // The message looks like "Missing required view with ID: package:id/name", naming the entry to
    // restore in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
