/*
 * Wraps the inflated app bar layout and exposes its logo include, title text and toolbar as typed
 * fields. Callers either inflate the layout through one of the two inflate methods or pass an
 * existing root to bind. Both routes end in bind, which looks up each required view by id and
 * fails on the first one absent. The logo view is wrapped in its own binding, so its children are
 * reached through homeLogo.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.appbar.AppBarLayout;

/**
 * View binding for app_bar_main.xml, the home screen's app bar: the toolbar with the included logo
 * and the title.
 */
public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Binding for the included logo, built by IncludedLogoImageViewBinding.bind from the view found
   * under id home_logo.
   */
  @NonNull
  public final IncludedLogoImageViewBinding homeLogo;

  @NonNull
  public final TextView mainToolbarTitle;

  @NonNull
  public final Toolbar toolbar;

  private AppBarMainBinding(@NonNull AppBarLayout rootView, @NonNull IncludedLogoImageViewBinding homeLogo, @NonNull TextView mainToolbarTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.homeLogo = homeLogo;
    this.mainToolbarTitle = mainToolbarTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit it. Attaching is done
    // below, so when attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the block and is reported below.
    int id;
    missingId: {
      id = R.id.home_logo;
      View homeLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeLogo == null) {
        break missingId;
      }
      IncludedLogoImageViewBinding binding_homeLogo = IncludedLogoImageViewBinding.bind(homeLogo);

      id = R.id.main_toolbar_title;
      TextView mainToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be an AppBarLayout; any other root type throws
      // ClassCastException.
      return new AppBarMainBinding((AppBarLayout) rootView, binding_homeLogo, mainToolbarTitle, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
