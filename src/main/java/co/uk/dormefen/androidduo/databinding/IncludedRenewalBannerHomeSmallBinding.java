/*
 * Data binding holder for the small home renewal banner: a title, a close button and a nested
 * binding for the banner body layout. The inflate and bind overloads all reach ViewDataBinding
 * with R.layout.included_renewal_banner_home_small. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.button.MaterialButton;

/**
 * Data binding base class for included_renewal_banner_home_small.xml: one field per view with an
 * id; the mapper creates the IncludedRenewalBannerHomeSmallBindingImpl subclass from the layout's
 * root tag.
 */
public abstract class IncludedRenewalBannerHomeSmallBinding extends ViewDataBinding {

  @NonNull
  public final TextView bannerTitle;

  @NonNull
  public final MaterialButton closeButton;

  /**
   * A binding object rather than a view, so the body layout's own views are reached through its
   * fields.
   */
  @NonNull
  public final IncludedRenewalBannerSmallBodyBinding includedRenewalBannerSmallBody;

  /**
   * Protected; the subclass passes in the views it found, including the already-built body
   * binding.
   */
  protected IncludedRenewalBannerHomeSmallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bannerTitle,
      MaterialButton closeButton,
      IncludedRenewalBannerSmallBodyBinding includedRenewalBannerSmallBody) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerTitle = bannerTitle;
    this.closeButton = closeButton;
    this.includedRenewalBannerSmallBody = includedRenewalBannerSmallBody;
  }

  @NonNull
  public static IncludedRenewalBannerHomeSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. A null root leaves the view unattached regardless of
    // attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludedRenewalBannerHomeSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a non-null root lets its layout params apply even when attachToRoot is false.
    return ViewDataBinding.<IncludedRenewalBannerHomeSmallBinding>inflateInternal(inflater, R.layout.included_renewal_banner_home_small, root, attachToRoot, component);
  }

  @NonNull
  public static IncludedRenewalBannerHomeSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludedRenewalBannerHomeSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attach is false, so the caller places the root view itself.
    return ViewDataBinding.<IncludedRenewalBannerHomeSmallBinding>inflateInternal(inflater, R.layout.included_renewal_banner_home_small, null, false, component);
  }

  public static IncludedRenewalBannerHomeSmallBinding bind(@NonNull View view) {
    // Binds an existing view rather than inflating one, and uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludedRenewalBannerHomeSmallBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated included_renewal_banner_home_small; the mapper picks the binding from its tag.
    return (IncludedRenewalBannerHomeSmallBinding)bind(component, view, R.layout.included_renewal_banner_home_small);
  }
}
