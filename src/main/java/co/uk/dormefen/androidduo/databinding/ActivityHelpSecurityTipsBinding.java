/*
 * Ties the activity_help_security_tips layout to typed references for its app bar, toolbar and
 * eight TextViews that form four title and body pairs. inflate loads the layout and passes its
 * root to bind, and bind may also be called directly on a root inflated elsewhere. bind checks the
 * ten views one at a time in a fixed order and constructs the instance only when none is missing.
 * Each public field is final and non-null for the life of the binding. A gap makes bind throw
 * NullPointerException with the missing resource name.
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

public final class ActivityHelpSecurityTipsBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot, cast to ConstraintLayout in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarToolbar;

  /**
   * Eight TextView fields follow in body and title pairs; each must map to a TextView in the
   * layout, or the typed lookup in bind throws ClassCastException.
   */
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

  private ActivityHelpSecurityTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarToolbar, @NonNull TextView helpInformationKeptBody,
      @NonNull TextView helpInformationKeptTitle, @NonNull TextView helpInformationTransmissionBody,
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
  public static ActivityHelpSecurityTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpSecurityTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the branch below does that instead, so the returned binding
    // always wraps the layout root, not parent. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_help_security_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpSecurityTipsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Every failed lookup breaks out of this block and bypasses the return; the code after the
    // block then reports id.
    missingId: {
      id = R.id.app_bar_toolbar;
      AppBarLayout appBarToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appBarToolbar == null) {
        break missingId;
      }

      // Example: if help_information_kept_body is absent, the break happens here, and the error
      // names that ID even if later views are also missing.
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

      // All ten lookups succeeded. The argument list mirrors the constructor's, and since eight
      // arguments share the TextView type, a reordering would still compile but wire views to the
      // wrong fields.
      return new ActivityHelpSecurityTipsBinding((ConstraintLayout) rootView, appBarToolbar,
          helpInformationKeptBody, helpInformationKeptTitle, helpInformationTransmissionBody,
          helpInformationTransmissionTitle, helpLocationBody, helpLocationTitle,
          helpPersonalDetailsBody, helpPersonalDetailsTitle, toolbar);
    }
    // Builds the message from the resource name of the missing ID rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
