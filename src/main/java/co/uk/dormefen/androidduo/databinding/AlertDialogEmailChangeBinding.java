/*
 * Gives typed access to the views of the alert_dialog_email_change layout. Either inflate overload
 * builds the layout and passes its root to bind. bind finds ten child views by ID in a fixed order
 * and, only when all are present, hands them with the root to the private constructor. Callers
 * then read the public final fields instead of calling findViewById themselves. A missing view
 * ends binding with a NullPointerException that names the first absent ID.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
 * Every instance comes from bind, so each public field refers to a view that was present under the
 * root when binding ran.
 */
public final class AlertDialogEmailChangeBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the supplied view to ConstraintLayout, so a root of
   * any other type fails with a ClassCastException before an instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView currentValueLabel;

  @NonNull
  public final TextView currentValueText;

  @NonNull
  public final TextView mergeError;

  @NonNull
  public final ImageView mergeErrorImage;

  @NonNull
  public final RelativeLayout progress;

  @NonNull
  public final TextInputEditText valueEditText;

  /**
   * Bound from R.id.value_editText_confirm, alongside valueTextboxConfirm from
   * R.id.value_textbox_confirm, in the same way valueEditText and valueTextbox are bound from the
   * IDs without the suffix.
   */
  @NonNull
  public final TextInputEditText valueEditTextConfirm;

  @NonNull
  public final TextInputLayout valueTextbox;

  @NonNull
  public final TextInputLayout valueTextboxConfirm;

  @NonNull
  public final TextView warningEmailChange;

  private AlertDialogEmailChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currentValueLabel, @NonNull TextView currentValueText,
      @NonNull TextView mergeError, @NonNull ImageView mergeErrorImage,
      @NonNull RelativeLayout progress, @NonNull TextInputEditText valueEditText,
      @NonNull TextInputEditText valueEditTextConfirm, @NonNull TextInputLayout valueTextbox,
      @NonNull TextInputLayout valueTextboxConfirm, @NonNull TextView warningEmailChange) {
    this.rootView = rootView;
    this.currentValueLabel = currentValueLabel;
    this.currentValueText = currentValueText;
    this.mergeError = mergeError;
    this.mergeErrorImage = mergeErrorImage;
    this.progress = progress;
    this.valueEditText = valueEditText;
    this.valueEditTextConfirm = valueEditTextConfirm;
    this.valueTextbox = valueTextbox;
    this.valueTextboxConfirm = valueTextboxConfirm;
    this.warningEmailChange = warningEmailChange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogEmailChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogEmailChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; the add
    // happens separately below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.alert_dialog_email_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogEmailChangeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be named in the error.
    int id;
    // A break from any check skips the constructor and exits this block with id still holding the
    // ID that failed. The lookups run top to bottom, so when several views are absent only the
    // earliest in this order is reported.
    missingId: {
      id = R.id.current_value_label;
      TextView currentValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentValueLabel == null) {
        break missingId;
      }

      id = R.id.current_value_text;
      TextView currentValueText = ViewBindings.findChildViewById(rootView, id);
      if (currentValueText == null) {
        break missingId;
      }

      id = R.id.merge_error;
      TextView mergeError = ViewBindings.findChildViewById(rootView, id);
      if (mergeError == null) {
        break missingId;
      }

      id = R.id.merge_error_image;
      ImageView mergeErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (mergeErrorImage == null) {
        break missingId;
      }

      id = R.id.progress;
      RelativeLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.value_editText;
      TextInputEditText valueEditText = ViewBindings.findChildViewById(rootView, id);
      if (valueEditText == null) {
        break missingId;
      }

      id = R.id.value_editText_confirm;
      TextInputEditText valueEditTextConfirm = ViewBindings.findChildViewById(rootView, id);
      if (valueEditTextConfirm == null) {
        break missingId;
      }

      id = R.id.value_textbox;
      TextInputLayout valueTextbox = ViewBindings.findChildViewById(rootView, id);
      if (valueTextbox == null) {
        break missingId;
      }

      id = R.id.value_textbox_confirm;
      TextInputLayout valueTextboxConfirm = ViewBindings.findChildViewById(rootView, id);
      if (valueTextboxConfirm == null) {
        break missingId;
      }

      id = R.id.warning_email_change;
      TextView warningEmailChange = ViewBindings.findChildViewById(rootView, id);
      if (warningEmailChange == null) {
        break missingId;
      }

      return new AlertDialogEmailChangeBinding((ConstraintLayout) rootView, currentValueLabel,
          currentValueText, mergeError, mergeErrorImage, progress, valueEditText,
          valueEditTextConfirm, valueTextbox, valueTextboxConfirm, warningEmailChange);
    }
    // getResourceName converts the numeric ID into its full package:type/entry name, so a missing
    // merge_error view produces a message ending in id/merge_error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
