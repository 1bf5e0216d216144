/*
 * Abstract base for the billboard layout that holds its three views and a bindable deal. The
 * static inflate and bind methods create or attach a binding for layout included_billboard, and a
 * subclass supplies setDeal.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.uk.dormefen.androidduo.R;
import co.uk.dormefen.networkv4.globaldatas.homepage.DealItem;

public abstract class IncludedBillboardBinding extends ViewDataBinding {
  /**
   * Each view field is final and is assigned once in the constructor from the mapped views.
   */
  @NonNull
  public final CardView billboard;

  @NonNull
  public final ConstraintLayout billboardContainer;

  @NonNull
  public final ImageView billboardItem;

  /**
   * Written only through setDeal in a subclass and read back by getDeal, so it is null until a
   * deal is set.
   */
  @Bindable
  protected DealItem mDeal;

  protected IncludedBillboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView billboard, ConstraintLayout billboardContainer, ImageView billboardItem) {
    // _localFieldCount is the number of observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.billboard = billboard;
    this.billboardContainer = billboardContainer;
    this.billboardItem = billboardItem;
  }

  public abstract void setDeal(@Nullable DealItem deal);

  @Nullable
  public DealItem getDeal() {
    return mDeal;
  }

  @NonNull
  public static IncludedBillboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludedBillboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, attaching to root only when
    // attachToRoot is true.
    return ViewDataBinding.<IncludedBillboardBinding>inflateInternal(inflater, R.layout.included_billboard, root, attachToRoot, component);
  }

  @NonNull
  public static IncludedBillboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludedBillboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view is not attached and gets no layout params from a parent.
    return ViewDataBinding.<IncludedBillboardBinding>inflateInternal(inflater, R.layout.included_billboard, null, false, component);
  }

  public static IncludedBillboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludedBillboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from included_billboard.
    return (IncludedBillboardBinding)bind(component, view, R.layout.included_billboard);
  }
}
