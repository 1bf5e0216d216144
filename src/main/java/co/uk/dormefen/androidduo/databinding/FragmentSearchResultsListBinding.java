/*
 * Declares the data-binding base for the search results list layout, with its view references plus
 * a bindable ResultsViewModel slot. The static inflate and bind methods all funnel into
 * ViewDataBinding helpers with a binding component, and they use the default component when none
 * is given. The concrete object and its field values therefore come from the library and the
 * subclass, not from this class. Callers hand in the view model through the abstract setter and
 * read it back through the getter, which returns whatever the field currently holds.
 */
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.uk.dormefen.androidduo.R;
import co.uk.dormefen.androidduo.uiutils.LockableNestedScrollView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Data binding base class for fragment_search_results_list.xml: one field per view with an id; the
 * mapper creates the FragmentSearchResultsListBindingImpl subclass from the layout's root tag.
 */
public abstract class FragmentSearchResultsListBinding extends ViewDataBinding {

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

  /**
   * Binding for an included loading layout, so its children are reached through this nested object
   * rather than as fields here.
   */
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

  @Bindable
  protected co.uk.dormefen.androidduo.search.viewmodel.ResultsViewModel mResultsViewModel;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding; _localFieldCount
   * is the number of observable fields the subclass tracks. The view arguments are stored as
   * given, without checks.
   */
  protected FragmentSearchResultsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomView,
      RecyclerView categoriesFilterRv,
      TextView categoriesFilterTitle,
      CardView categoriesNumber,
      TextView categoriesNumberTextView,
      TextView companiesLabel,
      RelativeLayout companiesResultsContainer,
      CardView companiesResultsContainerCard,
      RecyclerView companiesResultsRv,
      ConstraintLayout filterSheet,
      FloatingActionButton filtersOpenClose,
      TextView noCompaniesFoundLabel,
      CardView noOffersFoundLabel,
      TextView offerText,
      ProgressBar paginationProgress,
      View placeholderParentTop,
      IncludedLoadingProgressBarBinding resultProgress,
      TextView resultsLabel,
      RecyclerView resultsRv,
      NestedScrollView scrollRightSheet,
      LockableNestedScrollView scrollView,
      ConstraintLayout searchOptionsContainer,
      RecyclerView searchTypesRv,
      TextView searchTypesTitle,
      TextView showMoreCompanies) {
    super(_bindingComponent, _root, _localFieldCount);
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

  /**
   * Implemented by the subclass; the parameter accepts null.
   */
  public abstract void setResultsViewModel(@Nullable co.uk.dormefen.androidduo.search.viewmodel.ResultsViewModel resultsViewModel);

  /**
   * Returns the field directly. Nothing in this class assigns it, so it stays null until subclass
   * code does.
   */
  @Nullable
  public co.uk.dormefen.androidduo.search.viewmodel.ResultsViewModel getResultsViewModel() {
    return mResultsViewModel;
  }

  /**
   * Passes DataBindingUtil.getDefaultComponent so that this call without a component takes the
   * same path as the deprecated overload.
   */
  @NonNull
  public static FragmentSearchResultsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchResultsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and binds the result through the component; the
    // explicit type argument sets the return type, so no cast is needed.
    return ViewDataBinding.<FragmentSearchResultsListBinding>inflateInternal(inflater, R.layout.fragment_search_results_list, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent, using the default component.
   */
  @NonNull
  public static FragmentSearchResultsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchResultsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false, so the result has no
    // parent layout params and no parent.
    return ViewDataBinding.<FragmentSearchResultsListBinding>inflateInternal(inflater, R.layout.fragment_search_results_list, null, false, component);
  }

  public static FragmentSearchResultsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchResultsListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_search_results_list; the mapper picks the binding from its tag.
    return (FragmentSearchResultsListBinding)bind(component, view, R.layout.fragment_search_results_list);
  }
}
