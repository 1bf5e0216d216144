/*
 * Exposes the company name, distance and image views of included_map_company_list_search through
 * an abstract data binding type. Every inflate and bind entry point ends in the ViewDataBinding
 * helpers with a binding component; the shorter forms supply DataBindingUtil's default one. The
 * concrete subclass fills the final fields through the protected constructor.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.uk.dormefen.androidduo.R;

/**
 * Data binding base class for included_map_company_list_search.xml: one field per view with an id;
 * the mapper creates the IncludedMapCompanyListSearchBindingImpl subclass from the layout's root
 * tag.
 */
public abstract class IncludedMapCompanyListSearchBinding extends ViewDataBinding {

  @NonNull
  public final TextView company;

  @NonNull
  public final TextView distance;

  @NonNull
  public final ImageView itemImage;

  /**
   * Subclasses pass in views already located in the inflated tree; _localFieldCount goes unchanged
   * to ViewDataBinding, which uses it to size its tracking of observable variables.
   */
  protected IncludedMapCompanyListSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView company,
      TextView distance,
      ImageView itemImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.company = company;
    this.distance = distance;
    this.itemImage = itemImage;
  }

  @NonNull
  public static IncludedMapCompanyListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attach choice and only adds the default component, so both
    // overloads inflate the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludedMapCompanyListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludedMapCompanyListSearchBinding>inflateInternal(inflater, R.layout.included_map_company_list_search, root, attachToRoot, component);
  }

  @NonNull
  public static IncludedMapCompanyListSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludedMapCompanyListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false means the returned root view has no parent and no
    // parent-derived layout params until the caller adds it.
    return ViewDataBinding.<IncludedMapCompanyListSearchBinding>inflateInternal(inflater, R.layout.included_map_company_list_search, null, false, component);
  }

  /**
   * Uses DataBindingUtil's default component, the same one the inflate overloads use.
   */
  public static IncludedMapCompanyListSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludedMapCompanyListSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated included_map_company_list_search; the mapper picks the binding from its tag.
    return (IncludedMapCompanyListSearchBinding)bind(component, view, R.layout.included_map_company_list_search);
  }
}
