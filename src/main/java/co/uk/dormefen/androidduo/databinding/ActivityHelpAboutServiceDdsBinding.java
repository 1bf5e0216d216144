/*
 * Ties the activity_help_about_service_dds layout to typed references for its app bar, toolbar and
 * four text views, so callers do not repeat lookups. Callers either inflate the layout through one
 * of the inflate overloads, which both end in bind, or pass an already inflated root straight to
 * bind. bind resolves every view before the constructor runs, so a built instance never holds a
 * null field. A layout that lacks any expected ID fails at bind time instead.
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

public final class ActivityHelpAboutServiceDdsBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind requires it to be a ConstraintLayout and casts
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarToolbar;

  @NonNull
  public final TextView getInTouchMessage;

  @NonNull
  public final TextView getInTouchTitle;

  @NonNull
  public final TextView helpItemText;

  @NonNull
  public final TextView helpItemTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityHelpAboutServiceDdsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarToolbar, @NonNull TextView getInTouchMessage,
      @NonNull TextView getInTouchTitle, @NonNull TextView helpItemText,
      @NonNull TextView helpItemTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarToolbar = appBarToolbar;
    this.getInTouchMessage = getInTouchMessage;
    this.getInTouchTitle = getInTouchTitle;
    this.helpItemText = helpItemText;
    this.helpItemTitle = helpItemTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpAboutServiceDdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpAboutServiceDdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here and attaches by hand below, so the returned binding always wraps the
    // layout root rather than the parent; with attachToParent true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_help_about_service_dds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpAboutServiceDdsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // A break from this labelled block skips the return and falls to the throw below, with id
    // still holding the view that was not found.
    missingId: {
      id = R.id.app_bar_toolbar;
      AppBarLayout appBarToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appBarToolbar == null) {
        break missingId;
      }

      id = R.id.get_in_touch_message;
      TextView getInTouchMessage = ViewBindings.findChildViewById(rootView, id);
      if (getInTouchMessage == null) {
        break missingId;
      }

      id = R.id.get_in_touch_title;
      TextView getInTouchTitle = ViewBindings.findChildViewById(rootView, id);
      if (getInTouchTitle == null) {
        break missingId;
      }

      id = R.id.help_item_text;
      TextView helpItemText = ViewBindings.findChildViewById(rootView, id);
      if (helpItemText == null) {
        break missingId;
      }

      id = R.id.help_item_title;
      TextView helpItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (helpItemTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All six lookups have succeeded by this point; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityHelpAboutServiceDdsBinding((ConstraintLayout) rootView, appBarToolbar,
          getInTouchMessage, getInTouchTitle, helpItemText, helpItemTitle, toolbar);
    }
    // Turns the numeric ID into its resource name in package:type/entry form, so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
