/*
 * Holds the views of one location search list item: a search icon, and search text inside a
 * MaterialCardView. It also provides static factories that inflate that layout or bind an existing
 * instance of it. Overloads without a component argument fetch DataBindingUtil's default component
 * and forward to the deprecated overloads that take it. Those call ViewDataBinding's
 * inflateInternal or bind with R.layout.included_location_search_list_item. The three view fields
 * are final and assigned only in the constructor.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.card.MaterialCardView;

/**
 * Data binding base class for included_location_search_list_item.xml: one field per view with an
 * id; the mapper creates the IncludedLocationSearchListItemBindingImpl subclass from the layout's
 * root tag.
 */
public abstract class IncludedLocationSearchListItemBinding extends ViewDataBinding {

  /**
   * The view fields are non-null per the annotations and never reassigned after construction.
   */
  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView searchText;

  /**
   * The card containing searchText; kept as its own reference so callers can reach the card and
   * its text separately.
   */
  @NonNull
  public final MaterialCardView searchTextCard;

  /**
   * The views arrive in field order; _localFieldCount is given to ViewDataBinding to size its
   * observable-field tracking.
   */
  protected IncludedLocationSearchListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView searchIcon,
      TextView searchText,
      MaterialCardView searchTextCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchIcon = searchIcon;
    this.searchText = searchText;
    this.searchTextCard = searchTextCard;
  }

  @NonNull
  public static IncludedLocationSearchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If root is non-null and attachToRoot is false, root only supplies layout parameters; if
    // true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludedLocationSearchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludedLocationSearchListItemBinding>inflateInternal(inflater, R.layout.included_location_search_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static IncludedLocationSearchListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached binding through the overload below, which uses a null root and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludedLocationSearchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludedLocationSearchListItemBinding>inflateInternal(inflater, R.layout.included_location_search_list_item, null, false, component);
  }

  /**
   * Delegates with the default component.
   */
  public static IncludedLocationSearchListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast narrows the ViewDataBinding returned by the base bind to this layout's binding type.
   */
  @Deprecated
  public static IncludedLocationSearchListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated included_location_search_list_item; the mapper picks the binding from its tag.
    return (IncludedLocationSearchListItemBinding)bind(component, view, R.layout.included_location_search_list_item);
  }
}
