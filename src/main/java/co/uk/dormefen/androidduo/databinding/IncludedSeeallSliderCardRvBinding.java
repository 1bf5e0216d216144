/*
 * Declares the binding type for the see-all slider card and its one variable, groupItem, of type
 * ISliderItem. The value lives in mGroupItem, and setting it is left to a concrete subclass.
 * getGroupItem returns whatever was stored, so it is null until a value is set. The inflate and
 * bind helpers resolve layout included_seeall_slider_card_rv through ViewDataBinding and fill in
 * DataBindingUtil's default component when none is given.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.uk.dormefen.androidduo.R;
import co.uk.dormefen.androidduo.main.home.data.ISliderItem;

/**
 * Data binding base class for included_seeall_slider_card_rv.xml: a slider card showing the bound
 * groupItem's image, company name and offer name.
 */
public abstract class IncludedSeeallSliderCardRvBinding extends ViewDataBinding {
  @Bindable
  protected ISliderItem mGroupItem;

  protected IncludedSeeallSliderCardRvBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setGroupItem(@Nullable ISliderItem groupItem);

  @Nullable
  public ISliderItem getGroupItem() {
    // Returns the stored reference, which is null until setGroupItem has run.
    return mGroupItem;
  }

  @NonNull
  public static IncludedSeeallSliderCardRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the card to root. With false, root only provides layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludedSeeallSliderCardRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludedSeeallSliderCardRvBinding>inflateInternal(inflater, R.layout.included_seeall_slider_card_rv, root, attachToRoot, component);
  }

  @NonNull
  public static IncludedSeeallSliderCardRvBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludedSeeallSliderCardRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<IncludedSeeallSliderCardRvBinding>inflateInternal(inflater, R.layout.included_seeall_slider_card_rv, null, false, component);
  }

  public static IncludedSeeallSliderCardRvBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludedSeeallSliderCardRvBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated included_seeall_slider_card_rv; the mapper picks the binding from its tag.
    return (IncludedSeeallSliderCardRvBinding)bind(component, view, R.layout.included_seeall_slider_card_rv);
  }
}
