/*
 * Holds the views of the offers list layout for data binding, and every inflate and bind overload
 * ends in a ViewDataBinding call with R.layout.included_offers_list. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). The view fields are final and are
 * filled once by the subclass constructor, so they stay fixed for the life of the binding.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.uk.dormefen.androidduo.R;

/**
 * Data binding base class for included_offers_list.xml: one field per view with an id; the mapper
 * creates the IncludedOffersListBindingImpl subclass from the layout's root tag.
 */
public abstract class IncludedOffersListBinding extends ViewDataBinding {

  /**
   * A nested binding for an included layout rather than a raw view, so the tag's own child views
   * are reached through its fields.
   */
  @NonNull
  public final ItemOfferTypeTagBinding offerTypeTag;

  @NonNull
  public final RecyclerView offersList;

  @NonNull
  public final RelativeLayout onlineTagContainer;

  /**
   * Protected so only a subclass builds it, and _localFieldCount goes straight to ViewDataBinding
   * unchanged.
   */
  protected IncludedOffersListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemOfferTypeTagBinding offerTypeTag,
      RecyclerView offersList,
      RelativeLayout onlineTagContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offerTypeTag = offerTypeTag;
    this.offersList = offersList;
    this.onlineTagContainer = onlineTagContainer;
  }

  @NonNull
  public static IncludedOffersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludedOffersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root lets the inflater use its layout params even when attachToRoot is false.
    return ViewDataBinding.<IncludedOffersListBinding>inflateInternal(inflater, R.layout.included_offers_list, root, attachToRoot, component);
  }

  @NonNull
  public static IncludedOffersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludedOffersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the layout is never attached, and the caller must add the root view itself.
    return ViewDataBinding.<IncludedOffersListBinding>inflateInternal(inflater, R.layout.included_offers_list, null, false, component);
  }

  public static IncludedOffersListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludedOffersListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated included_offers_list; the mapper picks the binding from its tag.
    return (IncludedOffersListBinding)bind(component, view, R.layout.included_offers_list);
  }
}
