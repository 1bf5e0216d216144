/*
 * Binds the system_page_button layout, whose root is itself a MaterialButton. That same view is
 * returned by getRoot and also exposed as termsAndConditionsButton. bind does no child lookup, so
 * it fails only on a null view or a view that is not a MaterialButton.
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

public final class SystemPageButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  /**
   * Always the same object as rootView, because the layout's root is this button.
   */
  @NonNull
  public final MaterialButton termsAndConditionsButton;

  private SystemPageButtonBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton termsAndConditionsButton) {
    this.rootView = rootView;
    this.termsAndConditionsButton = termsAndConditionsButton;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemPageButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemPageButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the button itself; attaching afterward requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.system_page_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemPageButtonBinding bind(@NonNull View rootView) {
    // The null check stands in for the missing-id error path that bindings with child lookups use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a MaterialButton, before the binding
    // is built.
    MaterialButton termsAndConditionsButton = (MaterialButton) rootView;

    return new SystemPageButtonBinding((MaterialButton) rootView, termsAndConditionsButton);
  }
}
