/*
 * Wraps the inflated included_search_losenger_card layout, exposing a card, an image and a text
 * view as final fields. The inflate methods create the views and the binding together, while bind
 * wraps an existing tree. Each ends in the data binding library with this layout's resource id,
 * and the library builds the subclass and passes the found views to the protected constructor.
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
 * Data binding base class for included_search_losenger_card.xml: one field per view with an id; the
 * mapper creates the IncludedSearchLosengerCardBindingImpl subclass from the layout's root tag.
 */
public abstract class IncludedSearchLosengerCardBinding extends ViewDataBinding {

    /**
     * Like image and text, set once at construction and never changed afterwards.
     */
    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView text;

  /**
   * _localFieldCount passes unchanged to ViewDataBinding; the three views follow in field order.
   */
  protected IncludedSearchLosengerCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView card,
      ImageView image,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.image = image;
    this.text = text;
  }

  @NonNull
  public static IncludedSearchLosengerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludedSearchLosengerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true puts the layout under root, yet the returned binding still wraps the
    // layout's own root.
    return ViewDataBinding.<IncludedSearchLosengerCardBinding>inflateInternal(inflater, R.layout.included_search_losenger_card, root, attachToRoot, component);
  }

  @NonNull
  public static IncludedSearchLosengerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludedSearchLosengerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached: the root gets no LayoutParams from its tag until it is added to a parent.
    return ViewDataBinding.<IncludedSearchLosengerCardBinding>inflateInternal(inflater, R.layout.included_search_losenger_card, null, false, component);
  }

  public static IncludedSearchLosengerCardBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludedSearchLosengerCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated included_search_losenger_card; the mapper picks the binding from its tag.
    return (IncludedSearchLosengerCardBinding)bind(component, view, R.layout.included_search_losenger_card);
  }
}
