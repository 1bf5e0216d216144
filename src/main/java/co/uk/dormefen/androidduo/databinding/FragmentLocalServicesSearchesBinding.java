/*
 * Holds typed references to the views of the fragment_local_services_searches layout, whose root
 * is a NestedScrollView. Callers either inflate the layout through inflate, which then hands the
 * new root to bind, or call bind on a root that is already inflated. bind looks up each child by
 * ID and builds the object only when every lookup succeeds. The constructor is private, so within
 * this class only bind creates instances. The fields are final, so each binding keeps the views
 * that were found when it was created.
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

public final class FragmentLocalServicesSearchesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView locationLabel;

  @NonNull
  public final TextView locationNoResult;

  @NonNull
  public final RelativeLayout locationSearchListContainer;

  @NonNull
  public final RecyclerView locationSearchListRv;

  /**
   * This is the root view itself, not a looked-up child, so it is the same object as rootView.
   */
  @NonNull
  public final NestedScrollView mapSearchScroll;

  @NonNull
  public final ImageView searchImageBackground;

  @NonNull
  public final ConstraintLayout searchImageContainer;

  @NonNull
  public final TextView searchTextBackground;

  private FragmentLocalServicesSearchesBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView locationLabel, @NonNull TextView locationNoResult,
      @NonNull RelativeLayout locationSearchListContainer,
      @NonNull RecyclerView locationSearchListRv, @NonNull NestedScrollView mapSearchScroll,
      @NonNull ImageView searchImageBackground,
      @NonNull ConstraintLayout searchImageContainer, @NonNull TextView searchTextBackground) {
    this.rootView = rootView;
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
  public static FragmentLocalServicesSearchesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot resolve the root's layout_* attributes against a
    // container, and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocalServicesSearchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching so that the layout root, not the parent, comes
    // back. Attaching is then done by hand. When attachToParent is true, parent must be non-null,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_local_services_searches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocalServicesSearchesBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // This labeled block exits early on the first null lookup, leaving id set to the ID that
    // failed. For example, if location_label is found but location_no_result is not, the block
    // exits with id equal to R.id.location_no_result, and the later views are never looked up.
    missingId: {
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

      // No lookup is needed because this ID belongs to the root. The cast throws
      // ClassCastException if rootView is not a NestedScrollView.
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

      return new FragmentLocalServicesSearchesBinding((NestedScrollView) rootView, locationLabel,
          locationNoResult, locationSearchListContainer, locationSearchListRv, mapSearchScroll,
          searchImageBackground, searchImageContainer, searchTextBackground);
    }
    // This point is reached only after a break. getResourceName turns the numeric ID into its
    // package:type/entry name for the message, and it throws if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
