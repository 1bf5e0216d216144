/*
 * Holds the four view references of the flexible item layout, an image, title, description and
 * chevron. It also provides the static ways to create or attach a binding for that layout. Each
 * inflate or bind overload without a component argument looks up DataBindingUtil's default
 * component and passes it to the deprecated overload that takes one. That overload calls
 * ViewDataBinding's inflateInternal or bind with R.layout.included_flexible_item. No state is
 * shared beyond the final view fields set in the constructor.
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
 * Data binding base class for included_flexible_item.xml: one field per view with an id; the mapper
 * creates the IncludedFlexibleItemBindingImpl subclass from the layout's root tag.
 */
public abstract class IncludedFlexibleItemBinding extends ViewDataBinding {

  /**
   * The view fields are set once in the constructor and never reassigned; they are non-null per
   * the annotations.
   */
  @NonNull
  public final ImageView itemChevron;

  @NonNull
  public final TextView itemDescription;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemTitle;

  /**
   * The view arguments arrive in the order of the fields above; _localFieldCount is handed to
   * ViewDataBinding to size its observable-field tracking.
   */
  protected IncludedFlexibleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemChevron,
      TextView itemDescription,
      ImageView itemImage,
      TextView itemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemChevron = itemChevron;
    this.itemDescription = itemDescription;
    this.itemImage = itemImage;
    this.itemTitle = itemTitle;
  }

  @NonNull
  public static IncludedFlexibleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false only supplies layout parameters; with true, the
    // inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludedFlexibleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludedFlexibleItemBinding>inflateInternal(inflater, R.layout.included_flexible_item, root, attachToRoot, component);
  }

  @NonNull
  public static IncludedFlexibleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: the overload below passes a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludedFlexibleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludedFlexibleItemBinding>inflateInternal(inflater, R.layout.included_flexible_item, null, false, component);
  }

  /**
   * Fetches the default component and delegates to the overload below.
   */
  public static IncludedFlexibleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast narrows the ViewDataBinding returned by the base bind to this layout's type.
   */
  @Deprecated
  public static IncludedFlexibleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated included_flexible_item; the mapper picks the binding from its tag.
    return (IncludedFlexibleItemBinding)bind(component, view, R.layout.included_flexible_item);
  }
}
