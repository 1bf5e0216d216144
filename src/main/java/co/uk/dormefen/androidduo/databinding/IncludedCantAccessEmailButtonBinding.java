/*
 * Inflates or wraps the included_cant_access_email_button layout, whose root is itself the
 * MaterialButton. With no child ids to resolve, bind only checks for null and casts the given
 * view.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.button.MaterialButton;

public final class IncludedCantAccessEmailButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  /**
   * The root button is the only view held, so getRoot is the way to reach the button.
   */
  private IncludedCantAccessEmailButtonBinding(@NonNull MaterialButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedCantAccessEmailButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludedCantAccessEmailButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view is the button itself, and that same view is added to the parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.included_cant_access_email_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedCantAccessEmailButtonBinding bind(@NonNull View rootView) {
    // This explicit check replaces the id lookups that the other bindings use to fail early; a
    // null view gives a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null view that is not a MaterialButton fails here with ClassCastException.
    return new IncludedCantAccessEmailButtonBinding((MaterialButton) rootView);
  }
}
