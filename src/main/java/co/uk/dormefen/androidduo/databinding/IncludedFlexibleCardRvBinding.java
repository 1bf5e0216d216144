/*
 * Abstract base for the flexible card layout, which holds one image view and a bindable
 * FlexibleDataHome named flexible. Its static inflate and bind helpers produce a binding for
 * included_flexible_card_rv, and a subclass implements setFlexible.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.uk.dormefen.androidduo.R;
import co.uk.dormefen.networkv4.globaldatas.homepage.FlexibleDataHome;

public abstract class IncludedFlexibleCardRvBinding extends ViewDataBinding {
  /**
   * Final, and assigned once in the constructor from the mapped views.
   */
  @NonNull
  public final ImageView offerCardImage;

  /**
   * Stays null until setFlexible stores a value, and getFlexible returns it as is.
   */
  @Bindable
  protected FlexibleDataHome mFlexible;

  protected IncludedFlexibleCardRvBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView offerCardImage) {
    // _localFieldCount is the number of observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.offerCardImage = offerCardImage;
  }

  public abstract void setFlexible(@Nullable FlexibleDataHome flexible);

  @Nullable
  public FlexibleDataHome getFlexible() {
    return mFlexible;
  }

  @NonNull
  public static IncludedFlexibleCardRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component that DataBindingUtil holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludedFlexibleCardRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates included_flexible_card_rv and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<IncludedFlexibleCardRvBinding>inflateInternal(inflater, R.layout.included_flexible_card_rv, root, attachToRoot, component);
  }

  @NonNull
  public static IncludedFlexibleCardRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludedFlexibleCardRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view comes back detached and without parent layout params.
    return ViewDataBinding.<IncludedFlexibleCardRvBinding>inflateInternal(inflater, R.layout.included_flexible_card_rv, null, false, component);
  }

  public static IncludedFlexibleCardRvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludedFlexibleCardRvBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from included_flexible_card_rv.
    return (IncludedFlexibleCardRvBinding)bind(component, view, R.layout.included_flexible_card_rv);
  }
}
