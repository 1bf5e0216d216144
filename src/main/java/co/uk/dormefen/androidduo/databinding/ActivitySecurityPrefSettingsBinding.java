/*
 * Gives typed access to the biometrics settings row and toolbar of the
 * activity_security_pref_settings layout, plus a nested binding for its included badge view. Both
 * inflate methods inflate the layout and pass the result to bind. bind looks up each required view
 * in a fixed order, hands the badge view to its own binding, and builds the instance only when
 * every lookup succeeds. The first lookup that finds nothing ends the search, and its resource
 * name goes into the thrown exception.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

public final class ActivitySecurityPrefSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout biometricsButton;

  @NonNull
  public final FrameLayout biometricsButtonImageContainer;

  @NonNull
  public final ImageView biometricsImage;

  @NonNull
  public final TextView biometricsTitle;

  @NonNull
  public final TextView biometricsValue;

  /**
   * Refers to the root layout itself, not a separate child; bind assigns it by casting rootView,
   * so it is the same object getRoot() returns.
   */
  @NonNull
  public final LinearLayout securityPrefContainer;

  /**
   * Nested binding over the included badge view; the views inside it are reached through this
   * object rather than through fields of this class.
   */
  @NonNull
  public final IncludedBadgeViewBinding settingSecurityPrefBiometricsBadgeView;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySecurityPrefSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout biometricsButton,
      @NonNull FrameLayout biometricsButtonImageContainer, @NonNull ImageView biometricsImage,
      @NonNull TextView biometricsTitle, @NonNull TextView biometricsValue,
      @NonNull LinearLayout securityPrefContainer,
      @NonNull IncludedBadgeViewBinding settingSecurityPrefBiometricsBadgeView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.biometricsButton = biometricsButton;
    this.biometricsButtonImageContainer = biometricsButtonImageContainer;
    this.biometricsImage = biometricsImage;
    this.biometricsTitle = biometricsTitle;
    this.biometricsValue = biometricsValue;
    this.securityPrefContainer = securityPrefContainer;
    this.settingSecurityPrefBiometricsBadgeView = settingSecurityPrefBiometricsBadgeView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecurityPrefSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityPrefSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching
    // happens explicitly below, so bind always receives the layout's own root view and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_security_pref_settings, parent, false);
    // A null parent with attachToParent true throws a NullPointerException, so callers asking to
    // attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityPrefSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported after the block.
    int id;
    missingId: {
      // Lookups run in field order. For example, if biometrics_image is absent, id still holds
      // R.id.biometrics_image when the block is left, so the message names that view even if later
      // views are also missing.
      id = R.id.biometrics_button;
      ConstraintLayout biometricsButton = ViewBindings.findChildViewById(rootView, id);
      if (biometricsButton == null) {
        break missingId;
      }

      id = R.id.biometrics_button_image_container;
      FrameLayout biometricsButtonImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (biometricsButtonImageContainer == null) {
        break missingId;
      }

      id = R.id.biometrics_image;
      ImageView biometricsImage = ViewBindings.findChildViewById(rootView, id);
      if (biometricsImage == null) {
        break missingId;
      }

      id = R.id.biometrics_title;
      TextView biometricsTitle = ViewBindings.findChildViewById(rootView, id);
      if (biometricsTitle == null) {
        break missingId;
      }

      id = R.id.biometrics_value;
      TextView biometricsValue = ViewBindings.findChildViewById(rootView, id);
      if (biometricsValue == null) {
        break missingId;
      }

      // No lookup is needed because this container is the root; a root that is not a LinearLayout
      // throws ClassCastException here rather than the missing-view exception.
      LinearLayout securityPrefContainer = (LinearLayout) rootView;

      id = R.id.setting_security_pref_biometrics_badge_view;
      View settingSecurityPrefBiometricsBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (settingSecurityPrefBiometricsBadgeView == null) {
        break missingId;
      }
      // Runs only after the badge view was found, so the included binding never receives null; an
      // exception thrown inside it passes out of this bind unchanged.
      IncludedBadgeViewBinding binding_settingSecurityPrefBiometricsBadgeView = IncludedBadgeViewBinding.bind(settingSecurityPrefBiometricsBadgeView);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivitySecurityPrefSettingsBinding((LinearLayout) rootView, biometricsButton,
          biometricsButtonImageContainer, biometricsImage, biometricsTitle, biometricsValue,
          securityPrefContainer, binding_settingSecurityPrefBiometricsBadgeView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
