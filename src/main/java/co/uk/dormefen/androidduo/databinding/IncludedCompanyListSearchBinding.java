/*
 * Declares the view field and the factory methods shared by bindings of the company list search
 * layout, and leaves setCompanyName to the concrete subclass. Each inflate or bind overload
 * without a component argument fetches DataBindingUtil's default component and forwards to the
 * deprecated overload that takes one. The inflate overloads then call
 * ViewDataBinding.inflateInternal with this layout's id, and the bind overloads call
 * ViewDataBinding's bind. The company name is kept in a bindable field that getCompanyName reads
 * back.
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
 * Data binding base class for included_company_list_search.xml: one field per view with an id; the
 * mapper creates the IncludedCompanyListSearchBindingImpl subclass from the layout's root tag.
 */
public abstract class IncludedCompanyListSearchBinding extends ViewDataBinding {

  /**
   * Assigned once in the constructor from the view passed in; non-null per the annotation.
   */
  @NonNull
  public final MaterialTextView previousSearchText;

  /**
   * Backing value for getCompanyName; it stays null until something assigns it, since nothing
   * shown here sets it.
   */
  @Bindable
  protected String mCompanyName;

  /**
   * _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observable
   * local fields.
   */
  protected IncludedCompanyListSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView previousSearchText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.previousSearchText = previousSearchText;
  }

  /**
   * Abstract, so the concrete binding decides how a new name is stored and applied to the views;
   * null is allowed by the annotation.
   */
  public abstract void setCompanyName(@Nullable String companyName);

  @Nullable
  public String getCompanyName() {
    return mCompanyName;
  }

  @NonNull
  public static IncludedCompanyListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false and a non-null root, the root only supplies layout parameters and
    // the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludedCompanyListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludedCompanyListSearchBinding>inflateInternal(inflater, R.layout.included_company_list_search, root, attachToRoot, component);
  }

  @NonNull
  public static IncludedCompanyListSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the overload below passes a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludedCompanyListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludedCompanyListSearchBinding>inflateInternal(inflater, R.layout.included_company_list_search, null, false, component);
  }

  /**
   * Uses the default component; see the overload below.
   */
  public static IncludedCompanyListSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast is needed because ViewDataBinding's bind(component, view, layoutId) returns the
   * general ViewDataBinding type.
   */
  @Deprecated
  public static IncludedCompanyListSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated included_company_list_search; the mapper picks the binding from its tag.
    return (IncludedCompanyListSearchBinding)bind(component, view, R.layout.included_company_list_search);
  }
}
