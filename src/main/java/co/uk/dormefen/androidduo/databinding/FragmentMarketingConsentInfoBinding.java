/*
 * Holds the views of fragment_marketing_consent_info as final fields, which a subclass fills
 * through the protected constructor. It also provides static factories that all funnel into
 * ViewDataBinding. The two inflate paths both call ViewDataBinding.inflateInternal with this
 * layout's resource ID; the shorter overloads first substitute DataBindingUtil's default
 * component. The bind overloads follow the same pattern through ViewDataBinding.bind, and the
 * result is cast to this type.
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
import com.google.android.material.card.MaterialCardView;

/**
 * Data binding base class for fragment_marketing_consent_info.xml: one field per view with an id;
 * the mapper creates the FragmentMarketingConsentInfoBindingImpl subclass from the layout's root
 * tag.
 */
public abstract class FragmentMarketingConsentInfoBinding extends ViewDataBinding {

  @NonNull
  public final MaterialButton acceptAllButton;

  @NonNull
  public final MaterialCardView container;

  /**
   * This nested binding for the included loading spinner layout reaches its views through this
   * object.
   */
  @NonNull
  public final IncludedLoadingProgressBarBinding loadingSpinner;

  @NonNull
  public final MaterialButton manageButton;

  @NonNull
  public final TextView marketingConsentMessage;

  @NonNull
  public final TextView marketingConsentTitle;

  /**
   * The component, root and local field count go straight to ViewDataBinding before the view
   * fields are assigned.
   */
  protected FragmentMarketingConsentInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton acceptAllButton,
      MaterialCardView container,
      IncludedLoadingProgressBarBinding loadingSpinner,
      MaterialButton manageButton,
      TextView marketingConsentMessage,
      TextView marketingConsentTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptAllButton = acceptAllButton;
    this.container = container;
    this.loadingSpinner = loadingSpinner;
    this.manageButton = manageButton;
    this.marketingConsentMessage = marketingConsentMessage;
    this.marketingConsentTitle = marketingConsentTitle;
  }

  @NonNull
  public static FragmentMarketingConsentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the non-deprecated form. It supplies whatever default component DataBindingUtil
    // holds and delegates to the overload that takes a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMarketingConsentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal handles attaching to root itself, unlike the view binding classes, which
    // inflate unattached and call addView.
    return ViewDataBinding.<FragmentMarketingConsentInfoBinding>inflateInternal(inflater, R.layout.fragment_marketing_consent_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMarketingConsentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMarketingConsentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the inflated root is returned unattached, and its layout_*
    // attributes are not resolved against any container.
    return ViewDataBinding.<FragmentMarketingConsentInfoBinding>inflateInternal(inflater, R.layout.fragment_marketing_consent_info, null, false, component);
  }

  public static FragmentMarketingConsentInfoBinding bind(@NonNull View view) {
    // This uses the default component, then goes through the deprecated overload, which casts the
    // result of ViewDataBinding.bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMarketingConsentInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_marketing_consent_info; the mapper picks the binding from its tag.
    return (FragmentMarketingConsentInfoBinding)bind(component, view, R.layout.fragment_marketing_consent_info);
  }
}
