/*
 * Declares the binding type for an offer-type lozenge: a public image view and a bindable Type
 * property whose setter is left to the subclass. Every static inflate and bind overload reaches
 * either ViewDataBinding's inflateInternal or the mapper's bind with this layout's id. When no
 * component is given, they pass the default DataBindingUtil component.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.uk.dormefen.androidduo.R;
import co.uk.dormefen.networkv4.globaldatas.login.Type;

/**
 * Data binding base class for included_home_losenger_card.xml: one offer type lozenge. The adapter
 * sets the icon; the bound type supplies the label.
 */
public abstract class IncludedHomeLosengerCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  /**
   * Backing field for getType. Only the subclass's setType writes it, and it stays null until a
   * type is set.
   */
  @Bindable
  protected Type mType;

  protected IncludedHomeLosengerCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  /**
   * IncludedHomeLosengerCardBindingImpl stores the type, marks it dirty and schedules a rebind, so
   * the label changes later rather than during the call.
   */
  public abstract void setType(@Nullable Type type);

  @Nullable
  public Type getType() {
    return mType;
  }

  @NonNull
  public static IncludedHomeLosengerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches to root only when attachToRoot is true; root may be null when not attaching.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludedHomeLosengerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludedHomeLosengerCardBinding>inflateInternal(inflater, R.layout.included_home_losenger_card, root, attachToRoot, component);
  }

  @NonNull
  public static IncludedHomeLosengerCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add the root to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludedHomeLosengerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludedHomeLosengerCardBinding>inflateInternal(inflater, R.layout.included_home_losenger_card, null, false, component);
  }

  public static IncludedHomeLosengerCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludedHomeLosengerCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated included_home_losenger_card; the mapper picks the binding from its tag.
    return (IncludedHomeLosengerCardBinding)bind(component, view, R.layout.included_home_losenger_card);
  }
}
