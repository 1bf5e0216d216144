/*
 * Gives typed access to the views of the activity_local_services_search layout. inflate creates
 * the tree and hands its root to bind. bind reuses that root as drawerLayout, looks up the five
 * remaining children by id, and passes them all to the private constructor. A missing child stops
 * bind with an exception that names its id, so a returned instance always has every field set.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

public final class ActivityLocalServicesSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind fills both from the single root view.
   */
  @NonNull
  public final ConstraintLayout drawerLayout;

  @NonNull
  public final RecyclerView localServicesRv;

  @NonNull
  public final ImageView noResultsImageBackground;

  @NonNull
  public final ConstraintLayout noResultsImageContainer;

  @NonNull
  public final TextView searchTextBackground;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; bind is the only caller, and it passes rootView twice, once as the root and once as
   * drawerLayout.
   */
  private ActivityLocalServicesSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout drawerLayout, @NonNull RecyclerView localServicesRv,
      @NonNull ImageView noResultsImageBackground,
      @NonNull ConstraintLayout noResultsImageContainer,
      @NonNull TextView searchTextBackground, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.localServicesRv = localServicesRv;
    this.noResultsImageBackground = noResultsImageBackground;
    this.noResultsImageContainer = noResultsImageContainer;
    this.searchTextBackground = searchTextBackground;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalServicesSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalServicesSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; with attachToParent true it must not
    // be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_local_services_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalServicesSearchBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // This cast runs before any id is assigned, so a root that is not a ConstraintLayout fails
      // here with a ClassCastException rather than reaching the missing-id report below.
      ConstraintLayout drawerLayout = (ConstraintLayout) rootView;

      id = R.id.local_services_rv;
      RecyclerView localServicesRv = ViewBindings.findChildViewById(rootView, id);
      if (localServicesRv == null) {
        break missingId;
      }

      id = R.id.no_results_image_background;
      ImageView noResultsImageBackground = ViewBindings.findChildViewById(rootView, id);
      if (noResultsImageBackground == null) {
        break missingId;
      }

      id = R.id.no_results_image_container;
      ConstraintLayout noResultsImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (noResultsImageContainer == null) {
        break missingId;
      }

      id = R.id.search_text_background;
      TextView searchTextBackground = ViewBindings.findChildViewById(rootView, id);
      if (searchTextBackground == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView parameter; it cannot fail here, because
      // the same cast already succeeded before the lookups.
      return new ActivityLocalServicesSearchBinding((ConstraintLayout) rootView, drawerLayout,
          localServicesRv, noResultsImageBackground, noResultsImageContainer, searchTextBackground,
          toolbar);
    }
    // Resolves the id left by the failed lookup into its full resource name; for example, a
    // missing list gives co.uk.dormefen.androidduo:id/local_services_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
