/*
 * Binds the views of the activity_help_security_tips_dds layout to typed fields, so callers reach
 * the toolbar and the title and body text pairs without looking up IDs themselves. Callers start
 * from one of the inflate methods, which inflate the layout and pass its root to bind, or call
 * bind directly on a root they already have. bind looks up each required child in a fixed order
 * and builds the binding only when every one is found. Otherwise it throws and names the first
 * missing ID. After construction the fields never change.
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

import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds one reference per required child; each is non-null because bind refuses to build an
 * instance when any lookup fails.
 */
public final class ActivityHelpSecurityTipsDdsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarToolbar;

  @NonNull
  public final TextView helpInformationKeptBody;

  @NonNull
  public final TextView helpInformationKeptTitle;

  @NonNull
  public final TextView helpInformationTransmissionBody;

  @NonNull
  public final TextView helpInformationTransmissionTitle;

  @NonNull
  public final TextView helpLocationBody;

  @NonNull
  public final TextView helpLocationTitle;

  @NonNull
  public final TextView helpPersonalDetailsBody;

  @NonNull
  public final TextView helpPersonalDetailsTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to get an instance, and every field it receives has already
   * passed a null check.
   */
  private ActivityHelpSecurityTipsDdsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarToolbar, @NonNull TextView helpInformationKeptBody,
      @NonNull TextView helpInformationKeptTitle,
      @NonNull TextView helpInformationTransmissionBody,
      @NonNull TextView helpInformationTransmissionTitle, @NonNull TextView helpLocationBody,
      @NonNull TextView helpLocationTitle, @NonNull TextView helpPersonalDetailsBody,
      @NonNull TextView helpPersonalDetailsTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarToolbar = appBarToolbar;
    this.helpInformationKeptBody = helpInformationKeptBody;
    this.helpInformationKeptTitle = helpInformationKeptTitle;
    this.helpInformationTransmissionBody = helpInformationTransmissionBody;
    this.helpInformationTransmissionTitle = helpInformationTransmissionTitle;
    this.helpLocationBody = helpLocationBody;
    this.helpLocationTitle = helpLocationTitle;
    this.helpPersonalDetailsBody = helpPersonalDetailsBody;
    this.helpPersonalDetailsTitle = helpPersonalDetailsTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpSecurityTipsDdsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's own
    // layout_ attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpSecurityTipsDdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can build matching layout params, but attaching
    // is done by hand so that root stays the inflated layout and not the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.activity_help_security_tips_dds, parent, false);
    // Requires a non-null parent whenever attachToParent is true; a null parent here throws at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpSecurityTipsDdsBinding bind(@NonNull View rootView) {
    // Always holds the ID of the most recent lookup, so after a break it names the view that was
    // missing.
    int id;
    // Any break leaves this block before the return, and control falls through to the exception
    // below.
    missingId: {
      id = R.id.app_bar_toolbar;
      AppBarLayout appBarToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appBarToolbar == null) {
        break missingId;
      }

      id = R.id.help_information_kept_body;
      TextView helpInformationKeptBody = ViewBindings.findChildViewById(rootView, id);
      if (helpInformationKeptBody == null) {
        break missingId;
      }

      id = R.id.help_information_kept_title;
      TextView helpInformationKeptTitle = ViewBindings.findChildViewById(rootView, id);
      if (helpInformationKeptTitle == null) {
        break missingId;
      }

      id = R.id.help_information_transmission_body;
      TextView helpInformationTransmissionBody = ViewBindings.findChildViewById(rootView, id);
      if (helpInformationTransmissionBody == null) {
        break missingId;
      }

      id = R.id.help_information_transmission_title;
      TextView helpInformationTransmissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (helpInformationTransmissionTitle == null) {
        break missingId;
      }

      id = R.id.help_location_body;
      TextView helpLocationBody = ViewBindings.findChildViewById(rootView, id);
      if (helpLocationBody == null) {
        break missingId;
      }

      id = R.id.help_location_title;
      TextView helpLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (helpLocationTitle == null) {
        break missingId;
      }

      id = R.id.help_personal_details_body;
      TextView helpPersonalDetailsBody = ViewBindings.findChildViewById(rootView, id);
      if (helpPersonalDetailsBody == null) {
        break missingId;
      }

      id = R.id.help_personal_details_title;
      TextView helpPersonalDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (helpPersonalDetailsTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Assumes the root is a ConstraintLayout; any other root type fails here with a
      // ClassCastException.
      return new ActivityHelpSecurityTipsDdsBinding((ConstraintLayout) rootView, appBarToolbar,
          helpInformationKeptBody, helpInformationKeptTitle, helpInformationTransmissionBody,
          helpInformationTransmissionTitle, helpLocationBody, helpLocationTitle,
          helpPersonalDetailsBody, helpPersonalDetailsTitle, toolbar);
    }
    // For example, if help_location_body is absent, id still holds R.id.help_location_body and the
    // message ends with a name of the form package:id/help_location_body.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
