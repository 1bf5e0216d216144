/*
 * Binds the fragment_map_search layout, rooted at a CoordinatorLayout, to typed fields. These
 * cover a list RecyclerView, two floating action buttons, two ConstraintLayout containers, a
 * search button with its progress bar, and a placeholder view. inflate builds the view tree and
 * passes the root to bind. bind looks up all eight children in a fixed order and returns a binding
 * only when each one is present. Otherwise it throws, naming the first ID that was missing.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentMapSearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This field is typed as a plain View, so callers get only View methods on it.
   */
  @NonNull
  public final View bottomBarPlaceholder;

  @NonNull
  public final RecyclerView mapItemsListRv;

  @NonNull
  public final FloatingActionButton myLocationFab;

  @NonNull
  public final FloatingActionButton openCloseList;

  @NonNull
  public final ConstraintLayout rightListSlider;

  @NonNull
  public final MaterialButton searchHereMap;

  @NonNull
  public final ProgressBar searchHereMapProgress;

  @NonNull
  public final ConstraintLayout sheet;

  private FragmentMapSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View bottomBarPlaceholder, @NonNull RecyclerView mapItemsListRv,
      @NonNull FloatingActionButton myLocationFab, @NonNull FloatingActionButton openCloseList,
      @NonNull ConstraintLayout rightListSlider, @NonNull MaterialButton searchHereMap,
      @NonNull ProgressBar searchHereMapProgress, @NonNull ConstraintLayout sheet) {
    this.rootView = rootView;
    this.bottomBarPlaceholder = bottomBarPlaceholder;
    this.mapItemsListRv = mapItemsListRv;
    this.myLocationFab = myLocationFab;
    this.openCloseList = openCloseList;
    this.rightListSlider = rightListSlider;
    this.searchHereMap = searchHereMap;
    this.searchHereMapProgress = searchHereMapProgress;
    this.sheet = sheet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a container, so its layout_* attributes are not resolved and it
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false for attaching so that the returned view is the layout root that bind
    // expects. addView attaches it manually when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_map_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapSearchBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Each null check breaks out of this block with id naming the failed view. For example, if
    // search_here_map_progress is missing, the first six lookups succeed, id becomes
    // R.id.search_here_map_progress, and the break skips the sheet lookup. The thrown message then
    // names that ID.
    missingId: {
      id = R.id.bottom_bar_placeholder;
      View bottomBarPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarPlaceholder == null) {
        break missingId;
      }

      id = R.id.map_items_list_rv;
      RecyclerView mapItemsListRv = ViewBindings.findChildViewById(rootView, id);
      if (mapItemsListRv == null) {
        break missingId;
      }

      id = R.id.my_location_fab;
      FloatingActionButton myLocationFab = ViewBindings.findChildViewById(rootView, id);
      if (myLocationFab == null) {
        break missingId;
      }

      id = R.id.open_close_list;
      FloatingActionButton openCloseList = ViewBindings.findChildViewById(rootView, id);
      if (openCloseList == null) {
        break missingId;
      }

      id = R.id.right_list_slider;
      ConstraintLayout rightListSlider = ViewBindings.findChildViewById(rootView, id);
      if (rightListSlider == null) {
        break missingId;
      }

      id = R.id.search_here_map;
      MaterialButton searchHereMap = ViewBindings.findChildViewById(rootView, id);
      if (searchHereMap == null) {
        break missingId;
      }

      id = R.id.search_here_map_progress;
      ProgressBar searchHereMapProgress = ViewBindings.findChildViewById(rootView, id);
      if (searchHereMapProgress == null) {
        break missingId;
      }

      id = R.id.sheet;
      ConstraintLayout sheet = ViewBindings.findChildViewById(rootView, id);
      if (sheet == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout. Any other root type throws ClassCastException
      // instead of the missing-view error.
      return new FragmentMapSearchBinding((CoordinatorLayout) rootView, bottomBarPlaceholder,
          mapItemsListRv, myLocationFab, openCloseList, rightListSlider, searchHereMap,
          searchHereMapProgress, sheet);
    }
    // getResourceName converts the failed numeric ID into its resource name for the exception
    // text. It throws its own exception if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
