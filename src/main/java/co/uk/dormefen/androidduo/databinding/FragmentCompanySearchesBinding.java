/*
 * Holds references to the views of the company search screen layout, whose root is a
 * NestedScrollView. The layout has two result sections, each with a label, a no-result text and a
 * RecyclerView, plus a search image area. Both inflate overloads feed into bind, which resolves
 * each id in turn and either builds the binding or throws an exception naming the first id it
 * could not find. The root itself doubles as the mapSearchScroll field, so that field and getRoot
 * return the same view.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

public final class FragmentCompanySearchesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView companiesLabel;

  @NonNull
  public final TextView companiesNoResult;

  @NonNull
  public final RecyclerView companiesSearchListRv;

  @NonNull
  public final TextView locationLabel;

  @NonNull
  public final TextView locationNoResult;

  @NonNull
  public final RelativeLayout locationSearchListContainer;

  @NonNull
  public final RecyclerView locationSearchListRv;

  /**
   * Not a child view: it is the root itself, set in bind by casting rather than by lookup.
   */
  @NonNull
  public final NestedScrollView mapSearchScroll;

  @NonNull
  public final ImageView searchImageBackground;

  @NonNull
  public final ConstraintLayout searchImageContainer;

  @NonNull
  public final TextView searchTextBackground;

  /**
   * Reached only through bind, which has already checked every looked-up argument for null.
   */
  private FragmentCompanySearchesBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView companiesLabel, @NonNull TextView companiesNoResult,
      @NonNull RecyclerView companiesSearchListRv, @NonNull TextView locationLabel,
      @NonNull TextView locationNoResult, @NonNull RelativeLayout locationSearchListContainer,
      @NonNull RecyclerView locationSearchListRv, @NonNull NestedScrollView mapSearchScroll,
      @NonNull ImageView searchImageBackground, @NonNull ConstraintLayout searchImageContainer,
      @NonNull TextView searchTextBackground) {
    this.rootView = rootView;
    this.companiesLabel = companiesLabel;
    this.companiesNoResult = companiesNoResult;
    this.companiesSearchListRv = companiesSearchListRv;
    this.locationLabel = locationLabel;
    this.locationNoResult = locationNoResult;
    this.locationSearchListContainer = locationSearchListContainer;
    this.locationSearchListRv = locationSearchListRv;
    this.mapSearchScroll = mapSearchScroll;
    this.searchImageBackground = searchImageBackground;
    this.searchImageContainer = searchImageContainer;
    this.searchTextBackground = searchTextBackground;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompanySearchesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated detached and without layout parameters taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanySearchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root; the caller's
    // choice to attach is applied in the next step.
    View root = inflater.inflate(R.layout.fragment_company_searches, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanySearchesBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view's id;
    // leaving the block this way is the only path to the throw.
    missingId: {
      id = R.id.companies_label;
      TextView companiesLabel = ViewBindings.findChildViewById(rootView, id);
      if (companiesLabel == null) {
        break missingId;
      }

      id = R.id.companies_no_result;
      TextView companiesNoResult = ViewBindings.findChildViewById(rootView, id);
      if (companiesNoResult == null) {
        break missingId;
      }

      id = R.id.companies_search_list_rv;
      RecyclerView companiesSearchListRv = ViewBindings.findChildViewById(rootView, id);
      if (companiesSearchListRv == null) {
        break missingId;
      }

      id = R.id.location_label;
      TextView locationLabel = ViewBindings.findChildViewById(rootView, id);
      if (locationLabel == null) {
        break missingId;
      }

      id = R.id.location_no_result;
      TextView locationNoResult = ViewBindings.findChildViewById(rootView, id);
      if (locationNoResult == null) {
        break missingId;
      }

      id = R.id.location_search_list_container;
      RelativeLayout locationSearchListContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationSearchListContainer == null) {
        break missingId;
      }

      id = R.id.location_search_list_rv;
      RecyclerView locationSearchListRv = ViewBindings.findChildViewById(rootView, id);
      if (locationSearchListRv == null) {
        break missingId;
      }

      // The root is cast directly because it is the scroll view itself. This step sets no id, so
      // it can never be the one reported. A root of another type throws ClassCastException here,
      // before the remaining lookups run.
      NestedScrollView mapSearchScroll = (NestedScrollView) rootView;

      id = R.id.search_image_background;
      ImageView searchImageBackground = ViewBindings.findChildViewById(rootView, id);
      if (searchImageBackground == null) {
        break missingId;
      }

      id = R.id.search_image_container;
      ConstraintLayout searchImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchImageContainer == null) {
        break missingId;
      }

      id = R.id.search_text_background;
      TextView searchTextBackground = ViewBindings.findChildViewById(rootView, id);
      if (searchTextBackground == null) {
        break missingId;
      }

      // All ten lookups succeeded; the root is cast again for the private constructor.
      return new FragmentCompanySearchesBinding((NestedScrollView) rootView, companiesLabel,
          companiesNoResult, companiesSearchListRv, locationLabel, locationNoResult,
          locationSearchListContainer, locationSearchListRv, mapSearchScroll, searchImageBackground,
          searchImageContainer, searchTextBackground);
    }
    // Converts the failing numeric id to its resource name for the message; e.g. a missing
    // location_label is reported by that name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
