/*
 * Binds the alert_ticket_folloup layout's value input to typed fields under a FrameLayout root: a
 * TextInputEditText and a TextInputLayout. Both inflate overloads end in bind. bind looks up
 * value_editText and then value_textbox, and throws, naming the first missing one, unless both
 * exist.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Uses the same value_editText and value_textbox ids as AlertNewTicketBinding, but holds only
 * those two views under a FrameLayout root.
 */
public final class AlertTicketFolloupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputEditText valueEditText;

  @NonNull
  public final TextInputLayout valueTextbox;

  private AlertTicketFolloupBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputEditText valueEditText, @NonNull TextInputLayout valueTextbox) {
    this.rootView = rootView;
    this.valueEditText = valueEditText;
    this.valueTextbox = valueTextbox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertTicketFolloupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertTicketFolloupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_ticket_folloup, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertTicketFolloupBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // id tracks the current lookup, so the break reports the first missing view.
    missingId: {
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

      // Requires a FrameLayout root; both fields are non-null here.
      return new AlertTicketFolloupBinding((FrameLayout) rootView, valueEditText, valueTextbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
