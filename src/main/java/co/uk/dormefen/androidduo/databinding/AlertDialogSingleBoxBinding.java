/*
 * Gives typed access to the four child views of the alert_dialog_single_box layout: the inflate
 * overloads build the layout and defer to bind, which finds each view by ID and constructs the
 * binding only when all four exist.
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
 * Holds the root, two TextViews, and a TextInputEditText with a TextInputLayout, each fixed once
 * bind succeeds.
 */
public final class AlertDialogSingleBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView currentValueLabel;

  @NonNull
  public final TextView currentValueText;

  @NonNull
  public final TextInputEditText valueEditText;

  @NonNull
  public final TextInputLayout valueTextbox;

  /**
   * Called only from bind, after every lookup has returned non-null.
   */
  private AlertDialogSingleBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currentValueLabel, @NonNull TextView currentValueText,
      @NonNull TextInputEditText valueEditText, @NonNull TextInputLayout valueTextbox) {
    this.rootView = rootView;
    this.currentValueLabel = currentValueLabel;
    this.currentValueText = currentValueText;
    this.valueEditText = valueEditText;
    this.valueTextbox = valueTextbox;
  }

  /**
   * Returns the same root on every call, typed as ConstraintLayout because bind casts it to that.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogSingleBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogSingleBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it; with
    // false, parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.alert_dialog_single_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogSingleBoxBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be named in the error.
    int id;
    // Leaving this block by break means a view was missing, with id set to that view's ID; for
    // example, if both TextViews are found but value_editText is not, id is R.id.value_editText.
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

      return new AlertDialogSingleBoxBinding((ConstraintLayout) rootView, currentValueLabel,
          currentValueText, valueEditText, valueTextbox);
    }
    // Turns the failing ID into its resource name so the exception names the layout entry rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
