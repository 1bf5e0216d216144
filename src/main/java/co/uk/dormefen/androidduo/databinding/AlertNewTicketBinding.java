/*
 * Binds the alert_new_ticket layout's seven views to typed fields under a ConstraintLayout root: a
 * tags Spinner, an error container, a privacy TextView, and a title and a value input, each as an
 * edit text plus a TextInputLayout. Both inflate overloads funnel into bind. bind fetches the
 * views in a fixed order and either builds the binding with all of them or throws, naming the
 * first id it could not find.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class AlertNewTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LinearLayout, not Spinner, so bind requires the view with id error_spinner to be a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout errorSpinner;

  @NonNull
  public final Spinner tagsSpinner;

  /**
   * The title and value inputs are each bound from two separate ids, the editable text view and
   * its TextInputLayout, and all four are required.
   */
  @NonNull
  public final TextInputEditText titleEditText;

  @NonNull
  public final TextInputLayout titleTextbox;

  @NonNull
  public final TextInputEditText valueEditText;

  @NonNull
  public final TextView valuePrivacyPolicy;

  @NonNull
  public final TextInputLayout valueTextbox;

  /**
   * Private; bind supplies every argument only after checking it for null.
   */
  private AlertNewTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout errorSpinner, @NonNull Spinner tagsSpinner,
      @NonNull TextInputEditText titleEditText, @NonNull TextInputLayout titleTextbox,
      @NonNull TextInputEditText valueEditText, @NonNull TextView valuePrivacyPolicy,
      @NonNull TextInputLayout valueTextbox) {
    this.rootView = rootView;
    this.errorSpinner = errorSpinner;
    this.tagsSpinner = tagsSpinner;
    this.titleEditText = titleEditText;
    this.titleTextbox = titleTextbox;
    this.valueEditText = valueEditText;
    this.valuePrivacyPolicy = valuePrivacyPolicy;
    this.valueTextbox = valueTextbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertNewTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, so no parent-derived layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertNewTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_new_ticket, parent, false);
    // A true value requires a non-null parent; the root is added after inflation so that bind
    // receives the root, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertNewTicketBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Seven lookups share this exit; id is reassigned before each one, so a break leaves it
    // holding the id that failed.
    missingId: {
      id = R.id.error_spinner;
      LinearLayout errorSpinner = ViewBindings.findChildViewById(rootView, id);
      if (errorSpinner == null) {
        break missingId;
      }

      id = R.id.tags_spinner;
      Spinner tagsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (tagsSpinner == null) {
        break missingId;
      }

      id = R.id.title_editText;
      TextInputEditText titleEditText = ViewBindings.findChildViewById(rootView, id);
      if (titleEditText == null) {
        break missingId;
      }

      id = R.id.title_textbox;
      TextInputLayout titleTextbox = ViewBindings.findChildViewById(rootView, id);
      if (titleTextbox == null) {
        break missingId;
      }

      id = R.id.value_editText;
      TextInputEditText valueEditText = ViewBindings.findChildViewById(rootView, id);
      if (valueEditText == null) {
        break missingId;
      }

      id = R.id.value_privacy_policy;
      TextView valuePrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (valuePrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.value_textbox;
      TextInputLayout valueTextbox = ViewBindings.findChildViewById(rootView, id);
      if (valueTextbox == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the cast requires the layout root to be
      // a ConstraintLayout.
      return new AlertNewTicketBinding((ConstraintLayout) rootView, errorSpinner, tagsSpinner,
          titleEditText, titleTextbox, valueEditText, valuePrivacyPolicy, valueTextbox);
    }
    // The numeric id becomes its full resource name, so the message names the view; for example,
    // the error_spinner entry if that first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
