/*
 * Looks up the views of the activity_personal_information layout once, checks that each required
 * id is present, and keeps the views as public final fields for callers. inflate creates the view
 * tree and passes its root to bind. bind finds every id under that root, wraps the two included
 * subtrees in their own binding classes, and calls the private constructor only when all lookups
 * succeed. A single missing id aborts the whole binding with an exception naming that id, so a
 * partly filled instance is never returned.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

public final class ActivityPersonalInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountSettingsLabel;

  @NonNull
  public final ConstraintLayout deleteAccountButton;

  @NonNull
  public final ConstraintLayout dobButton;

  @NonNull
  public final TextView dobSubtitle;

  @NonNull
  public final TextView dobTitle;

  @NonNull
  public final TextView emailTitle;

  @NonNull
  public final ConstraintLayout genderButton;

  @NonNull
  public final TextView genderSubtitle;

  @NonNull
  public final TextView genderTitle;

  @NonNull
  public final TextView informationLabel;

  /**
   * A nested binding built from the view with id loading_progress_bar, not that view itself.
   */
  @NonNull
  public final IncludedLoadingProgressBarBinding loadingProgressBar;

  @NonNull
  public final ConstraintLayout mobileButton;

  @NonNull
  public final TextView mobileSubtitle;

  @NonNull
  public final TextView mobileTitle;

  @NonNull
  public final ConstraintLayout personalDetails;

  /**
   * A nested binding for the profile_settings subtree, built the same way.
   */
  @NonNull
  public final IncludedProfileSettingsContainerBinding profileSettings;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so an instance comes only from bind after every lookup has succeeded; the arguments
   * are stored as given.
   */
  private ActivityPersonalInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountSettingsLabel, @NonNull ConstraintLayout deleteAccountButton,
      @NonNull ConstraintLayout dobButton, @NonNull TextView dobSubtitle,
      @NonNull TextView dobTitle, @NonNull TextView emailTitle,
      @NonNull ConstraintLayout genderButton, @NonNull TextView genderSubtitle,
      @NonNull TextView genderTitle, @NonNull TextView informationLabel,
      @NonNull IncludedLoadingProgressBarBinding loadingProgressBar,
      @NonNull ConstraintLayout mobileButton, @NonNull TextView mobileSubtitle,
      @NonNull TextView mobileTitle, @NonNull ConstraintLayout personalDetails,
      @NonNull IncludedProfileSettingsContainerBinding profileSettings, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.accountSettingsLabel = accountSettingsLabel;
    this.deleteAccountButton = deleteAccountButton;
    this.dobButton = dobButton;
    this.dobSubtitle = dobSubtitle;
    this.dobTitle = dobTitle;
    this.emailTitle = emailTitle;
    this.genderButton = genderButton;
    this.genderSubtitle = genderSubtitle;
    this.genderTitle = genderTitle;
    this.informationLabel = informationLabel;
    this.loadingProgressBar = loadingProgressBar;
    this.mobileButton = mobileButton;
    this.mobileSubtitle = mobileSubtitle;
    this.mobileTitle = mobileTitle;
    this.personalDetails = personalDetails;
    this.profileSettings = profileSettings;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout params while attachment is deferred, because
    // inflating with attachToRoot true would make inflate return the parent instead of the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_personal_information, parent, false);
    // When attachToParent is true, parent must not be null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalInformationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labelled block works as an early exit: every failed lookup breaks out to the throw
    // below, while full success returns from inside the block.
    missingId: {
      // Ids are checked in alphabetical order of field name, so only the first missing one in that
      // order is reported, even if several are absent.
      id = R.id.account_settings_label;
      TextView accountSettingsLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountSettingsLabel == null) {
        break missingId;
      }

      id = R.id.delete_account_button;
      ConstraintLayout deleteAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountButton == null) {
        break missingId;
      }

      id = R.id.dob_button;
      ConstraintLayout dobButton = ViewBindings.findChildViewById(rootView, id);
      if (dobButton == null) {
        break missingId;
      }

      id = R.id.dob_subtitle;
      TextView dobSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (dobSubtitle == null) {
        break missingId;
      }

      id = R.id.dob_title;
      TextView dobTitle = ViewBindings.findChildViewById(rootView, id);
      if (dobTitle == null) {
        break missingId;
      }

      id = R.id.email_title;
      TextView emailTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailTitle == null) {
        break missingId;
      }

      id = R.id.gender_button;
      ConstraintLayout genderButton = ViewBindings.findChildViewById(rootView, id);
      if (genderButton == null) {
        break missingId;
      }

      id = R.id.gender_subtitle;
      TextView genderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (genderSubtitle == null) {
        break missingId;
      }

      id = R.id.gender_title;
      TextView genderTitle = ViewBindings.findChildViewById(rootView, id);
      if (genderTitle == null) {
        break missingId;
      }

      id = R.id.information_label;
      TextView informationLabel = ViewBindings.findChildViewById(rootView, id);
      if (informationLabel == null) {
        break missingId;
      }

      id = R.id.loading_progress_bar;
      // Typed as View because the included layout's root is handed to
      // IncludedLoadingProgressBarBinding.bind rather than stored directly.
      View loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }
      IncludedLoadingProgressBarBinding binding_loadingProgressBar = IncludedLoadingProgressBarBinding.bind(loadingProgressBar);

      id = R.id.mobile_button;
      ConstraintLayout mobileButton = ViewBindings.findChildViewById(rootView, id);
      if (mobileButton == null) {
        break missingId;
      }

      id = R.id.mobile_subtitle;
      TextView mobileSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (mobileSubtitle == null) {
        break missingId;
      }

      id = R.id.mobile_title;
      TextView mobileTitle = ViewBindings.findChildViewById(rootView, id);
      if (mobileTitle == null) {
        break missingId;
      }

      id = R.id.personal_details;
      ConstraintLayout personalDetails = ViewBindings.findChildViewById(rootView, id);
      if (personalDetails == null) {
        break missingId;
      }

      id = R.id.profile_settings;
      View profileSettings = ViewBindings.findChildViewById(rootView, id);
      if (profileSettings == null) {
        break missingId;
      }
      // Same pattern as loading_progress_bar: the included root becomes a nested binding.
      IncludedProfileSettingsContainerBinding binding_profileSettings = IncludedProfileSettingsContainerBinding.bind(profileSettings);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a root of any other type
      // throws ClassCastException here.
      return new ActivityPersonalInformationBinding((ConstraintLayout) rootView, accountSettingsLabel,
          deleteAccountButton, dobButton, dobSubtitle, dobTitle, emailTitle, genderButton,
          genderSubtitle, genderTitle, informationLabel, binding_loadingProgressBar, mobileButton,
          mobileSubtitle, mobileTitle, personalDetails, binding_profileSettings, toolbar);
    }
    // Reached only after a break. For example, if dob_subtitle is missing, the three earlier
    // lookups pass, id is left as R.id.dob_subtitle, and getResourceName turns that id into the
    // readable resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked NullPointerException, so callers of inflate or bind see it without
    // declaring it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
