/*
 * Ties the activity_help_covenant layout to eleven typed view fields: an app bar, a toolbar, a
 * LinearLayout and eight TextViews, six of which form title and body pairs. Either inflate
 * overload inflates the layout and hands its root to bind. bind finds each view by ID in a fixed
 * order. Only when all eleven are present does it call the private constructor, so a built
 * instance has no null fields. Otherwise it throws NullPointerException naming the first missing
 * ID.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityHelpCovenantBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; typed as ConstraintLayout because bind casts
   * the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarToolbar;

  /**
   * Typed as TextView, so whatever view carries got_business_button must be a TextView or a
   * subclass of it, or the typed lookup in bind fails.
   */
  @NonNull
  public final TextView gotBusinessButton;

  @NonNull
  public final TextView helpCovenantApplyBody;

  @NonNull
  public final TextView helpCovenantApplyTitle;

  @NonNull
  public final TextView helpCovenantBeingDoneBody;

  @NonNull
  public final TextView helpCovenantBeingDoneTitle;

  /**
   * The only container among the fields; bind requires the view with this ID to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout helpCovenantList;

  @NonNull
  public final TextView helpCovenantVisit;

  @NonNull
  public final TextView helpCovenantWhatIsBody;

  @NonNull
  public final TextView helpCovenantWhatIsTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; bind is the only caller, and it calls this only after every argument has been checked
   * for null.
   */
  private ActivityHelpCovenantBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarToolbar, @NonNull TextView gotBusinessButton,
      @NonNull TextView helpCovenantApplyBody, @NonNull TextView helpCovenantApplyTitle,
      @NonNull TextView helpCovenantBeingDoneBody, @NonNull TextView helpCovenantBeingDoneTitle,
      @NonNull LinearLayout helpCovenantList, @NonNull TextView helpCovenantVisit,
      @NonNull TextView helpCovenantWhatIsBody, @NonNull TextView helpCovenantWhatIsTitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarToolbar = appBarToolbar;
    this.gotBusinessButton = gotBusinessButton;
    this.helpCovenantApplyBody = helpCovenantApplyBody;
    this.helpCovenantApplyTitle = helpCovenantApplyTitle;
    this.helpCovenantBeingDoneBody = helpCovenantBeingDoneBody;
    this.helpCovenantBeingDoneTitle = helpCovenantBeingDoneTitle;
    this.helpCovenantList = helpCovenantList;
    this.helpCovenantVisit = helpCovenantVisit;
    this.helpCovenantWhatIsBody = helpCovenantWhatIsBody;
    this.helpCovenantWhatIsTitle = helpCovenantWhatIsTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpCovenantBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root is returned loose for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpCovenantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with false so the inflater returns the layout root; attaching afterwards
    // with addView needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_help_covenant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpCovenantBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Each failed check breaks out here, skipping the constructor call and leaving id set to the
    // view just looked up.
    missingId: {
      id = R.id.app_bar_toolbar;
      AppBarLayout appBarToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appBarToolbar == null) {
        break missingId;
      }

      id = R.id.got_business_button;
      TextView gotBusinessButton = ViewBindings.findChildViewById(rootView, id);
      if (gotBusinessButton == null) {
        break missingId;
      }

      id = R.id.help_covenant_apply_body;
      TextView helpCovenantApplyBody = ViewBindings.findChildViewById(rootView, id);
      if (helpCovenantApplyBody == null) {
        break missingId;
      }

      id = R.id.help_covenant_apply_title;
      TextView helpCovenantApplyTitle = ViewBindings.findChildViewById(rootView, id);
      if (helpCovenantApplyTitle == null) {
        break missingId;
      }

      id = R.id.help_covenant_being_done_body;
      TextView helpCovenantBeingDoneBody = ViewBindings.findChildViewById(rootView, id);
      if (helpCovenantBeingDoneBody == null) {
        break missingId;
      }

      id = R.id.help_covenant_being_done_title;
      TextView helpCovenantBeingDoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (helpCovenantBeingDoneTitle == null) {
        break missingId;
      }

      id = R.id.help_covenant_list;
      LinearLayout helpCovenantList = ViewBindings.findChildViewById(rootView, id);
      if (helpCovenantList == null) {
        break missingId;
      }

      id = R.id.help_covenant_visit;
      TextView helpCovenantVisit = ViewBindings.findChildViewById(rootView, id);
      if (helpCovenantVisit == null) {
        break missingId;
      }

      id = R.id.help_covenant_what_is_body;
      TextView helpCovenantWhatIsBody = ViewBindings.findChildViewById(rootView, id);
      if (helpCovenantWhatIsBody == null) {
        break missingId;
      }

      id = R.id.help_covenant_what_is_title;
      TextView helpCovenantWhatIsTitle = ViewBindings.findChildViewById(rootView, id);
      if (helpCovenantWhatIsTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All eleven lookups passed. The arguments follow the constructor's parameter order, and
      // since eight of them share the TextView type, a swap would still compile but bind the wrong
      // views.
      return new ActivityHelpCovenantBinding((ConstraintLayout) rootView, appBarToolbar,
          gotBusinessButton, helpCovenantApplyBody, helpCovenantApplyTitle,
          helpCovenantBeingDoneBody, helpCovenantBeingDoneTitle, helpCovenantList,
          helpCovenantVisit, helpCovenantWhatIsBody, helpCovenantWhatIsTitle, toolbar);
    }
    // getResourceName gives the full name in package:type/entry form, so the message identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
