/*
 * Declares the typed view fields and the four bindable variables of the offer details screen,
 * leaving their setters abstract so a subclass decides how values reach the views. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with the offer details layout, and bind ends in
 * ViewDataBinding.bind, so creation goes through the data binding library rather than through
 * ViewBindings lookups. Callers inflate or bind first, then set offer, expiry, type and company
 * name. The getters only return the backing fields.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Data binding base class for fragment_offer_details.xml: one field per view with an id; the mapper
 * creates the FragmentOfferDetailsBindingImpl subclass from the layout's root tag.
 */
public abstract class FragmentOfferDetailsBinding extends ViewDataBinding {

  @NonNull
  public final View bottomGap;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView companyNameTitle;

  @NonNull
  public final MaterialButton fabAddSavings;

  @NonNull
  public final MaterialButton fabOfferNavigate;

  @NonNull
  public final MaterialButton fabTerms;

  @NonNull
  public final TextView howToRedeemText;

  @NonNull
  public final TextView howToRedeemTitle;

  /**
   * Binding of an included loading progress bar layout rather than a plain view, so its inner
   * views are reached through this object.
   */
  @NonNull
  public final IncludedLoadingProgressBarBinding loadingProgressBar;

  @NonNull
  public final AppBarLayout offerAppBarLayout;

  @NonNull
  public final ImageView offerBackdrop;

  @NonNull
  public final CoordinatorLayout offerCoordinatedLayout;

  @NonNull
  public final RelativeLayout offerDetailContainer;

  @NonNull
  public final MaterialTextView offerDetailsLabel;

  @NonNull
  public final NestedScrollView offerDetailsScrollableView;

  @NonNull
  public final MaterialTextView offerExpiryLabel;

  @NonNull
  public final TextView offerText;

  @NonNull
  public final RelativeLayout offerTitleContainer;

  @NonNull
  public final Toolbar offerToolbar;

  @NonNull
  public final MaterialTextView offerTypeLabel;

  /**
   * Backing fields of the bindable variables: they stay null until a subclass setter stores a
   * value, and the getters below return them unchanged.
   */
  @Bindable
  protected co.uk.dormefen.networkv4.globaldatas.company.companyoffer.Offer mOffer;

  @Bindable
  protected String mExpiry;

  @Bindable
  protected co.uk.dormefen.networkv4.globaldatas.login.Type mType;

  @Bindable
  protected String mCompanyName;

  /**
   * View arguments arrive in the same order as the fields. _localFieldCount tells ViewDataBinding
   * how many observable fields the subclass may listen to, and the superclass sizes its listener
   * storage from it.
   */
  protected FragmentOfferDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomGap,
      CollapsingToolbarLayout collapsingToolbar,
      TextView companyNameTitle,
      MaterialButton fabAddSavings,
      MaterialButton fabOfferNavigate,
      MaterialButton fabTerms,
      TextView howToRedeemText,
      TextView howToRedeemTitle,
      IncludedLoadingProgressBarBinding loadingProgressBar,
      AppBarLayout offerAppBarLayout,
      ImageView offerBackdrop,
      CoordinatorLayout offerCoordinatedLayout,
      RelativeLayout offerDetailContainer,
      MaterialTextView offerDetailsLabel,
      NestedScrollView offerDetailsScrollableView,
      MaterialTextView offerExpiryLabel,
      TextView offerText,
      RelativeLayout offerTitleContainer,
      Toolbar offerToolbar,
      MaterialTextView offerTypeLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomGap = bottomGap;
    this.collapsingToolbar = collapsingToolbar;
    this.companyNameTitle = companyNameTitle;
    this.fabAddSavings = fabAddSavings;
    this.fabOfferNavigate = fabOfferNavigate;
    this.fabTerms = fabTerms;
    this.howToRedeemText = howToRedeemText;
    this.howToRedeemTitle = howToRedeemTitle;
    this.loadingProgressBar = loadingProgressBar;
    this.offerAppBarLayout = offerAppBarLayout;
    this.offerBackdrop = offerBackdrop;
    this.offerCoordinatedLayout = offerCoordinatedLayout;
    this.offerDetailContainer = offerDetailContainer;
    this.offerDetailsLabel = offerDetailsLabel;
    this.offerDetailsScrollableView = offerDetailsScrollableView;
    this.offerExpiryLabel = offerExpiryLabel;
    this.offerText = offerText;
    this.offerTitleContainer = offerTitleContainer;
    this.offerToolbar = offerToolbar;
    this.offerTypeLabel = offerTypeLabel;
  }

  /**
   * Abstract, so what a new offer does to mOffer and to the views is up to the subclass; getOffer
   * only reads mOffer, and returns null before any value is stored.
   */
  public abstract void setOffer(@Nullable co.uk.dormefen.networkv4.globaldatas.company.companyoffer.Offer offer);

  @Nullable
  public co.uk.dormefen.networkv4.globaldatas.company.companyoffer.Offer getOffer() {
    return mOffer;
  }

  /**
   * Same pattern as setOffer: getExpiry returns whatever the subclass has stored in mExpiry.
   */
  public abstract void setExpiry(@Nullable String expiry);

  @Nullable
  public String getExpiry() {
    return mExpiry;
  }

  public abstract void setType(@Nullable co.uk.dormefen.networkv4.globaldatas.login.Type type);

  @Nullable
  public co.uk.dormefen.networkv4.globaldatas.login.Type getType() {
    return mType;
  }

  public abstract void setCompanyName(@Nullable String companyName);

  @Nullable
  public String getCompanyName() {
    return mCompanyName;
  }

  @NonNull
  public static FragmentOfferDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered through DataBindingUtil.setDefaultComponent, which is null
    // when none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOfferDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the offer details layout into root, attaching it only when
    // attachToRoot is true, and returns the binding the library maps to that layout.
    return ViewDataBinding.<FragmentOfferDetailsBinding>inflateInternal(inflater, R.layout.fragment_offer_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOfferDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOfferDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must add getRoot() to a view hierarchy itself.
    return ViewDataBinding.<FragmentOfferDetailsBinding>inflateInternal(inflater, R.layout.fragment_offer_details, null, false, component);
  }

  public static FragmentOfferDetailsBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads, so bindings made by bind and by
    // inflate share it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component. The cast holds only when the library returns a
   * FragmentOfferDetailsBinding for this layout id.
   */
  @Deprecated
  public static FragmentOfferDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_offer_details; the mapper picks the binding from its tag.
    return (FragmentOfferDetailsBinding)bind(component, view, R.layout.fragment_offer_details);
  }
}
