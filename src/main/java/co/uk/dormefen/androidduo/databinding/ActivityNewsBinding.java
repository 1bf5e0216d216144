/*
 * Exposes the views of the activity_news layout as typed final fields for a data-binding subclass,
 * and offers static factories that either inflate that layout or bind an already inflated root.
 * Each inflate or bind overload without a component argument fetches DataBindingUtil's default
 * component and forwards to the deprecated overload that takes one. Both paths therefore end in
 * ViewDataBinding's inflateInternal or bind with R.layout.activity_news.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Data binding base class for activity_news.xml: one field per view with an id; the mapper creates
 * the ActivityNewsBindingImpl subclass from the layout's root tag.
 */
public abstract class ActivityNewsBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView newsBackdrop;

  /**
   * A nested binding for an included layout rather than a plain view, so that layout's own views
   * are reached through it.
   */
  @NonNull
  public final IncludedNewsLayoutBinding newsLayout;

  @NonNull
  public final Toolbar newsToolbar;

  /**
   * Only a subclass constructs this; the binding component and local field count go to
   * ViewDataBinding, and each view argument is stored as passed.
   */
  protected ActivityNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout,
      CollapsingToolbarLayout collapsingToolbar,
      ImageView newsBackdrop,
      IncludedNewsLayoutBinding newsLayout,
      Toolbar newsToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.newsBackdrop = newsBackdrop;
    this.newsLayout = newsLayout;
    this.newsToolbar = newsToolbar;
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies layout params to the inflated view, and the view is also added to
    // root only when attachToRoot is true.
    return ViewDataBinding.<ActivityNewsBinding>inflateInternal(inflater, R.layout.activity_news, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place getRoot() itself, for
    // example through setContentView.
    return ViewDataBinding.<ActivityNewsBinding>inflateInternal(inflater, R.layout.activity_news, null, false, component);
  }

  public static ActivityNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_news; the mapper picks the binding from its tag.
    return (ActivityNewsBinding)bind(component, view, R.layout.activity_news);
  }
}
