/*
 * Holds direct references to each view of the company details page layout that callers use, so
 * they need no repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads or hands an already inflated root to bind. Both paths end in bind, which looks up each
 * required id and wraps the three included sub-layouts in their own binding objects. It builds the
 * instance only when every lookup succeeds. The fields are final and set once in the private
 * constructor, so a binding always reflects the one view tree it was built from.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentCompanyDetailsPageBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the passed view to this type, so the layout's outermost
   * element must be a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView backdrop;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final AppBarLayout companyAppBarLayout;

  @NonNull
  public final NestedScrollView companyDetailsParent;

  @NonNull
  public final MaterialTextView companyDetailsText;

  /**
   * Included sub-layout, exposed as its own binding rather than a raw view, so its children are
   * reached through this object.
   */
  @NonNull
  public final SystemPageButtonBinding companyLegalInformation;

  @NonNull
  public final MaterialTextView companyTextLabel;

  @NonNull
  public final Toolbar companyToolbar;

  @NonNull
  public final FloatingActionButton favouriteFab;

  @NonNull
  public final FloatingActionButton hideFab;

  @NonNull
  public final IncludedLoadingProgressBarBinding loadingCompanyProgressBar;

  @NonNull
  public final LinearLayout mapContainer;

  @NonNull
  public final IncludedNoOffersBinding noOfferView;

  @NonNull
  public final RecyclerView offersTypes;

  @NonNull
  public final FloatingActionButton subscribeFab;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; this just stores the references.
   */
  private FragmentCompanyDetailsPageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView backdrop, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull AppBarLayout companyAppBarLayout, @NonNull NestedScrollView companyDetailsParent,
      @NonNull MaterialTextView companyDetailsText,
      @NonNull SystemPageButtonBinding companyLegalInformation,
      @NonNull MaterialTextView companyTextLabel, @NonNull Toolbar companyToolbar,
      @NonNull FloatingActionButton favouriteFab, @NonNull FloatingActionButton hideFab,
      @NonNull IncludedLoadingProgressBarBinding loadingCompanyProgressBar,
      @NonNull LinearLayout mapContainer, @NonNull IncludedNoOffersBinding noOfferView,
      @NonNull RecyclerView offersTypes, @NonNull FloatingActionButton subscribeFab) {
    this.rootView = rootView;
    this.backdrop = backdrop;
    this.collapsingToolbar = collapsingToolbar;
    this.companyAppBarLayout = companyAppBarLayout;
    this.companyDetailsParent = companyDetailsParent;
    this.companyDetailsText = companyDetailsText;
    this.companyLegalInformation = companyLegalInformation;
    this.companyTextLabel = companyTextLabel;
    this.companyToolbar = companyToolbar;
    this.favouriteFab = favouriteFab;
    this.hideFab = hideFab;
    this.loadingCompanyProgressBar = loadingCompanyProgressBar;
    this.mapContainer = mapContainer;
    this.noOfferView = noOfferView;
    this.offersTypes = offersTypes;
    this.subscribeFab = subscribeFab;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompanyDetailsPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyDetailsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent so the root's layout attributes are resolved against it, but always with
    // attachToRoot false, so root is the layout's own top view and not the parent; attaching, if
    // asked, happens separately below.
    View root = inflater.inflate(R.layout.fragment_company_details_page, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true, since it is dereferenced
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyDetailsPageBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the id that was not found, and the
    // exception names that id.
    int id;
    // Labeled block: any failed lookup breaks out to the throw below, while success returns from
    // inside, so the throw runs only when a view is missing. Lookups run in a fixed order and the
    // first missing id is reported; e.g. if backdrop is present but collapsing_toolbar is absent,
    // the message names collapsing_toolbar.
    missingId: {
      id = R.id.backdrop;
      ImageView backdrop = ViewBindings.findChildViewById(rootView, id);
      if (backdrop == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.company_app_bar_layout;
      AppBarLayout companyAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyAppBarLayout == null) {
        break missingId;
      }

      id = R.id.company_details_parent;
      NestedScrollView companyDetailsParent = ViewBindings.findChildViewById(rootView, id);
      if (companyDetailsParent == null) {
        break missingId;
      }

      id = R.id.company_details_text;
      MaterialTextView companyDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (companyDetailsText == null) {
        break missingId;
      }

      id = R.id.company_legal_information;
      // Looked up as a plain View because it is the root of an included layout; the null check has
      // to come before the wrapping bind call below.
      View companyLegalInformation = ViewBindings.findChildViewById(rootView, id);
      if (companyLegalInformation == null) {
        break missingId;
      }
      // Builds the nested binding from the included root, and that binding covers the sub-layout's
      // own views; the loading bar and the no-offers view follow the same pattern.
      SystemPageButtonBinding binding_companyLegalInformation = SystemPageButtonBinding.bind(companyLegalInformation);

      id = R.id.company_text_label;
      MaterialTextView companyTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (companyTextLabel == null) {
        break missingId;
      }

      id = R.id.company_toolbar;
      Toolbar companyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (companyToolbar == null) {
        break missingId;
      }

      id = R.id.favourite_fab;
      FloatingActionButton favouriteFab = ViewBindings.findChildViewById(rootView, id);
      if (favouriteFab == null) {
        break missingId;
      }

      id = R.id.hide_fab;
      FloatingActionButton hideFab = ViewBindings.findChildViewById(rootView, id);
      if (hideFab == null) {
        break missingId;
      }

      id = R.id.loading_company_progress_bar;
      View loadingCompanyProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingCompanyProgressBar == null) {
        break missingId;
      }
      IncludedLoadingProgressBarBinding binding_loadingCompanyProgressBar = IncludedLoadingProgressBarBinding.bind(loadingCompanyProgressBar);

      id = R.id.map_container;
      LinearLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.no_offer_view;
      View noOfferView = ViewBindings.findChildViewById(rootView, id);
      if (noOfferView == null) {
        break missingId;
      }
      IncludedNoOffersBinding binding_noOfferView = IncludedNoOffersBinding.bind(noOfferView);

      id = R.id.offers_types;
      RecyclerView offersTypes = ViewBindings.findChildViewById(rootView, id);
      if (offersTypes == null) {
        break missingId;
      }

      id = R.id.subscribe_fab;
      FloatingActionButton subscribeFab = ViewBindings.findChildViewById(rootView, id);
      if (subscribeFab == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast throws ClassCastException if rootView is
      // not a CoordinatorLayout.
      return new FragmentCompanyDetailsPageBinding((CoordinatorLayout) rootView, backdrop,
          collapsingToolbar, companyAppBarLayout, companyDetailsParent, companyDetailsText,
          binding_companyLegalInformation, companyTextLabel, companyToolbar, favouriteFab, hideFab,
          binding_loadingCompanyProgressBar, mapContainer, binding_noOfferView, offersTypes,
          subscribeFab);
    }
    // getResourceName turns the numeric id into its resource name, which makes the message
    // readable; it runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
