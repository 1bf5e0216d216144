/*
 * Gives typed references to the views of the activity_flexibles layout: an app bar, a collapsing
 * toolbar, a backdrop image, a toolbar and a nested binding for a flexible layout. The class is
 * abstract, and its fields are set only through the protected constructor by a concrete subclass.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with the activity_flexibles
 * layout id, and both bind overloads end in the base bind. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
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
 * Data binding base class for activity_flexibles.xml: one field per view with an id; the mapper
 * creates the ActivityFlexiblesBindingImpl subclass from the layout's root tag.
 */
public abstract class ActivityFlexiblesBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView flexibleBackdrop;

  /**
   * Holds the nested binding for the flexible layout rather than a plain view.
   */
  @NonNull
  public final IncludedFlexibleLayoutBinding flexibleLayout;

  @NonNull
  public final Toolbar flexibleToolbar;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding, which keeps the
   * root view and sizes its tracking of observable fields from the count.
   */
  protected ActivityFlexiblesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout,
      CollapsingToolbarLayout collapsingToolbar,
      ImageView flexibleBackdrop,
      IncludedFlexibleLayoutBinding flexibleLayout,
      Toolbar flexibleToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.flexibleBackdrop = flexibleBackdrop;
    this.flexibleLayout = flexibleLayout;
    this.flexibleToolbar = flexibleToolbar;
  }

  @NonNull
  public static ActivityFlexiblesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the app-wide default component, so callers need not use the deprecated overload
    // that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFlexiblesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_flexibles into root, attaching only when attachToRoot is
    // true, and returns the binding cast to this type.
    return ViewDataBinding.<ActivityFlexiblesBinding>inflateInternal(inflater, R.layout.activity_flexibles, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFlexiblesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFlexiblesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated view gets no parent layout params and stays
    // detached.
    return ViewDataBinding.<ActivityFlexiblesBinding>inflateInternal(inflater, R.layout.activity_flexibles, null, false, component);
  }

  public static ActivityFlexiblesBinding bind(@NonNull View view) {
    // Uses the default component; the view passed in must already be an inflated
    // activity_flexibles root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFlexiblesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_flexibles; the mapper picks the binding from its tag.
    return (ActivityFlexiblesBinding)bind(component, view, R.layout.activity_flexibles);
  }
}
