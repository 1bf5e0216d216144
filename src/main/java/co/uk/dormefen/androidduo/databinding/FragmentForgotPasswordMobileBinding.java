/*
 * Inflates the fragment_forgot_password_mobile layout and exposes six of its views as final
 * fields: three MaterialButtons in total counting the submit button, an edit text, its
 * TextInputLayout, an intro TextView and the binding of an included loading layout. A call to
 * inflate goes through the three-argument overload to bind. bind finds each view by id under the
 * root, stops at the first one absent, and otherwise passes them all to the private constructor.
 * Nothing is shared between instances, and a binding holds exactly the views it was built with.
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

public final class FragmentForgotPasswordMobileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the view found under fp_auth_code_progress_bar in its own binding; the same id is used
   * for this slot in the email layout's binding.
   */
  @NonNull
  public final IncludedLoadingProgressBarBinding fpAuthCodeProgressBar;

  /**
   * A second MaterialButton next to fpMobileSubmitButton; both are required, so a layout with only
   * one of them fails in bind.
   */
  @NonNull
  public final MaterialButton fpEmailInputButton;

  @NonNull
  public final TextInputEditText fpMobileEditText;

  @NonNull
  public final TextView fpMobileIntro;

  @NonNull
  public final MaterialButton fpMobileSubmitButton;

  @NonNull
  public final TextInputLayout fpMobileTextbox;

  private FragmentForgotPasswordMobileBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludedLoadingProgressBarBinding fpAuthCodeProgressBar,
      @NonNull MaterialButton fpEmailInputButton, @NonNull TextInputEditText fpMobileEditText,
      @NonNull TextView fpMobileIntro, @NonNull MaterialButton fpMobileSubmitButton,
      @NonNull TextInputLayout fpMobileTextbox) {
    this.rootView = rootView;
    this.fpAuthCodeProgressBar = fpAuthCodeProgressBar;
    this.fpEmailInputButton = fpEmailInputButton;
    this.fpMobileEditText = fpMobileEditText;
    this.fpMobileIntro = fpMobileIntro;
    this.fpMobileSubmitButton = fpMobileSubmitButton;
    this.fpMobileTextbox = fpMobileTextbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the result is not attached anywhere and gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step because inflating with attach set to true would hand back
    // the parent rather than the layout's root.
    View root = inflater.inflate(R.layout.fragment_forgot_password_mobile, parent, false);
    // When this is true, parent must not be null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordMobileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of these checks decides which id is reported. For example, if
      // fp_email_input_button and fp_mobile_textbox are both missing, only fp_email_input_button
      // appears in the exception.
      id = R.id.fp_auth_code_progress_bar;
      View fpAuthCodeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fpAuthCodeProgressBar == null) {
        break missingId;
      }
      // Runs before the five plain lookups below, so an error from the included layout's own bind
      // is raised first.
      IncludedLoadingProgressBarBinding binding_fpAuthCodeProgressBar = IncludedLoadingProgressBarBinding.bind(fpAuthCodeProgressBar);

      id = R.id.fp_email_input_button;
      MaterialButton fpEmailInputButton = ViewBindings.findChildViewById(rootView, id);
      if (fpEmailInputButton == null) {
        break missingId;
      }

      id = R.id.fp_mobile_editText;
      TextInputEditText fpMobileEditText = ViewBindings.findChildViewById(rootView, id);
      if (fpMobileEditText == null) {
        break missingId;
      }

      id = R.id.fp_mobile_intro;
      TextView fpMobileIntro = ViewBindings.findChildViewById(rootView, id);
      if (fpMobileIntro == null) {
        break missingId;
      }

      id = R.id.fp_mobile_submit_button;
      MaterialButton fpMobileSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (fpMobileSubmitButton == null) {
        break missingId;
      }

      id = R.id.fp_mobile_textbox;
      TextInputLayout fpMobileTextbox = ViewBindings.findChildViewById(rootView, id);
      if (fpMobileTextbox == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentForgotPasswordMobileBinding((ConstraintLayout) rootView,
          binding_fpAuthCodeProgressBar, fpEmailInputButton, fpMobileEditText, fpMobileIntro,
          fpMobileSubmitButton, fpMobileTextbox);
    }
    // getResourceName returns the package-qualified name, e.g.
    // "co.uk.dormefen.androidduo:id/fp_mobile_textbox", which ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
