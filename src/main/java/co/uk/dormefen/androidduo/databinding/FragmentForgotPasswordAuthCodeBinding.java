/*
 * Binds the forgot-password auth-code layout. It holds a scroll view, a code field and a password
 * field (each a TextInputEditText paired with its TextInputLayout), intro and rule texts, a submit
 * button, a LinearLayout container, and an included loading indicator held as a nested binding.
 * inflate builds the tree and hands the root to bind. bind checks the ten ids in field order,
 * wraps the included indicator in its own binding, and throws NullPointerException naming the
 * first id it cannot find.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentForgotPasswordAuthCodeBinding implements ViewBinding {
  /**
   * This is the ConstraintLayout root. fpScrollView is a separate field that bind finds beneath
   * this root, not the root itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout composePasswordContainer;

  /**
   * The edit text and its TextInputLayout are looked up by separate ids, so both must carry ids in
   * the layout.
   */
  @NonNull
  public final TextInputEditText fpAuthCodeEditText;

  @NonNull
  public final TextView fpAuthCodeIntro;

  /**
   * A nested binding rather than a view; bind builds it from the view found under
   * R.id.fp_auth_code_progress_bar.
   */
  @NonNull
  public final IncludedLoadingProgressBarBinding fpAuthCodeProgressBar;

  @NonNull
  public final MaterialButton fpAuthCodeSubmitButton;

  @NonNull
  public final TextInputLayout fpAuthCodeTextbox;

  @NonNull
  public final TextInputEditText fpPasswordEditText;

  @NonNull
  public final TextView fpPasswordRuleText;

  @NonNull
  public final TextInputLayout fpPasswordTextbox;

  @NonNull
  public final NestedScrollView fpScrollView;

  private FragmentForgotPasswordAuthCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout composePasswordContainer,
      @NonNull TextInputEditText fpAuthCodeEditText, @NonNull TextView fpAuthCodeIntro,
      @NonNull IncludedLoadingProgressBarBinding fpAuthCodeProgressBar,
      @NonNull MaterialButton fpAuthCodeSubmitButton, @NonNull TextInputLayout fpAuthCodeTextbox,
      @NonNull TextInputEditText fpPasswordEditText, @NonNull TextView fpPasswordRuleText,
      @NonNull TextInputLayout fpPasswordTextbox, @NonNull NestedScrollView fpScrollView) {
    this.rootView = rootView;
    this.composePasswordContainer = composePasswordContainer;
    this.fpAuthCodeEditText = fpAuthCodeEditText;
    this.fpAuthCodeIntro = fpAuthCodeIntro;
    this.fpAuthCodeProgressBar = fpAuthCodeProgressBar;
    this.fpAuthCodeSubmitButton = fpAuthCodeSubmitButton;
    this.fpAuthCodeTextbox = fpAuthCodeTextbox;
    this.fpPasswordEditText = fpPasswordEditText;
    this.fpPasswordRuleText = fpPasswordRuleText;
    this.fpPasswordTextbox = fpPasswordTextbox;
    this.fpScrollView = fpScrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordAuthCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes cannot be turned into
    // LayoutParams, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordAuthCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root. addView then attaches it only when asked, and
    // it throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_forgot_password_auth_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordAuthCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.compose_password_container;
      LinearLayout composePasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (composePasswordContainer == null) {
        break missingId;
      }

      // Reached only after the container was found. Each remaining check overwrites id before its
      // lookup, so the throw below reports the right view.
      id = R.id.fp_auth_code_editText;
      TextInputEditText fpAuthCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (fpAuthCodeEditText == null) {
        break missingId;
      }

      id = R.id.fp_auth_code_intro;
      TextView fpAuthCodeIntro = ViewBindings.findChildViewById(rootView, id);
      if (fpAuthCodeIntro == null) {
        break missingId;
      }

      id = R.id.fp_auth_code_progress_bar;
      // Found as a plain View and wrapped afterwards. If it is missing, the message names
      // fp_auth_code_progress_bar rather than a view inside the include.
      View fpAuthCodeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fpAuthCodeProgressBar == null) {
        break missingId;
      }
      // Wrapping happens right away, before the submit button is checked, so the included binding
      // exists even when a later lookup then throws.
      IncludedLoadingProgressBarBinding binding_fpAuthCodeProgressBar = IncludedLoadingProgressBarBinding.bind(fpAuthCodeProgressBar);

      id = R.id.fp_auth_code_submit_button;
      MaterialButton fpAuthCodeSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (fpAuthCodeSubmitButton == null) {
        break missingId;
      }

      id = R.id.fp_auth_code_textbox;
      TextInputLayout fpAuthCodeTextbox = ViewBindings.findChildViewById(rootView, id);
      if (fpAuthCodeTextbox == null) {
        break missingId;
      }

      id = R.id.fp_password_editText;
      TextInputEditText fpPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (fpPasswordEditText == null) {
        break missingId;
      }

      id = R.id.fp_password_rule_text;
      TextView fpPasswordRuleText = ViewBindings.findChildViewById(rootView, id);
      if (fpPasswordRuleText == null) {
        break missingId;
      }

      id = R.id.fp_password_textbox;
      TextInputLayout fpPasswordTextbox = ViewBindings.findChildViewById(rootView, id);
      if (fpPasswordTextbox == null) {
        break missingId;
      }

      id = R.id.fp_scroll_view;
      NestedScrollView fpScrollView = ViewBindings.findChildViewById(rootView, id);
      if (fpScrollView == null) {
        break missingId;
      }

      // This is the only call of the private constructor, so every returned binding has all ten
      // references set. The cast requires a ConstraintLayout root.
      return new FragmentForgotPasswordAuthCodeBinding((ConstraintLayout) rootView,
          composePasswordContainer, fpAuthCodeEditText, fpAuthCodeIntro,
          binding_fpAuthCodeProgressBar, fpAuthCodeSubmitButton, fpAuthCodeTextbox,
          fpPasswordEditText, fpPasswordRuleText, fpPasswordTextbox, fpScrollView);
    }
    // Produces e.g. "co.uk.dormefen.androidduo:id/fp_scroll_view" when the scroll view is the
    // one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
