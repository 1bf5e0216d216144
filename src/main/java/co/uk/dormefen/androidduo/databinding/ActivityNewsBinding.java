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
 * Typed references to the views of activity_news. Only bind creates it, and only after every
 * lookup succeeds, so no field is ever null.
 */
public final class ActivityNewsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView newsBackdrop;

  @NonNull
  public final IncludedNewsLayoutBinding newsLayout;

  @NonNull
  public final Toolbar newsToolbar;

  private ActivityNewsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ImageView newsBackdrop, @NonNull IncludedNewsLayoutBinding newsLayout,
      @NonNull Toolbar newsToolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.newsBackdrop = newsBackdrop;
    this.newsLayout = newsLayout;
    this.newsToolbar = newsToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself. With true it would return the
    // parent, and bind would then look up and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_news, parent, false);
    // A true attachToParent needs a non-null parent. The one-argument overload always passes
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out to the throw below while id still names that view. Checks run in
    // this order, so only the first missing view is reported.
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

      id = R.id.news_backdrop;
      ImageView newsBackdrop = ViewBindings.findChildViewById(rootView, id);
      if (newsBackdrop == null) {
        break missingId;
      }

      id = R.id.news_layout;
      // The included layout is found as a plain View and handed to its own binding, whose bind
      // checks that layout's children.
      View newsLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsLayout == null) {
        break missingId;
      }
      IncludedNewsLayoutBinding binding_newsLayout = IncludedNewsLayoutBinding.bind(newsLayout);

      id = R.id.news_toolbar;
      Toolbar newsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (newsToolbar == null) {
        break missingId;
      }

      // The cast holds only when rootView is this layout's root. Any other view type throws
      // ClassCastException.
      return new ActivityNewsBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbar, newsBackdrop, binding_newsLayout, newsToolbar);
    }
    // The message carries the full resource name, in the form "<package>:id/news_toolbar", not the
    // bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
