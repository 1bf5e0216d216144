/*
 * Binds the change password screen layout, which needs only an app bar and its toolbar. Inflate
 * produces the tree and passes it to bind, which checks both ids before building the instance
 * through the private constructor.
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

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout changePasswordAppbar;

  @NonNull
  public final Toolbar changePasswordToolbar;

  /**
   * Reached only from bind, after both views are known to be non-null.
   */
  private ActivityChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout changePasswordAppbar, @NonNull Toolbar changePasswordToolbar) {
    this.rootView = rootView;
    this.changePasswordAppbar = changePasswordAppbar;
    this.changePasswordToolbar = changePasswordToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params. Attaching, if requested, happens through addView, so
    // the return value is always this layout's root.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The app bar is checked before the toolbar. If both are absent, the exception names
    // change_password_appbar.
    missingId: {
      id = R.id.change_password_appbar;
      AppBarLayout changePasswordAppbar = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordAppbar == null) {
        break missingId;
      }

      id = R.id.change_password_toolbar;
      Toolbar changePasswordToolbar = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordToolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a ConstraintLayout.
      return new ActivityChangePasswordBinding((ConstraintLayout) rootView, changePasswordAppbar,
          changePasswordToolbar);
    }
    // Uses the id left by the failed check to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
