/*
 * Binds the alert_dialog_single_box_with_message layout to three typed view fields: inflate builds
 * the layout and calls bind, which looks up value_editText, value_message and value_textbox in
 * that order and throws naming the first one that is absent.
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
 * Each instance is produced only by bind, so the three public fields are never null.
 */
public final class AlertDialogSingleBoxWithMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText valueEditText;

  @NonNull
  public final TextView valueMessage;

  @NonNull
  public final TextInputLayout valueTextbox;

  private AlertDialogSingleBoxWithMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText valueEditText, @NonNull TextView valueMessage,
      @NonNull TextInputLayout valueTextbox) {
    this.rootView = rootView;
    this.valueEditText = valueEditText;
    this.valueMessage = valueMessage;
    this.valueTextbox = valueTextbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogSingleBoxWithMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the caller to place getRoot() in a
    // view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogSingleBoxWithMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching happens only through the explicit
    // addView; that call needs a non-null parent.
    View root = inflater.inflate(R.layout.alert_dialog_single_box_with_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogSingleBoxWithMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be named in the error.
    int id;
    // No lookup after a failed one runs, since break leaves the block immediately; for example, if
    // value_message is missing, value_textbox is never searched for.
    missingId: {
      id = R.id.value_editText;
      TextInputEditText valueEditText = ViewBindings.findChildViewById(rootView, id);
      if (valueEditText == null) {
        break missingId;
      }

      id = R.id.value_message;
      TextView valueMessage = ViewBindings.findChildViewById(rootView, id);
      if (valueMessage == null) {
        break missingId;
      }

      id = R.id.value_textbox;
      TextInputLayout valueTextbox = ViewBindings.findChildViewById(rootView, id);
      if (valueTextbox == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new AlertDialogSingleBoxWithMessageBinding((ConstraintLayout) rootView, valueEditText,
          valueMessage, valueTextbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
