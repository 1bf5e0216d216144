/*
 * Provides the offer card's title, detail and image views from included_map_offers_card_rv as
 * fields of an abstract data binding type. Inflation and binding both go through ViewDataBinding
 * with a binding component, and the two- and three-argument forms supply DataBindingUtil's
 * default. A concrete subclass passes the located views to the protected constructor, which stores
 * them once.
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
 * Data binding base class for included_map_offers_card_rv.xml: one field per view with an id; the
 * mapper creates the IncludedMapOffersCardRvBindingImpl subclass from the layout's root tag.
 */
public abstract class IncludedMapOffersCardRvBinding extends ViewDataBinding {

  @NonNull
  public final TextView offerCardDetail;

  @NonNull
  public final ImageView offerCardImage;

  @NonNull
  public final TextView offerCardTitle;

  /**
   * _bindingComponent and _localFieldCount go unchanged to ViewDataBinding; the view arguments are
   * what the final fields hold for the life of the binding.
   */
  protected IncludedMapOffersCardRvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView offerCardDetail,
      ImageView offerCardImage,
      TextView offerCardTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offerCardDetail = offerCardDetail;
    this.offerCardImage = offerCardImage;
    this.offerCardTitle = offerCardTitle;
  }

  @NonNull
  public static IncludedMapOffersCardRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The returned binding's root is already inside root when attachToRoot is true; otherwise it
    // is detached but has layout params suited to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludedMapOffersCardRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludedMapOffersCardRvBinding>inflateInternal(inflater, R.layout.included_map_offers_card_rv, root, attachToRoot, component);
  }

  @NonNull
  public static IncludedMapOffersCardRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludedMapOffersCardRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the caller must add getRoot() to a container itself.
    return ViewDataBinding.<IncludedMapOffersCardRvBinding>inflateInternal(inflater, R.layout.included_map_offers_card_rv, null, false, component);
  }

  /**
   * Uses the same default component as the inflate overloads, so bound and inflated instances are
   * set up alike.
   */
  public static IncludedMapOffersCardRvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludedMapOffersCardRvBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated included_map_offers_card_rv; the mapper picks the binding from its tag.
    return (IncludedMapOffersCardRvBinding)bind(component, view, R.layout.included_map_offers_card_rv);
  }
}
