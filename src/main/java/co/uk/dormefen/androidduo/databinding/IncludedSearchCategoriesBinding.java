/*
 * Wraps the inflated included_search_categories layout, exposing a card, a constraint container,
 * an image and a text view as final fields. The static inflate methods create the layout and its
 * binding in one step, while bind wraps a view tree that was inflated elsewhere. Both routes pass
 * this layout's resource id to the data binding library, which builds the concrete subclass and
 * calls the protected constructor with the views it found.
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
 * Data binding base class for included_search_categories.xml: one field per view with an id; the
 * mapper creates the IncludedSearchCategoriesBindingImpl subclass from the layout's root tag.
 */
public abstract class IncludedSearchCategoriesBinding extends ViewDataBinding {

    /**
     * Set once by the constructor, like the other three fields, and tied to the view tree this
     * binding was created for.
     */
    @NonNull
    public final MaterialCardView categoryView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView text;

  /**
   * Arguments arrive in field order; _localFieldCount passes unchanged to ViewDataBinding.
   */
  protected IncludedSearchCategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView categoryView,
      ConstraintLayout container,
      ImageView image,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryView = categoryView;
    this.container = container;
    this.image = image;
    this.text = text;
  }

  @NonNull
  public static IncludedSearchCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludedSearchCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the views join root, and the returned binding still wraps this
    // layout's root rather than root itself.
    return ViewDataBinding.<IncludedSearchCategoriesBinding>inflateInternal(inflater, R.layout.included_search_categories, root, attachToRoot, component);
  }

  @NonNull
  public static IncludedSearchCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludedSearchCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached: with a null parent the root tag's layout_* attributes produce no LayoutParams
    // until the caller adds the view to a parent.
    return ViewDataBinding.<IncludedSearchCategoriesBinding>inflateInternal(inflater, R.layout.included_search_categories, null, false, component);
  }

  public static IncludedSearchCategoriesBinding bind(@NonNull View view) {
    // Same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludedSearchCategoriesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated included_search_categories; the mapper picks the binding from its tag.
    return (IncludedSearchCategoriesBinding)bind(component, view, R.layout.included_search_categories);
  }
}
