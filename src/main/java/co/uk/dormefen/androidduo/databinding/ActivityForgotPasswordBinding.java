/*
 * Gives typed references to the app bar and toolbar of the activity_forgot_password layout, whose
 * ConstraintLayout root comes back from getRoot. Inflation always ends in bind, which requires
 * both views and throws with the resource name of the first one missing instead of building a
 * partial object.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout forgotPasswordAppbar;

  @NonNull
  public final Toolbar forgotPasswordToolbar;

  private ActivityForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout forgotPasswordAppbar, @NonNull Toolbar forgotPasswordToolbar) {
    this.rootView = rootView;
    this.forgotPasswordAppbar = forgotPasswordAppbar;
    this.forgotPasswordToolbar = forgotPasswordToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root instead of the parent; the parent only
    // provides layout params here.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    // When attaching, the parent must be non-null, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // The app bar is checked first, so if both views were missing the message would name
      // forgot_password_appbar.
      id = R.id.forgot_password_appbar;
      AppBarLayout forgotPasswordAppbar = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordAppbar == null) {
        break missingId;
      }

      id = R.id.forgot_password_toolbar;
      Toolbar forgotPasswordToolbar = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordToolbar == null) {
        break missingId;
      }

      // Runs only when both lookups succeeded; the root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ActivityForgotPasswordBinding((ConstraintLayout) rootView, forgotPasswordAppbar,
          forgotPasswordToolbar);
    }
    // getResourceName converts the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
