/*
 * Wraps the inflated included_search_categories_filter layout. It has the same card, container,
 * image and text fields as IncludedSearchCategoriesBinding, plus a second ImageView named
 * imageView. The two classes are unrelated types, so code written for one cannot take the other
 * even where the field names match. All inflate and bind overloads pass this layout's resource id
 * to the data binding library, which builds the subclass and hands the views to the protected
 * constructor.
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

import com.google.android.material.card.MaterialCardView;

/**
 * Data binding base class for included_search_categories_filter.xml: one field per view with an id;
 * the mapper creates the IncludedSearchCategoriesFilterBindingImpl subclass from the layout's root
 * tag.
 */
public abstract class IncludedSearchCategoriesFilterBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView categoryView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView image;

    /**
     * The one view this layout has beyond the plain category layout; image and imageView are
     * separate fields, so they come from separate ids.
     */
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView text;

  /**
   * Parameters follow field order; swapping the two ImageView arguments would still compile, since
   * both share a type, but would bind the wrong views.
   */
  protected IncludedSearchCategoriesFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView categoryView,
      ConstraintLayout container,
      ImageView image,
      ImageView imageView,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryView = categoryView;
    this.container = container;
    this.image = image;
    this.imageView = imageView;
    this.text = text;
  }

  @NonNull
  public static IncludedSearchCategoriesFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludedSearchCategoriesFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the views under root, but the returned binding still wraps this
    // layout's root.
    return ViewDataBinding.<IncludedSearchCategoriesFilterBinding>inflateInternal(inflater, R.layout.included_search_categories_filter, root, attachToRoot, component);
  }

  @NonNull
  public static IncludedSearchCategoriesFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludedSearchCategoriesFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached: no parent, so no LayoutParams are made from the root tag until the caller adds the
    // view.
    return ViewDataBinding.<IncludedSearchCategoriesFilterBinding>inflateInternal(inflater, R.layout.included_search_categories_filter, null, false, component);
  }

  public static IncludedSearchCategoriesFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludedSearchCategoriesFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated included_search_categories_filter; the mapper picks the binding from its tag.
    return (IncludedSearchCategoriesFilterBinding)bind(component, view, R.layout.included_search_categories_filter);
  }
}
