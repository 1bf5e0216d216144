/*
 * Gives typed access to the views of the fragment_change_password layout: nine direct lookups plus
 * one included progress-bar layout held as its own binding. Both inflate overloads end in bind,
 * which looks up the ten ids one by one under rootView and builds the instance only once all are
 * found. The first id not found stops the search and is reported by resource name in a
 * NullPointerException, so callers get a complete binding or none. The root must be a
 * ConstraintLayout, since bind casts it.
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

public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton changePassSubmitButton;

  @NonNull
  public final TextView changePasswordIntro;

  /**
   * Holds the binding built from the included layout's root, not the raw included view.
   */
  @NonNull
  public final IncludedLoadingProgressBarBinding changePasswordProgressBar;

  @NonNull
  public final TextView changePasswordRuleText;

  @NonNull
  public final NestedScrollView changePasswordScrollView;

  @NonNull
  public final LinearLayout composePasswordPolicyContainer;

  @NonNull
  public final TextInputEditText newValueEditText;

  @NonNull
  public final TextInputLayout newValueTextbox;

  @NonNull
  public final TextInputEditText previousValueEditText;

  @NonNull
  public final TextInputLayout previousValueTextbox;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private FragmentChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton changePassSubmitButton, @NonNull TextView changePasswordIntro,
      @NonNull IncludedLoadingProgressBarBinding changePasswordProgressBar,
      @NonNull TextView changePasswordRuleText, @NonNull NestedScrollView changePasswordScrollView,
      @NonNull LinearLayout composePasswordPolicyContainer,
      @NonNull TextInputEditText newValueEditText, @NonNull TextInputLayout newValueTextbox,
      @NonNull TextInputEditText previousValueEditText,
      @NonNull TextInputLayout previousValueTextbox) {
    this.rootView = rootView;
    this.changePassSubmitButton = changePassSubmitButton;
    this.changePasswordIntro = changePasswordIntro;
    this.changePasswordProgressBar = changePasswordProgressBar;
    this.changePasswordRuleText = changePasswordRuleText;
    this.changePasswordScrollView = changePasswordScrollView;
    this.composePasswordPolicyContainer = composePasswordPolicyContainer;
    this.newValueEditText = newValueEditText;
    this.newValueTextbox = newValueTextbox;
    this.previousValueEditText = previousValueEditText;
    this.previousValueTextbox = previousValueTextbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, after its cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes in the XML have no container to build
    // parameters from, and the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true; the parent here only shapes
    // layout parameters, and addView below does the attaching. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several ids are missing the earliest one is
      // reported. With both change_password_intro and previous_value_textbox absent, the search
      // stops at the second check, and the error names change_password_intro.
      id = R.id.change_pass_submit_button;
      MaterialButton changePassSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (changePassSubmitButton == null) {
        break missingId;
      }

      id = R.id.change_password_intro;
      TextView changePasswordIntro = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordIntro == null) {
        break missingId;
      }

      id = R.id.change_password_progress_bar;
      // Fetched as a plain View because it is the root of an included layout; it is handed to
      // IncludedLoadingProgressBarBinding.bind only after the null check.
      View changePasswordProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordProgressBar == null) {
        break missingId;
      }
      // Anything that call throws surfaces here, before the remaining six ids are checked.
      IncludedLoadingProgressBarBinding binding_changePasswordProgressBar = IncludedLoadingProgressBarBinding.bind(changePasswordProgressBar);

      id = R.id.change_password_rule_text;
      TextView changePasswordRuleText = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordRuleText == null) {
        break missingId;
      }

      id = R.id.change_password_scroll_view;
      NestedScrollView changePasswordScrollView = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordScrollView == null) {
        break missingId;
      }

      id = R.id.compose_password_policy_container;
      LinearLayout composePasswordPolicyContainer = ViewBindings.findChildViewById(rootView, id);
      if (composePasswordPolicyContainer == null) {
        break missingId;
      }

      id = R.id.new_value_editText;
      TextInputEditText newValueEditText = ViewBindings.findChildViewById(rootView, id);
      if (newValueEditText == null) {
        break missingId;
      }

      id = R.id.new_value_textbox;
      TextInputLayout newValueTextbox = ViewBindings.findChildViewById(rootView, id);
      if (newValueTextbox == null) {
        break missingId;
      }

      id = R.id.previous_value_editText;
      TextInputEditText previousValueEditText = ViewBindings.findChildViewById(rootView, id);
      if (previousValueEditText == null) {
        break missingId;
      }

      id = R.id.previous_value_textbox;
      TextInputLayout previousValueTextbox = ViewBindings.findChildViewById(rootView, id);
      if (previousValueTextbox == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout. Any other root type fails
      // with ClassCastException, and only after every child was found.
      return new FragmentChangePasswordBinding((ConstraintLayout) rootView, changePassSubmitButton,
          changePasswordIntro, binding_changePasswordProgressBar, changePasswordRuleText,
          changePasswordScrollView, composePasswordPolicyContainer, newValueEditText,
          newValueTextbox, previousValueEditText, previousValueTextbox);
    }
    // id still holds the id that was not found. getResourceName makes it readable, e.g.
    // "co.uk.dormefen.androidduo:id/previous_value_textbox".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
