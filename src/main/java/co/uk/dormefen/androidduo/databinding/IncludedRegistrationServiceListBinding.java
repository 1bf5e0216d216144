/*
 * Data binding holder for one entry of the registration service list, with two bound variables:
 * mItem, a nullable String, and mSelected, a boolean. Setters are abstract and supplied by the
 * generated subclass, while getters read the protected fields directly. The inflate and bind
 * overloads resolve R.layout.included_registration_service_list through ViewDataBinding, using the
 * default component when none is given.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.textview.MaterialTextView;

/**
 * Data binding base class for included_registration_service_list.xml: one field per view with an
 * id; the mapper creates the IncludedRegistrationServiceListBindingImpl subclass from the layout's
 * root tag.
 */
public abstract class IncludedRegistrationServiceListBinding extends ViewDataBinding {

  @NonNull
  public final MaterialTextView serviceText;

  @Bindable
  protected String mItem;

  @Bindable
  protected boolean mSelected;

  protected IncludedRegistrationServiceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView serviceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.serviceText = serviceText;
  }

  /**
   * Abstract; the subclass decides how the value reaches mItem and the views.
   */
  public abstract void setItem(@Nullable String item);

  @Nullable
  public String getItem() {
    // Returns null until a non-null item has been stored in mItem.
    return mItem;
  }

  public abstract void setSelected(boolean selected);

  public boolean getSelected() {
    // mSelected is a Java boolean field, so this reads false before any value is stored.
    return mSelected;
  }

  @NonNull
  public static IncludedRegistrationServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludedRegistrationServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root lets the inflater apply that parent's layout params even when attachToRoot is
    // false.
    return ViewDataBinding.<IncludedRegistrationServiceListBinding>inflateInternal(inflater, R.layout.included_registration_service_list, root, attachToRoot, component);
  }

  @NonNull
  public static IncludedRegistrationServiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludedRegistrationServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is never attached and the caller adds it where needed.
    return ViewDataBinding.<IncludedRegistrationServiceListBinding>inflateInternal(inflater, R.layout.included_registration_service_list, null, false, component);
  }

  public static IncludedRegistrationServiceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludedRegistrationServiceListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated included_registration_service_list; the mapper picks the binding from its tag.
    return (IncludedRegistrationServiceListBinding)bind(component, view, R.layout.included_registration_service_list);
  }
}
