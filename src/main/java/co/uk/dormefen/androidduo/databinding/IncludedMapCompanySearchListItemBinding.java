/*
 * Gives typed access to the search text, its card and the no-location message in
 * included_map_company_search_list_item. Callers either inflate the layout or bind a root that is
 * already inflated. Both routes go through the ViewDataBinding base with a binding component,
 * which is DataBindingUtil's default unless a caller passes another through the deprecated
 * overloads. The concrete subclass sets the three final view fields through the protected
 * constructor.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.card.MaterialCardView;

/**
 * Data binding base class for included_map_company_search_list_item.xml: one field per view with an
 * id; the mapper creates the IncludedMapCompanySearchListItemBindingImpl subclass from the layout's
 * root tag.
 */
public abstract class IncludedMapCompanySearchListItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView noLocationText;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final MaterialCardView searchTextCard;

  /**
   * The three views are assigned once here and never change, so a binding always points at the
   * tree it was made from.
   */
  protected IncludedMapCompanySearchListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView noLocationText,
      TextView searchText,
      MaterialCardView searchTextCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noLocationText = noLocationText;
    this.searchText = searchText;
    this.searchTextCard = searchTextCard;
  }

  @NonNull
  public static IncludedMapCompanySearchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root with attachToRoot false lets the new view take layout params from root while
    // staying detached for the caller to add.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludedMapCompanySearchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludedMapCompanySearchListItemBinding>inflateInternal(inflater, R.layout.included_map_company_search_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static IncludedMapCompanySearchListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form, with a null parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludedMapCompanySearchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludedMapCompanySearchListItemBinding>inflateInternal(inflater, R.layout.included_map_company_search_list_item, null, false, component);
  }

  /**
   * Binds an existing view instead of inflating, so no new views are created; it uses the same
   * default component as the inflate overloads.
   */
  public static IncludedMapCompanySearchListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludedMapCompanySearchListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated included_map_company_search_list_item; the mapper picks the binding from its tag.
    return (IncludedMapCompanySearchListItemBinding)bind(component, view, R.layout.included_map_company_search_list_item);
  }
}
