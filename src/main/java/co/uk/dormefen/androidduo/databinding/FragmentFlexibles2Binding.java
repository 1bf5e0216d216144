/*
 * Binds the collapsing-header screen rooted at a CoordinatorLayout: app bar, collapsing toolbar,
 * toolbar, an item list, and two pairs of title and subtitle texts, each pair with its own
 * RelativeLayout container. inflate creates the view tree and passes its root to bind, which
 * resolves all ten ids in the same order as the fields and throws on the first absent one. The
 * constructor is private and is called only from bind after every null check, so a binding never
 * holds a null view.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class FragmentFlexibles2Binding implements ViewBinding {
  /**
   * Kept private and typed as CoordinatorLayout; getRoot hands it out, and the cast in bind
   * guarantees its type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final RecyclerView flexibleItemsRv;

  @NonNull
  public final TextView flexibleSubtitle;

  @NonNull
  public final TextView flexibleSubtitle2;

  @NonNull
  public final TextView flexibleTitle;

  @NonNull
  public final TextView flexibleTitle2;

  /**
   * Both title containers are required, and bind fails if either id is missing.
   */
  @NonNull
  public final RelativeLayout flexibleTitleContainer;

  @NonNull
  public final RelativeLayout flexibleTitleContainer2;

  @NonNull
  public final Toolbar toolbar;

  private FragmentFlexibles2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull RecyclerView flexibleItemsRv, @NonNull TextView flexibleSubtitle,
      @NonNull TextView flexibleSubtitle2, @NonNull TextView flexibleTitle,
      @NonNull TextView flexibleTitle2, @NonNull RelativeLayout flexibleTitleContainer,
      @NonNull RelativeLayout flexibleTitleContainer2, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.flexibleItemsRv = flexibleItemsRv;
    this.flexibleSubtitle = flexibleSubtitle;
    this.flexibleSubtitle2 = flexibleSubtitle2;
    this.flexibleTitle = flexibleTitle;
    this.flexibleTitle2 = flexibleTitle2;
    this.flexibleTitleContainer = flexibleTitleContainer;
    this.flexibleTitleContainer2 = flexibleTitleContainer2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlexibles2Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: there is no parent, nothing is attached, and no parent layout parameters
    // are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlexibles2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's root, which is what bind expects. A true
    // flag would make inflate return parent instead.
    View root = inflater.inflate(R.layout.fragment_flexibles2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlexibles2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The app bar is checked first, so if it is missing the message names its id even when other
      // views are absent too.
      id = R.id.appBarLayout;
      // findChildViewById searches beneath rootView, so an id carried by the root itself would not
      // be found.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.flexible_items_rv;
      RecyclerView flexibleItemsRv = ViewBindings.findChildViewById(rootView, id);
      if (flexibleItemsRv == null) {
        break missingId;
      }

      id = R.id.flexible_subtitle;
      TextView flexibleSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (flexibleSubtitle == null) {
        break missingId;
      }

      id = R.id.flexible_subtitle2;
      TextView flexibleSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (flexibleSubtitle2 == null) {
        break missingId;
      }

      id = R.id.flexible_title;
      TextView flexibleTitle = ViewBindings.findChildViewById(rootView, id);
      if (flexibleTitle == null) {
        break missingId;
      }

      id = R.id.flexible_title2;
      TextView flexibleTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (flexibleTitle2 == null) {
        break missingId;
      }

      id = R.id.flexible_title_container;
      RelativeLayout flexibleTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (flexibleTitleContainer == null) {
        break missingId;
      }

      id = R.id.flexible_title_container2;
      RelativeLayout flexibleTitleContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (flexibleTitleContainer2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is the last check, so reaching the constructor below means all nine earlier lookups
      // also succeeded.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The CoordinatorLayout cast fails with ClassCastException, not the NullPointerException
      // below, if the layout's root is some other type.
      return new FragmentFlexibles2Binding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbar, flexibleItemsRv, flexibleSubtitle, flexibleSubtitle2, flexibleTitle,
          flexibleTitle2, flexibleTitleContainer, flexibleTitleContainer2, toolbar);
    }
    // getResourceName gives "package:type/entry", e.g.
    // "co.uk.dormefen.androidduo:id/toolbar", which ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
