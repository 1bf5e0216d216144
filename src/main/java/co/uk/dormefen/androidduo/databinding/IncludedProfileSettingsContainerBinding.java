/*
 * Gives typed access to the profile settings views through view binding, with no data variables.
 * inflate always inflates detached, adds the root to the parent only when asked, and then hands
 * the root to bind. bind finds every required child by id and either builds the binding or throws,
 * naming the first missing id. The root view doubles as the profileSettingsContainer field, so
 * both refer to one object.
 */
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

/**
 * Instances exist only through bind, which checks every view first, so no public field is null
 * once a binding is returned.
 */
public final class IncludedProfileSettingsContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout emailButton;

  @NonNull
  public final TextView emailNotVerified;

  @NonNull
  public final TextView emailSubtitle;

  @NonNull
  public final TextView emailTitle;

  @NonNull
  public final ConstraintLayout passwordButton;

  @NonNull
  public final TextView passwordTitle;

  /**
   * Same object as rootView, because bind casts the root into this field rather than looking it up
   * by id.
   */
  @NonNull
  public final ConstraintLayout profileSettingsContainer;

  @NonNull
  public final TextView profileSettingsLabel;

  @NonNull
  public final ConstraintLayout secondaryEmailButton;

  @NonNull
  public final TextView secondaryEmailNotVerified;

  @NonNull
  public final TextView secondaryEmailSubtitle;

  @NonNull
  public final TextView secondaryEmailTitle;

  @NonNull
  public final ConstraintLayout serviceButton;

  @NonNull
  public final TextView serviceSubtitle;

  @NonNull
  public final TextView serviceTitle;

  /**
   * Private, so bind is the only way in, and the argument order matches the call made at the end
   * of bind.
   */
  private IncludedProfileSettingsContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emailButton, @NonNull TextView emailNotVerified,
      @NonNull TextView emailSubtitle, @NonNull TextView emailTitle,
      @NonNull ConstraintLayout passwordButton, @NonNull TextView passwordTitle,
      @NonNull ConstraintLayout profileSettingsContainer, @NonNull TextView profileSettingsLabel,
      @NonNull ConstraintLayout secondaryEmailButton, @NonNull TextView secondaryEmailNotVerified,
      @NonNull TextView secondaryEmailSubtitle, @NonNull TextView secondaryEmailTitle,
      @NonNull ConstraintLayout serviceButton, @NonNull TextView serviceSubtitle,
      @NonNull TextView serviceTitle) {
    this.rootView = rootView;
    this.emailButton = emailButton;
    this.emailNotVerified = emailNotVerified;
    this.emailSubtitle = emailSubtitle;
    this.emailTitle = emailTitle;
    this.passwordButton = passwordButton;
    this.passwordTitle = passwordTitle;
    this.profileSettingsContainer = profileSettingsContainer;
    this.profileSettingsLabel = profileSettingsLabel;
    this.secondaryEmailButton = secondaryEmailButton;
    this.secondaryEmailNotVerified = secondaryEmailNotVerified;
    this.secondaryEmailSubtitle = secondaryEmailSubtitle;
    this.secondaryEmailTitle = secondaryEmailTitle;
    this.serviceButton = serviceButton;
    this.serviceSubtitle = serviceSubtitle;
    this.serviceTitle = serviceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedProfileSettingsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view comes back detached and no parent's layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludedProfileSettingsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and calling addView separately still lets parent supply
    // layout params. parent must be non-null when attachToParent is true, since addView is called
    // on it.
    View root = inflater.inflate(R.layout.included_profile_settings_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs the id checks on the freshly inflated root, so a layout missing a view fails here.
    return bind(root);
  }

  @NonNull
  public static IncludedProfileSettingsContainerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves id holding the lookup that failed. If R.id.email_subtitle is missing, the
    // third break runs with id equal to that value, skips the return and reaches the error lines
    // below.
    missingId: {
      id = R.id.email_button;
      ConstraintLayout emailButton = ViewBindings.findChildViewById(rootView, id);
      if (emailButton == null) {
        break missingId;
      }

      id = R.id.email_not_verified;
      TextView emailNotVerified = ViewBindings.findChildViewById(rootView, id);
      if (emailNotVerified == null) {
        break missingId;
      }

      id = R.id.email_subtitle;
      TextView emailSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (emailSubtitle == null) {
        break missingId;
      }

      id = R.id.email_title;
      TextView emailTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailTitle == null) {
        break missingId;
      }

      id = R.id.password_button;
      ConstraintLayout passwordButton = ViewBindings.findChildViewById(rootView, id);
      if (passwordButton == null) {
        break missingId;
      }

      id = R.id.password_title;
      TextView passwordTitle = ViewBindings.findChildViewById(rootView, id);
      if (passwordTitle == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than by id, so a root that is not a ConstraintLayout
      // throws ClassCastException here, after the first six lookups have succeeded.
      ConstraintLayout profileSettingsContainer = (ConstraintLayout) rootView;

      id = R.id.profile_settings_label;
      TextView profileSettingsLabel = ViewBindings.findChildViewById(rootView, id);
      if (profileSettingsLabel == null) {
        break missingId;
      }

      id = R.id.secondary_email_button;
      ConstraintLayout secondaryEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryEmailButton == null) {
        break missingId;
      }

      id = R.id.secondary_email_not_verified;
      TextView secondaryEmailNotVerified = ViewBindings.findChildViewById(rootView, id);
      if (secondaryEmailNotVerified == null) {
        break missingId;
      }

      id = R.id.secondary_email_subtitle;
      TextView secondaryEmailSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (secondaryEmailSubtitle == null) {
        break missingId;
      }

      id = R.id.secondary_email_title;
      TextView secondaryEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondaryEmailTitle == null) {
        break missingId;
      }

      id = R.id.service_button;
      ConstraintLayout serviceButton = ViewBindings.findChildViewById(rootView, id);
      if (serviceButton == null) {
        break missingId;
      }

      id = R.id.service_subtitle;
      TextView serviceSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceSubtitle == null) {
        break missingId;
      }

      id = R.id.service_title;
      TextView serviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the binding root and once as profileSettingsContainer.
      return new IncludedProfileSettingsContainerBinding((ConstraintLayout) rootView, emailButton,
          emailNotVerified, emailSubtitle, emailTitle, passwordButton, passwordTitle,
          profileSettingsContainer, profileSettingsLabel, secondaryEmailButton,
          secondaryEmailNotVerified, secondaryEmailSubtitle, secondaryEmailTitle, serviceButton,
          serviceSubtitle, serviceTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break, and the exception carries the resource name of the first missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
