/*
 * Wraps the inflated included_renewal_banner_large layout so callers reach its ten views with ids
 * (six text views, one image, three buttons) as final fields instead of searching for them. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout's resource id, and
 * every bind overload ends in ViewDataBinding.bind. In both cases the data binding library builds
 * the concrete subclass and calls the protected constructor with the views it found. Nothing here
 * sets text or listeners; callers read the fields and act on them.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.button.MaterialButton;

/**
 * Data binding base class for included_renewal_banner_large.xml: one field per view with an id; the
 * mapper creates the IncludedRenewalBannerLargeBindingImpl subclass from the layout's root tag.
 */
public abstract class IncludedRenewalBannerLargeBinding extends ViewDataBinding {

    /**
     * The subclass passes the view found for each id, so these fields are non-null by contract and
     * fixed for the life of the binding.
     */
    @NonNull
    public final TextView bannerSubtitle;

    @NonNull
    public final TextView bannerText;

    @NonNull
    public final TextView bannerTitle;

    @NonNull
    public final TextView bannerWhyRenewSubtitle;

    @NonNull
    public final TextView bannerWhyRenewText;

    @NonNull
    public final TextView bannerWhyRenewTitle;

    @NonNull
    public final ImageView renewBannerTopImage;

    @NonNull
    public final MaterialButton renewButton;

    @NonNull
    public final MaterialButton renewWhyRenewButton;

    @NonNull
    public final MaterialButton skipButton;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding, which uses it to size its per-variable
   * observer slots; the ten views arrive in field order.
   */
  protected IncludedRenewalBannerLargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bannerSubtitle,
      TextView bannerText,
      TextView bannerTitle,
      TextView bannerWhyRenewSubtitle,
      TextView bannerWhyRenewText,
      TextView bannerWhyRenewTitle,
      ImageView renewBannerTopImage,
      MaterialButton renewButton,
      MaterialButton renewWhyRenewButton,
      MaterialButton skipButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerSubtitle = bannerSubtitle;
    this.bannerText = bannerText;
    this.bannerTitle = bannerTitle;
    this.bannerWhyRenewSubtitle = bannerWhyRenewSubtitle;
    this.bannerWhyRenewText = bannerWhyRenewText;
    this.bannerWhyRenewTitle = bannerWhyRenewTitle;
    this.renewBannerTopImage = renewBannerTopImage;
    this.renewButton = renewButton;
    this.renewWhyRenewButton = renewWhyRenewButton;
    this.skipButton = skipButton;
  }

  @NonNull
  public static IncludedRenewalBannerLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component last given to DataBindingUtil.setDefaultComponent, which is null if none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludedRenewalBannerLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added under root, yet the returned binding still wraps
    // the layout's own root view, not root.
    return ViewDataBinding.<IncludedRenewalBannerLargeBinding>inflateInternal(inflater, R.layout.included_renewal_banner_large, root, attachToRoot, component);
  }

  @NonNull
  public static IncludedRenewalBannerLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludedRenewalBannerLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the layout_* attributes on the root tag produce no LayoutParams, so the
    // view has none until a caller adds it to a parent.
    return ViewDataBinding.<IncludedRenewalBannerLargeBinding>inflateInternal(inflater, R.layout.included_renewal_banner_large, null, false, component);
  }

  public static IncludedRenewalBannerLargeBinding bind(@NonNull View view) {
    // Forwards the same default component that the inflate overloads use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludedRenewalBannerLargeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated included_renewal_banner_large; the mapper picks the binding from its tag.
    return (IncludedRenewalBannerLargeBinding)bind(component, view, R.layout.included_renewal_banner_large);
  }
}
