/*
 * Declares the data-binding base for the item_offer_type_tag layout. It holds the tag TextView and
 * a bindable Type variable, while setType is left abstract for a subclass. Every inflate and bind
 * path ends in ViewDataBinding; the overloads without a component use DataBindingUtil's default
 * component instead. getType simply returns mType, which stays null until something assigns it.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.uk.dormefen.androidduo.R;

/**
 * Data binding base class for item_offer_type_tag.xml: one field per view with an id; the mapper
 * creates the ItemOfferTypeTagBindingImpl subclass from the layout's root tag.
 */
public abstract class ItemOfferTypeTagBinding extends ViewDataBinding {

  @NonNull
  public final TextView offerTypeTag;

  @Bindable
  protected co.uk.dormefen.networkv4.globaldatas.login.Type mType;

  /**
   * ViewDataBinding receives _localFieldCount and uses it to size its table of observed local
   * fields.
   */
  protected ItemOfferTypeTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView offerTypeTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offerTypeTag = offerTypeTag;
  }

  /**
   * The parameter is nullable, so implementations must handle a null Type.
   */
  public abstract void setType(@Nullable co.uk.dormefen.networkv4.globaldatas.login.Type type);

  @Nullable
  public co.uk.dormefen.networkv4.globaldatas.login.Type getType() {
    return mType;
  }

  @NonNull
  public static ItemOfferTypeTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app has set one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfferTypeTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true, and
    // binds it through DataBindingUtil. The returned object is therefore the concrete subclass,
    // not this abstract type.
    return ViewDataBinding.<ItemOfferTypeTagBinding>inflateInternal(inflater, R.layout.item_offer_type_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOfferTypeTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfferTypeTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the result is never attached and its root keeps no parent-derived
    // LayoutParams.
    return ViewDataBinding.<ItemOfferTypeTagBinding>inflateInternal(inflater, R.layout.item_offer_type_tag, null, false, component);
  }

  public static ItemOfferTypeTagBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOfferTypeTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_offer_type_tag; the mapper picks the binding from its tag.
    return (ItemOfferTypeTagBinding)bind(component, view, R.layout.item_offer_type_tag);
  }
}
