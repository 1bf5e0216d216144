package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Unlike the other screens here, the root is a CoordinatorLayout, so getRoot and the cast in bind
 * use that type.
 */
public final class ActivityFlexiblesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView flexibleBackdrop;

  @NonNull
  public final IncludedFlexibleLayoutBinding flexibleLayout;

  @NonNull
  public final Toolbar flexibleToolbar;

  private ActivityFlexiblesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ImageView flexibleBackdrop,
      @NonNull IncludedFlexibleLayoutBinding flexibleLayout, @NonNull Toolbar flexibleToolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.flexibleBackdrop = flexibleBackdrop;
    this.flexibleLayout = flexibleLayout;
    this.flexibleToolbar = flexibleToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlexiblesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlexiblesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below when the flag is true,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_flexibles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlexiblesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.flexible_backdrop;
      ImageView flexibleBackdrop = ViewBindings.findChildViewById(rootView, id);
      if (flexibleBackdrop == null) {
        break missingId;
      }

      // The include is found as a plain View and wrapped by its own binding, not exposed as the
      // raw view.
      id = R.id.flexible_layout;
      View flexibleLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexibleLayout == null) {
        break missingId;
      }
      // The included layout's binding runs before flexible_toolbar is looked up, so a fault inside
      // the include is reported ahead of a missing toolbar.
      IncludedFlexibleLayoutBinding binding_flexibleLayout = IncludedFlexibleLayoutBinding.bind(flexibleLayout);

      id = R.id.flexible_toolbar;
      Toolbar flexibleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (flexibleToolbar == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the layout root is not a CoordinatorLayout.
      return new ActivityFlexiblesBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbar, flexibleBackdrop, binding_flexibleLayout, flexibleToolbar);
    }
    // id is the one last tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
