/*
 * Abstract base for the billboard item layout, which holds a card, a container, an image and a
 * detail text view, plus a bindable slider item named deal. The static inflate and bind helpers
 * produce a binding for layout included_billboard_item. A subclass implements setDeal and the
 * actual binding.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.uk.dormefen.androidduo.R;
import co.uk.dormefen.androidduo.main.home.data.ISliderItem;

import com.google.android.material.card.MaterialCardView;

public abstract class IncludedBillboardItemBinding extends ViewDataBinding {
  /**
   * Every view reference is final and is assigned once from the views that the subclass
   * constructor maps.
   */
  @NonNull
  public final MaterialCardView billboard;

  @NonNull
  public final LinearLayout billboardContainer;

  @NonNull
  public final ImageView billboardItem;

  @NonNull
  public final TextView billboardItemDetail;

  /**
   * Holds the item for the card, and it stays null until setDeal stores one.
   */
  @Bindable
  protected ISliderItem mDeal;

  protected IncludedBillboardItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView billboard, LinearLayout billboardContainer,
      ImageView billboardItem, TextView billboardItemDetail) {
    // _localFieldCount tells the base class how many observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.billboard = billboard;
    this.billboardContainer = billboardContainer;
    this.billboardItem = billboardItem;
    this.billboardItemDetail = billboardItemDetail;
  }

  public abstract void setDeal(@Nullable ISliderItem deal);

  @Nullable
  public ISliderItem getDeal() {
    return mDeal;
  }

  @NonNull
  public static IncludedBillboardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component that DataBindingUtil holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludedBillboardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates included_billboard_item and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<IncludedBillboardItemBinding>inflateInternal(inflater, R.layout.included_billboard_item, root, attachToRoot, component);
  }

  @NonNull
  public static IncludedBillboardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludedBillboardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the layout without a parent, so the result is detached and parent layout params are
    // not applied.
    return ViewDataBinding.<IncludedBillboardItemBinding>inflateInternal(inflater, R.layout.included_billboard_item, null, false, component);
  }

  public static IncludedBillboardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludedBillboardItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from included_billboard_item.
    return (IncludedBillboardItemBinding)bind(component, view, R.layout.included_billboard_item);
  }
}
