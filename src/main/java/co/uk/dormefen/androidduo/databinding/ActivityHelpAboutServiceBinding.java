/*
 * Gives typed references to the views of the activity_help_about_service layout: an app bar, a
 * toolbar, and a title and body text for one help item. Both inflate overloads inflate the layout
 * and hand its root to bind. bind checks the four views in a fixed order and constructs the object
 * only if all are found; otherwise it throws with the full resource name of the first missing one.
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

public final class ActivityHelpAboutServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarToolbar;

  /**
   * Body text view of the help item; callers set its content, since bind only locates it.
   */
  @NonNull
  public final TextView helpItemText;

  @NonNull
  public final TextView helpItemTitle;

  @NonNull
  public final Toolbar toolbar;

  private ActivityHelpAboutServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarToolbar, @NonNull TextView helpItemText,
      @NonNull TextView helpItemTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarToolbar = appBarToolbar;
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
  public static ActivityHelpAboutServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpAboutServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs, while
    // the parent still drives layout params.
    View root = inflater.inflate(R.layout.activity_help_about_service, parent, false);
    // addView runs on parent, so attaching with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpAboutServiceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    // Lookups run in the order app bar, text, title, toolbar, and id keeps the value from the one
    // that failed, so only the earliest missing view appears in the error.
    missingId: {
      id = R.id.app_bar_toolbar;
      AppBarLayout appBarToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appBarToolbar == null) {
        break missingId;
      }

      id = R.id.help_item_text;
      // A view of another class under help_item_text throws ClassCastException at this assignment
      // rather than taking the missing-view path.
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

      // Reached only after all four lookups succeeded; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new ActivityHelpAboutServiceBinding((ConstraintLayout) rootView, appBarToolbar,
          helpItemText, helpItemTitle, toolbar);
    }
    // getResourceName returns the full package:type/entry name, so the message names the missing
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
