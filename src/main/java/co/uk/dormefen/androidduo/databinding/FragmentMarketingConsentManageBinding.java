/*
 * Holds the views of fragment_marketing_consent_manage in final fields, which a subclass sets
 * through the protected constructor. These are two buttons, a title, a RecyclerView, a card
 * container and an included loading spinner binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's resource ID, and every bind overload ends in
 * ViewDataBinding.bind. The overloads without a component argument take DataBindingUtil's default
 * component and delegate to the deprecated forms.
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
import androidx.recyclerview.widget.RecyclerView;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Data binding base class for fragment_marketing_consent_manage.xml: one field per view with an id;
 * the mapper creates the FragmentMarketingConsentManageBindingImpl subclass from the layout's root
 * tag.
 */
public abstract class FragmentMarketingConsentManageBinding extends ViewDataBinding {

  @NonNull
  public final MaterialButton acceptAllButton;

  @NonNull
  public final MaterialCardView container;

  /**
   * This nested binding for the included loading layout exposes that layout's views through its
   * own fields.
   */
  @NonNull
  public final IncludedLoadingProgressBarBinding loadingSpinner;

  @NonNull
  public final TextView marketingConsentTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton saveButton;

  /**
   * The first three arguments are passed unchanged to ViewDataBinding before the view references
   * are stored.
   */
  protected FragmentMarketingConsentManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton acceptAllButton,
      MaterialCardView container,
      IncludedLoadingProgressBarBinding loadingSpinner,
      TextView marketingConsentTitle,
      RecyclerView recyclerView,
      MaterialButton saveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptAllButton = acceptAllButton;
    this.container = container;
    this.loadingSpinner = loadingSpinner;
    this.marketingConsentTitle = marketingConsentTitle;
    this.recyclerView = recyclerView;
    this.saveButton = saveButton;
  }

  @NonNull
  public static FragmentMarketingConsentManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This fills in DataBindingUtil's current default component and forwards to the overload that
    // takes a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMarketingConsentManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library performs the attach when attachToRoot is true, so no manual addView is done
    // here, unlike in the view binding classes.
    return ViewDataBinding.<FragmentMarketingConsentManageBinding>inflateInternal(inflater, R.layout.fragment_marketing_consent_manage, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMarketingConsentManageBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent and does not attach, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMarketingConsentManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false for attaching, the root comes back detached, with its layout_*
    // attributes unresolved.
    return ViewDataBinding.<FragmentMarketingConsentManageBinding>inflateInternal(inflater, R.layout.fragment_marketing_consent_manage, null, false, component);
  }

  public static FragmentMarketingConsentManageBinding bind(@NonNull View view) {
    // This forwards with the default component to the deprecated bind, which casts the result of
    // ViewDataBinding.bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMarketingConsentManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_marketing_consent_manage; the mapper picks the binding from its tag.
    return (FragmentMarketingConsentManageBinding)bind(component, view, R.layout.fragment_marketing_consent_manage);
  }
}
