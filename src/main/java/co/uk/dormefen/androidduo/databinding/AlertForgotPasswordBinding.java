/*
 * Binds the alert_forgot_password layout to six typed view fields: four TextViews, a
 * TextInputEditText and a TextInputLayout. The inflate overloads build the layout and pass its
 * root to bind, which looks up each view by ID in declaration order. It constructs the binding
 * only after all six are found; otherwise it throws a NullPointerException naming the first
 * missing ID.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views are resolved once in bind, so callers reuse these fields instead of repeating lookups on
 * the root.
 */
public final class AlertForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textBiometrics;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textRememberMe;

  @NonNull
  public final TextView textWarning;

  @NonNull
  public final TextInputEditText valueEditText;

  @NonNull
  public final TextInputLayout valueTextbox;

  /**
   * Only bind calls this, and only once every lookup has succeeded.
   */
  private AlertForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textBiometrics, @NonNull TextView textMessage,
      @NonNull TextView textRememberMe, @NonNull TextView textWarning,
      @NonNull TextInputEditText valueEditText, @NonNull TextInputLayout valueTextbox) {
    this.rootView = rootView;
    this.textBiometrics = textBiometrics;
    this.textMessage = textMessage;
    this.textRememberMe = textRememberMe;
    this.textWarning = textWarning;
    this.valueEditText = valueEditText;
    this.valueTextbox = valueTextbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is detached, so the caller must add it to a view hierarchy before it is
    // displayed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent without
    // being added; the addView below requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.alert_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertForgotPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be named in the error.
    int id;
    // Any null lookup breaks to the throw below; with text_biometrics, text_message and
    // text_remember_me found but text_warning absent, id equals R.id.text_warning at the break.
    missingId: {
      id = R.id.text_biometrics;
      TextView textBiometrics = ViewBindings.findChildViewById(rootView, id);
      if (textBiometrics == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.text_remember_me;
      TextView textRememberMe = ViewBindings.findChildViewById(rootView, id);
      if (textRememberMe == null) {
        break missingId;
      }

      id = R.id.text_warning;
      TextView textWarning = ViewBindings.findChildViewById(rootView, id);
      if (textWarning == null) {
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

      return new AlertForgotPasswordBinding((ConstraintLayout) rootView, textBiometrics, textMessage,
          textRememberMe, textWarning, valueEditText, valueTextbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
