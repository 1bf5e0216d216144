/*
 * Wraps the inflated included_renewal_banner_notification_small layout as a title text view plus a
 * nested binding for an included body layout. The body's subtitle, text and renew button are not
 * fields here. They are reached through includedRenewalBannerSmallBody, whose type is
 * IncludedRenewalBannerSmallBodyBinding. Inflation and binding both pass this layout's resource id
 * to the data binding library, which builds the subclass and hands the title view and the body
 * binding to the protected constructor.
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

/**
 * Data binding base class for included_renewal_banner_notification_small.xml: one field per view
 * with an id; the mapper creates the IncludedRenewalBannerNotificationSmallBindingImpl subclass
 * from the layout's root tag.
 */
public abstract class IncludedRenewalBannerNotificationSmallBinding extends ViewDataBinding {

    @NonNull
    public final TextView bannerTitle;

    /**
     * Binding of the included body, built by the library together with this one; use it to reach
     * the body's views rather than searching the root for them.
     */
    @NonNull
    public final IncludedRenewalBannerSmallBodyBinding includedRenewalBannerSmallBody;

  /**
   * The nested body binding arrives already built, so both bindings refer to views from the same
   * inflation.
   */
  protected IncludedRenewalBannerNotificationSmallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bannerTitle,
      IncludedRenewalBannerSmallBodyBinding includedRenewalBannerSmallBody) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerTitle = bannerTitle;
    this.includedRenewalBannerSmallBody = includedRenewalBannerSmallBody;
  }

  @NonNull
  public static IncludedRenewalBannerNotificationSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludedRenewalBannerNotificationSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the layout under root but still returns the binding for this layout,
    // not one for root.
    return ViewDataBinding.<IncludedRenewalBannerNotificationSmallBinding>inflateInternal(inflater, R.layout.included_renewal_banner_notification_small, root, attachToRoot, component);
  }

  @NonNull
  public static IncludedRenewalBannerNotificationSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludedRenewalBannerNotificationSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: the root gets no LayoutParams from its tag until a caller adds it to a
    // parent.
    return ViewDataBinding.<IncludedRenewalBannerNotificationSmallBinding>inflateInternal(inflater, R.layout.included_renewal_banner_notification_small, null, false, component);
  }

  public static IncludedRenewalBannerNotificationSmallBinding bind(@NonNull View view) {
    // Forwards DataBindingUtil's default component, which is null unless one was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludedRenewalBannerNotificationSmallBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated included_renewal_banner_notification_small; the mapper picks the binding from its tag.
    return (IncludedRenewalBannerNotificationSmallBinding)bind(component, view, R.layout.included_renewal_banner_notification_small);
  }
}
