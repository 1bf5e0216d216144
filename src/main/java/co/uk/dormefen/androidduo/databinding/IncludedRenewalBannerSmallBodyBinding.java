/*
 * Wraps the inflated included_renewal_banner_small_body layout, exposing its subtitle and body
 * text views and its renew button as final fields. IncludedRenewalBannerNotificationSmallBinding
 * keeps an instance of this type as includedRenewalBannerSmallBody. It can also be inflated or
 * bound on its own through the static methods here. Every path ends in the data binding library,
 * which creates the subclass and passes the found views to the protected constructor.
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
 * Data binding base class for included_renewal_banner_small_body.xml: one field per view with an
 * id; the mapper creates the IncludedRenewalBannerSmallBodyBindingImpl subclass from the layout's
 * root tag.
 */
public abstract class IncludedRenewalBannerSmallBodyBinding extends ViewDataBinding {

    /**
     * These names also appear in IncludedRenewalBannerLargeBinding, but there they are fields of a
     * different type and refer to a different layout's views.
     */
    @NonNull
    public final TextView bannerSubtitle;

    @NonNull
    public final TextView bannerText;

    @NonNull
    public final MaterialButton renewButton;

  /**
   * Views arrive in field order; _localFieldCount goes unchanged to ViewDataBinding, which sizes
   * its observer slots by it.
   */
  protected IncludedRenewalBannerSmallBodyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bannerSubtitle,
      TextView bannerText,
      MaterialButton renewButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerSubtitle = bannerSubtitle;
    this.bannerText = bannerText;
    this.renewButton = renewButton;
  }

  @NonNull
  public static IncludedRenewalBannerSmallBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludedRenewalBannerSmallBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When this body sits inside the notification banner, use that binding's nested field instead;
    // inflating here builds a second, separate set of these views.
    return ViewDataBinding.<IncludedRenewalBannerSmallBodyBinding>inflateInternal(inflater, R.layout.included_renewal_banner_small_body, root, attachToRoot, component);
  }

  @NonNull
  public static IncludedRenewalBannerSmallBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludedRenewalBannerSmallBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root tag's layout_* attributes give no LayoutParams until
    // the view is added somewhere.
    return ViewDataBinding.<IncludedRenewalBannerSmallBodyBinding>inflateInternal(inflater, R.layout.included_renewal_banner_small_body, null, false, component);
  }

  public static IncludedRenewalBannerSmallBodyBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, which is null unless one was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludedRenewalBannerSmallBodyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated included_renewal_banner_small_body; the mapper picks the binding from its tag.
    return (IncludedRenewalBannerSmallBodyBinding)bind(component, view, R.layout.included_renewal_banner_small_body);
  }
}
