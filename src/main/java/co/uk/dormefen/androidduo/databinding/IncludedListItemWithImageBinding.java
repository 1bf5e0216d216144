/*
 * Holds the five view references of the list item with image: a chevron, an image inside a
 * MaterialCardView, an offer detail text and a title. It also provides the static factories for
 * that layout. Overloads without a component argument fetch DataBindingUtil's default component
 * and forward to the deprecated ones taking it. Those call ViewDataBinding's inflateInternal or
 * bind with R.layout.included_list_item_with_image. The view fields are final and set only by the
 * constructor, so a binding's views stay fixed for its lifetime.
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
 * Data binding base class for included_list_item_with_image.xml: one field per view with an id; the
 * mapper creates the IncludedListItemWithImageBindingImpl subclass from the layout's root tag.
 */
public abstract class IncludedListItemWithImageBinding extends ViewDataBinding {

  /**
   * The view fields are non-null per the annotations and assigned exactly once in the constructor.
   */
  @NonNull
  public final ImageView itemChevron;

  @NonNull
  public final ImageView itemImage;

  /**
   * The card wrapping itemImage; it is a separate reference from the image it contains.
   */
  @NonNull
  public final MaterialCardView itemImageContainer;

  @NonNull
  public final TextView itemOfferDetail;

  @NonNull
  public final TextView itemTitle;

  /**
   * Arguments map to the fields in order; _localFieldCount is passed to ViewDataBinding to size
   * its tracking of observable local fields.
   */
  protected IncludedListItemWithImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemChevron,
      ImageView itemImage,
      MaterialCardView itemImageContainer,
      TextView itemOfferDetail,
      TextView itemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemChevron = itemChevron;
    this.itemImage = itemImage;
    this.itemImageContainer = itemImageContainer;
    this.itemOfferDetail = itemOfferDetail;
    this.itemTitle = itemTitle;
  }

  @NonNull
  public static IncludedListItemWithImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false and a non-null root, root only supplies layout parameters; with
    // true, the new view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludedListItemWithImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludedListItemWithImageBinding>inflateInternal(inflater, R.layout.included_list_item_with_image, root, attachToRoot, component);
  }

  @NonNull
  public static IncludedListItemWithImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the overload below passes a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludedListItemWithImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludedListItemWithImageBinding>inflateInternal(inflater, R.layout.included_list_item_with_image, null, false, component);
  }

  /**
   * Passes the default component to the overload below.
   */
  public static IncludedListItemWithImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * ViewDataBinding's bind returns the general type, hence the cast to this layout's binding.
   */
  @Deprecated
  public static IncludedListItemWithImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated included_list_item_with_image; the mapper picks the binding from its tag.
    return (IncludedListItemWithImageBinding)bind(component, view, R.layout.included_list_item_with_image);
  }
}
