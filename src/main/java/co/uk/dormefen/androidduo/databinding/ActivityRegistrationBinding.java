/*
 * Binds the activity_registration layout by finding the app bar, two text views, a progress bar
 * and a toolbar under the root and exposing them as final fields. inflate delegates to bind, which
 * either builds the instance with all five views or throws. The ids are checked in the order
 * app_bar, page_subtitle, page_title, registration_progress, registration_toolbar, and the first
 * missing one is named.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityRegistrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView pageSubtitle;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final ProgressBar registrationProgress;

  @NonNull
  public final Toolbar registrationToolbar;

  /**
   * Reached only from bind, once every view has been found.
   */
  private ActivityRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextView pageSubtitle, @NonNull TextView pageTitle,
      @NonNull ProgressBar registrationProgress, @NonNull Toolbar registrationToolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.pageSubtitle = pageSubtitle;
    this.pageTitle = pageTitle;
    this.registrationProgress = registrationProgress;
    this.registrationToolbar = registrationToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout's own root as the return value; parent
    // only lends layout params, and addView below attaches the root.
    View root = inflater.inflate(R.layout.activity_registration, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the throw; success returns from within it.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.page_subtitle;
      TextView pageSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (pageSubtitle == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.registration_progress;
      ProgressBar registrationProgress = ViewBindings.findChildViewById(rootView, id);
      if (registrationProgress == null) {
        break missingId;
      }

      id = R.id.registration_toolbar;
      Toolbar registrationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (registrationToolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityRegistrationBinding((ConstraintLayout) rootView, appBar, pageSubtitle,
          pageTitle, registrationProgress, registrationToolbar);
    }
    // id still holds the lookup that failed, for example R.id.page_title when the first two views
    // were found, and getResourceName turns it into a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
