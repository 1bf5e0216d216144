/*
 * Binds the alert_set_new_password layout to typed fields under a ConstraintLayout root: an auth
 * code field and a password field, each as a TextInputEditText plus a TextInputLayout, and two
 * TextViews for title and message. inflate inflates the layout and delegates to bind. bind looks
 * up all six children in a fixed order and builds the binding only when none is missing; otherwise
 * it throws, naming the first absent id.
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

public final class AlertSetNewPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The auth code and password inputs are each exposed twice, as the editable text view and as its
   * TextInputLayout, bound from distinct ids.
   */
  @NonNull
  public final TextInputEditText authcodeEditText;

  @NonNull
  public final TextInputLayout authcodeTextbox;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordTextbox;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textTitle;

  /**
   * Private; its arguments arrive from bind already checked for null.
   */
  private AlertSetNewPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText authcodeEditText, @NonNull TextInputLayout authcodeTextbox,
      @NonNull TextInputEditText passwordEditText, @NonNull TextInputLayout passwordTextbox,
      @NonNull TextView textMessage, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.authcodeEditText = authcodeEditText;
    this.authcodeTextbox = authcodeTextbox;
    this.passwordEditText = passwordEditText;
    this.passwordTextbox = passwordTextbox;
    this.textMessage = textMessage;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertSetNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertSetNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_set_new_password, parent, false);
    // A true value requires a non-null parent; the root is added by hand so that bind gets the
    // inflated root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertSetNewPasswordBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Six lookups in field order share this exit, and id always names the lookup that just ran.
    missingId: {
      // For example, if authcode_editText and authcode_textbox are found but password_editText is
      // not, the break leaves id at R.id.password_editText and the remaining three lookups never
      // run.
      id = R.id.authcode_editText;
      TextInputEditText authcodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (authcodeEditText == null) {
        break missingId;
      }

      id = R.id.authcode_textbox;
      TextInputLayout authcodeTextbox = ViewBindings.findChildViewById(rootView, id);
      if (authcodeTextbox == null) {
        break missingId;
      }

      id = R.id.password_editText;
      TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.password_textbox;
      TextInputLayout passwordTextbox = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextbox == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only with all six views present; the cast requires a ConstraintLayout root.
      return new AlertSetNewPasswordBinding((ConstraintLayout) rootView, authcodeEditText,
          authcodeTextbox, passwordEditText, passwordTextbox, textMessage, textTitle);
    }
    // Converts the numeric id to package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly bound instance is ever returned; callers get a full binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
