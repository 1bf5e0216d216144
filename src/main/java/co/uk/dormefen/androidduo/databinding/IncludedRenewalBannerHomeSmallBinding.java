package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.button.MaterialButton;

/**
 * Binds the included_renewal_banner_home_small layout: a title, a close button and a nested
 * small-body binding under a ConstraintLayout root.
 */
public final class IncludedRenewalBannerHomeSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bannerTitle;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final IncludedRenewalBannerSmallBodyBinding includedRenewalBannerSmallBody;

  private IncludedRenewalBannerHomeSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bannerTitle, @NonNull MaterialButton closeButton,
      @NonNull IncludedRenewalBannerSmallBodyBinding includedRenewalBannerSmallBody) {
    this.rootView = rootView;
    this.bannerTitle = bannerTitle;
    this.closeButton = closeButton;
    this.includedRenewalBannerSmallBody = includedRenewalBannerSmallBody;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedRenewalBannerHomeSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludedRenewalBannerHomeSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root rather than parent, so bind always gets that
    // root. addView attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.included_renewal_banner_home_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedRenewalBannerHomeSmallBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.banner_title;
      TextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitle == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The body is looked up last, so a missing title or close button is reported before it.
      id = R.id.included_renewal_banner_small_body;
      View includedRenewalBannerSmallBody = ViewBindings.findChildViewById(rootView, id);
      if (includedRenewalBannerSmallBody == null) {
        break missingId;
      }
      // The body gets its own nested binding, so the body's child lookups run under the body view,
      // not under rootView.
      IncludedRenewalBannerSmallBodyBinding binding_includedRenewalBannerSmallBody = IncludedRenewalBannerSmallBodyBinding.bind(includedRenewalBannerSmallBody);

      // The root is cast only after all lookups and the nested bind succeed. A wrong root type
      // therefore surfaces as ClassCastException after any missing-view error.
      return new IncludedRenewalBannerHomeSmallBinding((ConstraintLayout) rootView, bannerTitle,
          closeButton, binding_includedRenewalBannerSmallBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
