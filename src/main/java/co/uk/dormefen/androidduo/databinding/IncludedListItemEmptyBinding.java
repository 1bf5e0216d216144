/*
 * Holds the two views of the empty-list item, a card and the no-companies-found label. It also
 * provides static factories to inflate that layout or bind an existing view of it. Each factory
 * without a component argument fetches DataBindingUtil's default component and forwards to the
 * deprecated overload that takes one. That overload calls ViewDataBinding's inflateInternal or
 * bind with R.layout.included_list_item_empty. The two view fields are final and set only in the
 * constructor.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.uk.dormefen.androidduo.R;

/**
 * Data binding base class for included_list_item_empty.xml: one field per view with an id; the
 * mapper creates the IncludedListItemEmptyBindingImpl subclass from the layout's root tag.
 */
public abstract class IncludedListItemEmptyBinding extends ViewDataBinding {

  /**
   * The card container from the layout; non-null per the annotation and fixed after construction.
   */
  @NonNull
  public final CardView companiesResultsContainerCard;

  /**
   * The label inside the layout; callers change its text or visibility through this reference.
   */
  @NonNull
  public final TextView noCompaniesFoundLabel;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its observable-field tracking by it; the
   * two views follow in field order.
   */
  protected IncludedListItemEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView companiesResultsContainerCard,
      TextView noCompaniesFoundLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.companiesResultsContainerCard = companiesResultsContainerCard;
    this.noCompaniesFoundLabel = noCompaniesFoundLabel;
  }

  @NonNull
  public static IncludedListItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false only supplies layout parameters; with true, the
    // inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludedListItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludedListItemEmptyBinding>inflateInternal(inflater, R.layout.included_list_item_empty, root, attachToRoot, component);
  }

  @NonNull
  public static IncludedListItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent via the overload below, passing a null root and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludedListItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludedListItemEmptyBinding>inflateInternal(inflater, R.layout.included_list_item_empty, null, false, component);
  }

  /**
   * Delegates with the default component.
   */
  public static IncludedListItemEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast narrows the ViewDataBinding returned by the base bind to this layout's type.
   */
  @Deprecated
  public static IncludedListItemEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated included_list_item_empty; the mapper picks the binding from its tag.
    return (IncludedListItemEmptyBinding)bind(component, view, R.layout.included_list_item_empty);
  }
}
