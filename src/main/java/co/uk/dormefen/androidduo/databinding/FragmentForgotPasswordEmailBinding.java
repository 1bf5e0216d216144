/*
 * Inflates the fragment_forgot_password_email layout and keeps typed references to five views
 * found inside it. One of them is wrapped again in IncludedLoadingProgressBarBinding. Both inflate
 * overloads end in bind, which can also be called on a view that is already inflated. bind looks
 * up each id in a fixed order and calls the private constructor only once every lookup has
 * succeeded. All fields are final and set only there, so a returned binding never changes which
 * views it refers to.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentForgotPasswordEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding of the included layout rather than the bare View found under
   * fp_auth_code_progress_bar, so the included layout's own views are reached through this object.
   */
  @NonNull
  public final IncludedLoadingProgressBarBinding fpAuthCodeProgressBar;

  @NonNull
  public final TextInputEditText fpEmailEditText;

  @NonNull
  public final TextView fpEmailIntro;

  @NonNull
  public final MaterialButton fpEmailSubmitButton;

  @NonNull
  public final TextInputLayout fpEmailTextbox;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentForgotPasswordEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludedLoadingProgressBarBinding fpAuthCodeProgressBar,
      @NonNull TextInputEditText fpEmailEditText, @NonNull TextView fpEmailIntro,
      @NonNull MaterialButton fpEmailSubmitButton, @NonNull TextInputLayout fpEmailTextbox) {
    this.rootView = rootView;
    this.fpAuthCodeProgressBar = fpAuthCodeProgressBar;
    this.fpEmailEditText = fpEmailEditText;
    this.fpEmailIntro = fpEmailIntro;
    this.fpEmailSubmitButton = fpEmailSubmitButton;
    this.fpEmailTextbox = fpEmailTextbox;
  }

  /**
   * Returns the same view bind was given, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater ignores the root's layout_ attributes and the
   * caller must attach the result itself.
   */
  @NonNull
  public static FragmentForgotPasswordEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout params are built from it, but attaching is always false here.
    // With true, LayoutInflater would return the parent instead of the inflated root, and bind
    // needs the root.
    View root = inflater.inflate(R.layout.fragment_forgot_password_email, parent, false);
    // attachToParent true needs a non-null parent, because the root is added to it directly after
    // inflating.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordEmailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked in this order, so when several are missing the error names the earliest.
      // For example, with both fp_email_editText and fp_email_textbox absent, the message names
      // fp_email_editText.
      id = R.id.fp_auth_code_progress_bar;
      View fpAuthCodeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fpAuthCodeProgressBar == null) {
        break missingId;
      }
      // The included view is bound as soon as it is found, so anything this inner bind throws
      // escapes before the remaining ids are checked.
      IncludedLoadingProgressBarBinding binding_fpAuthCodeProgressBar = IncludedLoadingProgressBarBinding.bind(fpAuthCodeProgressBar);

      id = R.id.fp_email_editText;
      TextInputEditText fpEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (fpEmailEditText == null) {
        break missingId;
      }

      id = R.id.fp_email_intro;
      TextView fpEmailIntro = ViewBindings.findChildViewById(rootView, id);
      if (fpEmailIntro == null) {
        break missingId;
      }

      id = R.id.fp_email_submit_button;
      MaterialButton fpEmailSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (fpEmailSubmitButton == null) {
        break missingId;
      }

      id = R.id.fp_email_textbox;
      TextInputLayout fpEmailTextbox = ViewBindings.findChildViewById(rootView, id);
      if (fpEmailTextbox == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout; any other view type makes bind
      // throw ClassCastException even when every child was found.
      return new FragmentForgotPasswordEmailBinding((ConstraintLayout) rootView,
          binding_fpAuthCodeProgressBar, fpEmailEditText, fpEmailIntro, fpEmailSubmitButton,
          fpEmailTextbox);
    }
    // getResourceName gives the full name, e.g.
    // "co.uk.dormefen.androidduo:id/fp_email_textbox", which ends up in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, not a dedicated exception type, when the layout lacks a
    // required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
