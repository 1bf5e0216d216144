/*
 * Wraps the error screen of the force-disable two-factor flow and exposes its help request button
 * and loading progress bar. Callers inflate through either inflate method or bind an existing
 * root. bind resolves the progress bar first and then the button, and throws NullPointerException
 * naming whichever is missing first.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.button.MaterialButton;

/**
 * View binding for fragment_force_disable_2_f_a_error.xml (navigation id forceDisable2FAError): the
 * help request button and progress bar.
 */
public final class FragmentForceDisable2FAErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final MaterialButton requestHelpButton;

  private FragmentForceDisable2FAErrorBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar loadingProgressBar, @NonNull MaterialButton requestHelpButton) {
    this.rootView = rootView;
    this.loadingProgressBar = loadingProgressBar;
    this.requestHelpButton = requestHelpButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForceDisable2FAErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForceDisable2FAErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_force_disable_2_f_a_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForceDisable2FAErrorBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the block and is reported below.
    int id;
    // If both views are absent, only loading_progress_bar is reported, since the block stops at
    // the first null.
    missingId: {
      id = R.id.loading_progress_bar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.request_help_button;
      MaterialButton requestHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (requestHelpButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new FragmentForceDisable2FAErrorBinding((LinearLayout) rootView, loadingProgressBar, requestHelpButton);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
