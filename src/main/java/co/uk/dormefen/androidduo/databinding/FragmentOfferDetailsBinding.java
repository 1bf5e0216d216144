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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Typed references to the 20 required views of R.layout.fragment_offer_details. Dropping or
 * renaming any of these ids in the layout still compiles, but bind then throws at runtime.
 */
public final class FragmentOfferDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so any view class with this id is accepted.
   */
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
   * This is the binding of an included layout, not a View. Use its getRoot() to reach the view
   * itself.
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
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentOfferDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomGap,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull TextView companyNameTitle,
      @NonNull MaterialButton fabAddSavings, @NonNull MaterialButton fabOfferNavigate,
      @NonNull MaterialButton fabTerms, @NonNull TextView howToRedeemText,
      @NonNull TextView howToRedeemTitle,
      @NonNull IncludedLoadingProgressBarBinding loadingProgressBar,
      @NonNull AppBarLayout offerAppBarLayout, @NonNull ImageView offerBackdrop,
      @NonNull CoordinatorLayout offerCoordinatedLayout,
      @NonNull RelativeLayout offerDetailContainer, @NonNull MaterialTextView offerDetailsLabel,
      @NonNull NestedScrollView offerDetailsScrollableView,
      @NonNull MaterialTextView offerExpiryLabel, @NonNull TextView offerText,
      @NonNull RelativeLayout offerTitleContainer, @NonNull Toolbar offerToolbar,
      @NonNull MaterialTextView offerTypeLabel) {
    this.rootView = rootView;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfferDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfferDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root rather than parent. parent
    // is still passed so its layout params apply.
    View root = inflater.inflate(R.layout.fragment_offer_details, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps the binding wrapped around the layout root. A null parent with
      // attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfferDetailsBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so a break reports only the first missing view, in
    // the order below.
    int id;
    missingId: {
      id = R.id.bottom_gap;
      View bottomGap = ViewBindings.findChildViewById(rootView, id);
      if (bottomGap == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      // The declared type of the local fixes the generic result. A view of another class with this
      // id fails here with ClassCastException rather than returning null.
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.company_name_title;
      TextView companyNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (companyNameTitle == null) {
        break missingId;
      }

      id = R.id.fab_add_savings;
      MaterialButton fabAddSavings = ViewBindings.findChildViewById(rootView, id);
      if (fabAddSavings == null) {
        break missingId;
      }

      id = R.id.fab_offer_navigate;
      MaterialButton fabOfferNavigate = ViewBindings.findChildViewById(rootView, id);
      if (fabOfferNavigate == null) {
        break missingId;
      }

      id = R.id.fab_terms;
      MaterialButton fabTerms = ViewBindings.findChildViewById(rootView, id);
      if (fabTerms == null) {
        break missingId;
      }

      id = R.id.how_to_redeem_text;
      TextView howToRedeemText = ViewBindings.findChildViewById(rootView, id);
      if (howToRedeemText == null) {
        break missingId;
      }

      id = R.id.how_to_redeem_title;
      TextView howToRedeemTitle = ViewBindings.findChildViewById(rootView, id);
      if (howToRedeemTitle == null) {
        break missingId;
      }

      id = R.id.loading_progress_bar;
      View loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }
      // The nested binding throws if the included layout lacks any of its own required views.
      IncludedLoadingProgressBarBinding binding_loadingProgressBar = IncludedLoadingProgressBarBinding.bind(loadingProgressBar);

      id = R.id.offer_app_bar_layout;
      AppBarLayout offerAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (offerAppBarLayout == null) {
        break missingId;
      }

      id = R.id.offer_backdrop;
      ImageView offerBackdrop = ViewBindings.findChildViewById(rootView, id);
      if (offerBackdrop == null) {
        break missingId;
      }

      id = R.id.offer_coordinated_layout;
      CoordinatorLayout offerCoordinatedLayout = ViewBindings.findChildViewById(rootView, id);
      if (offerCoordinatedLayout == null) {
        break missingId;
      }

      id = R.id.offer_detail_container;
      RelativeLayout offerDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (offerDetailContainer == null) {
        break missingId;
      }

      id = R.id.offer_details_label;
      MaterialTextView offerDetailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (offerDetailsLabel == null) {
        break missingId;
      }

      id = R.id.offer_details_scrollable_view;
      NestedScrollView offerDetailsScrollableView = ViewBindings.findChildViewById(rootView, id);
      if (offerDetailsScrollableView == null) {
        break missingId;
      }

      id = R.id.offer_expiry_label;
      MaterialTextView offerExpiryLabel = ViewBindings.findChildViewById(rootView, id);
      if (offerExpiryLabel == null) {
        break missingId;
      }

      id = R.id.offer_text;
      TextView offerText = ViewBindings.findChildViewById(rootView, id);
      if (offerText == null) {
        break missingId;
      }

      id = R.id.offer_title_container;
      RelativeLayout offerTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (offerTitleContainer == null) {
        break missingId;
      }

      id = R.id.offer_toolbar;
      Toolbar offerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (offerToolbar == null) {
        break missingId;
      }

      id = R.id.offer_type_label;
      MaterialTextView offerTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (offerTypeLabel == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order. There are three MaterialButtons, several
      // TextViews and MaterialTextViews, and two RelativeLayouts, so a swap among the same type
      // still compiles. Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentOfferDetailsBinding((ConstraintLayout) rootView, bottomGap,
          collapsingToolbar, companyNameTitle, fabAddSavings, fabOfferNavigate, fabTerms,
          howToRedeemText, howToRedeemTitle, binding_loadingProgressBar, offerAppBarLayout,
          offerBackdrop, offerCoordinatedLayout, offerDetailContainer, offerDetailsLabel,
          offerDetailsScrollableView, offerExpiryLabel, offerText, offerTitleContainer, offerToolbar,
          offerTypeLabel);
    }
    // getResourceName gives the package:type/entry form, for example "…:id/bottom_gap". Throwing
    // means a caller never receives a binding that is only partly filled.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
