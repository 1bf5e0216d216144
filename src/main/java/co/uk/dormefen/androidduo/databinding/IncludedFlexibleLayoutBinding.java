/*
 * Holds the views of the flexible layout section: a title container with title and subtitle, a
 * RecyclerView of items and a show more or less text. It also provides the static factories that
 * create or attach a binding for that layout. Overloads without a component argument fetch
 * DataBindingUtil's default component and forward to the deprecated ones that take it. Those call
 * ViewDataBinding's inflateInternal or bind with R.layout.included_flexible_layout. The view
 * fields are final and filled only by the constructor, so a binding's views never change after
 * creation.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.uk.dormefen.androidduo.R;

/**
 * Data binding base class for included_flexible_layout.xml: one field per view with an id; the
 * mapper creates the IncludedFlexibleLayoutBindingImpl subclass from the layout's root tag.
 */
public abstract class IncludedFlexibleLayoutBinding extends ViewDataBinding {

  /**
   * The list view for the section's items; adapters and layout managers are set elsewhere, not by
   * this binding.
   */
  @NonNull
  public final RecyclerView flexibleItemsRv;

  @NonNull
  public final TextView flexibleSubtitle;

  @NonNull
  public final TextView flexibleTitle;

  @NonNull
  public final RelativeLayout flexibleTitleContainer;

  /**
   * A TextView, not a button widget, despite its field name; any click handling must be attached
   * by callers.
   */
  @NonNull
  public final TextView showMoreLessButton;

  /**
   * The view arguments match the fields one to one; _localFieldCount is passed to ViewDataBinding
   * to size its observable-field tracking.
   */
  protected IncludedFlexibleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView flexibleItemsRv,
      TextView flexibleSubtitle,
      TextView flexibleTitle,
      RelativeLayout flexibleTitleContainer,
      TextView showMoreLessButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flexibleItemsRv = flexibleItemsRv;
    this.flexibleSubtitle = flexibleSubtitle;
    this.flexibleTitle = flexibleTitle;
    this.flexibleTitleContainer = flexibleTitleContainer;
    this.showMoreLessButton = showMoreLessButton;
  }

  @NonNull
  public static IncludedFlexibleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false and root is non-null, root only provides layout parameters; when
    // true, the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludedFlexibleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludedFlexibleLayoutBinding>inflateInternal(inflater, R.layout.included_flexible_layout, root, attachToRoot, component);
  }

  @NonNull
  public static IncludedFlexibleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached binding; the overload below uses a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludedFlexibleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludedFlexibleLayoutBinding>inflateInternal(inflater, R.layout.included_flexible_layout, null, false, component);
  }

  /**
   * Supplies the default component to the overload below.
   */
  public static IncludedFlexibleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * ViewDataBinding's bind returns the general type, so the result is cast to this layout's
   * binding.
   */
  @Deprecated
  public static IncludedFlexibleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated included_flexible_layout; the mapper picks the binding from its tag.
    return (IncludedFlexibleLayoutBinding)bind(component, view, R.layout.included_flexible_layout);
  }
}
