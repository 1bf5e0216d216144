/*
 * Binds the alert_help_feedback layout to twelve typed view fields, six TextInputEditText and six
 * TextInputLayout. The inflate overloads build the layout and hand its root to bind. bind looks up
 * the twelve IDs in a fixed order, alphabetical by ID name, and passes them with the root to the
 * private constructor only if all are found. A missing view stops the sequence at once and raises
 * a NullPointerException carrying the resource name of that ID.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Each instance is built only by bind after all twelve lookups succeed, so none of the public
 * fields is ever null.
 */
public final class AlertHelpFeedbackBinding implements ViewBinding {
  /**
   * Root view, returned by getRoot; it is the ConstraintLayout that bind cast its argument to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText cardNumberEditText;

  @NonNull
  public final TextInputLayout cardNumberTextbox;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailTextbox;

  @NonNull
  public final TextInputEditText employerEditText;

  /**
   * Bound from R.id.employer_postcode_editText; the fields follow the alphabetical order of their
   * IDs, which places the employer_postcode views between employerEditText and employerTextbox.
   */
  @NonNull
  public final TextInputEditText employerPostcodeEditText;

  @NonNull
  public final TextInputLayout employerPostcodeTextbox;

  @NonNull
  public final TextInputLayout employerTextbox;

  @NonNull
  public final TextInputEditText jobRoleEditText;

  @NonNull
  public final TextInputLayout jobRoleTextbox;

  @NonNull
  public final TextInputEditText valueEditText;

  @NonNull
  public final TextInputLayout valueTextbox;

  /**
   * Private, so the only way to get an instance is bind; it assigns each argument to the field of
   * the same name without further checks, relying on bind having rejected nulls.
   */
  private AlertHelpFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText cardNumberEditText, @NonNull TextInputLayout cardNumberTextbox,
      @NonNull TextInputEditText emailEditText, @NonNull TextInputLayout emailTextbox,
      @NonNull TextInputEditText employerEditText,
      @NonNull TextInputEditText employerPostcodeEditText,
      @NonNull TextInputLayout employerPostcodeTextbox, @NonNull TextInputLayout employerTextbox,
      @NonNull TextInputEditText jobRoleEditText, @NonNull TextInputLayout jobRoleTextbox,
      @NonNull TextInputEditText valueEditText, @NonNull TextInputLayout valueTextbox) {
    this.rootView = rootView;
    this.cardNumberEditText = cardNumberEditText;
    this.cardNumberTextbox = cardNumberTextbox;
    this.emailEditText = emailEditText;
    this.emailTextbox = emailTextbox;
    this.employerEditText = employerEditText;
    this.employerPostcodeEditText = employerPostcodeEditText;
    this.employerPostcodeTextbox = employerPostcodeTextbox;
    this.employerTextbox = employerTextbox;
    this.jobRoleEditText = jobRoleEditText;
    this.jobRoleTextbox = jobRoleTextbox;
    this.valueEditText = valueEditText;
    this.valueTextbox = valueTextbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertHelpFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // The result's root has no parent; the caller is responsible for adding it to a view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertHelpFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; when attachToParent is true the code adds
    // it explicitly, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.alert_help_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertHelpFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be named in the error.
    int id;
    // A failed lookup breaks out of this block, skipping both the remaining lookups and the
    // constructor; for example, with email_editText found but email_textbox absent, id is
    // R.id.email_textbox when control reaches the throw.
    missingId: {
      id = R.id.card_number_editText;
      TextInputEditText cardNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberEditText == null) {
        break missingId;
      }

      id = R.id.card_number_textbox;
      TextInputLayout cardNumberTextbox = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberTextbox == null) {
        break missingId;
      }

      id = R.id.email_editText;
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.email_textbox;
      TextInputLayout emailTextbox = ViewBindings.findChildViewById(rootView, id);
      if (emailTextbox == null) {
        break missingId;
      }

      id = R.id.employer_editText;
      TextInputEditText employerEditText = ViewBindings.findChildViewById(rootView, id);
      if (employerEditText == null) {
        break missingId;
      }

      id = R.id.employer_postcode_editText;
      TextInputEditText employerPostcodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (employerPostcodeEditText == null) {
        break missingId;
      }

      id = R.id.employer_postcode_textbox;
      TextInputLayout employerPostcodeTextbox = ViewBindings.findChildViewById(rootView, id);
      if (employerPostcodeTextbox == null) {
        break missingId;
      }

      id = R.id.employer_textbox;
      TextInputLayout employerTextbox = ViewBindings.findChildViewById(rootView, id);
      if (employerTextbox == null) {
        break missingId;
      }

      id = R.id.job_role_editText;
      TextInputEditText jobRoleEditText = ViewBindings.findChildViewById(rootView, id);
      if (jobRoleEditText == null) {
        break missingId;
      }

      id = R.id.job_role_textbox;
      TextInputLayout jobRoleTextbox = ViewBindings.findChildViewById(rootView, id);
      if (jobRoleTextbox == null) {
        break missingId;
      }

      id = R.id.value_editText;
      TextInputEditText valueEditText = ViewBindings.findChildViewById(rootView, id);
      if (valueEditText == null) {
        break missingId;
      }

      id = R.id.value_textbox;
      TextInputLayout valueTextbox = ViewBindings.findChildViewById(rootView, id);
      if (valueTextbox == null) {
        break missingId;
      }

      // Arguments here must stay in constructor order; swapping two of the same type, such as
      // emailEditText and employerEditText, would still compile but bind the wrong views.
      return new AlertHelpFeedbackBinding((ConstraintLayout) rootView, cardNumberEditText,
          cardNumberTextbox, emailEditText, emailTextbox, employerEditText,
          employerPostcodeEditText, employerPostcodeTextbox, employerTextbox, jobRoleEditText,
          jobRoleTextbox, valueEditText, valueTextbox);
    }
    // Resources.getResourceName turns the failing ID into a name of the form package:id/entry,
    // giving a readable message instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
