/*
 * Gives typed access to the fragment_code_leak_form layout: four input fields, each as its
 * TextInputLayout and its TextInputEditText, plus a title, a submit button and an included
 * progress-bar layout kept as its own binding. Each inflate path ends in bind, which checks the
 * eleven ids in a fixed order beneath rootView and constructs the instance only when none is
 * missing. The first missing id ends the search and is named in a NullPointerException, and the
 * root is cast to ConstraintLayout.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentCodeLeakFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each input appears twice: as the edit text holding the typed value and as the TextInputLayout
   * wrapping it, which carries hint and error display. Both ids must exist in the layout, or bind
   * fails.
   */
  @NonNull
  public final TextInputEditText codeEditText;

  @NonNull
  public final TextInputLayout codeTextbox;

  @NonNull
  public final TextInputEditText companyEditText;

  @NonNull
  public final TextInputLayout companyTextbox;

  @NonNull
  public final TextView deliveryAddressInformationTitle;

  /**
   * Holds the binding built from the included layout's root rather than the raw view.
   */
  @NonNull
  public final IncludedLoadingProgressBarBinding loadingProgressBar;

  @NonNull
  public final TextInputEditText messageEditText;

  @NonNull
  public final TextInputLayout messageTextbox;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextInputEditText urlEditText;

  @NonNull
  public final TextInputLayout urlTextbox;

  /**
   * Private, so every instance comes from bind after all eleven lookups succeeded.
   */
  private FragmentCodeLeakFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText codeEditText, @NonNull TextInputLayout codeTextbox,
      @NonNull TextInputEditText companyEditText, @NonNull TextInputLayout companyTextbox,
      @NonNull TextView deliveryAddressInformationTitle,
      @NonNull IncludedLoadingProgressBarBinding loadingProgressBar,
      @NonNull TextInputEditText messageEditText, @NonNull TextInputLayout messageTextbox,
      @NonNull MaterialButton submitButton, @NonNull TextInputEditText urlEditText,
      @NonNull TextInputLayout urlTextbox) {
    this.rootView = rootView;
    this.codeEditText = codeEditText;
    this.codeTextbox = codeTextbox;
    this.companyEditText = companyEditText;
    this.companyTextbox = companyTextbox;
    this.deliveryAddressInformationTitle = deliveryAddressInformationTitle;
    this.loadingProgressBar = loadingProgressBar;
    this.messageEditText = messageEditText;
    this.messageTextbox = messageTextbox;
    this.submitButton = submitButton;
    this.urlEditText = urlEditText;
    this.urlTextbox = urlTextbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentCodeLeakFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCodeLeakFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is left to addView below. The parent only
    // lends layout parameters, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_code_leak_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCodeLeakFormBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Order matters for diagnosis. With url_textbox and code_editText both missing, the search
      // stops at this first check and only code_editText is reported; once it is added, the next
      // bind reports url_textbox.
      id = R.id.code_editText;
      TextInputEditText codeEditText = ViewBindings.findChildViewById(rootView, id);
      if (codeEditText == null) {
        break missingId;
      }

      id = R.id.code_textbox;
      TextInputLayout codeTextbox = ViewBindings.findChildViewById(rootView, id);
      if (codeTextbox == null) {
        break missingId;
      }

      id = R.id.company_editText;
      TextInputEditText companyEditText = ViewBindings.findChildViewById(rootView, id);
      if (companyEditText == null) {
        break missingId;
      }

      id = R.id.company_textbox;
      TextInputLayout companyTextbox = ViewBindings.findChildViewById(rootView, id);
      if (companyTextbox == null) {
        break missingId;
      }

      id = R.id.delivery_address_information_title;
      TextView deliveryAddressInformationTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressInformationTitle == null) {
        break missingId;
      }

      id = R.id.loading_progress_bar;
      // Looked up as a plain View because it is an included layout's root. It reaches
      // IncludedLoadingProgressBarBinding.bind only after the null check.
      View loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }
      // Anything that call throws surfaces here, before message, submit and url views are checked.
      IncludedLoadingProgressBarBinding binding_loadingProgressBar = IncludedLoadingProgressBarBinding.bind(loadingProgressBar);

      id = R.id.message_editText;
      TextInputEditText messageEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.message_textbox;
      TextInputLayout messageTextbox = ViewBindings.findChildViewById(rootView, id);
      if (messageTextbox == null) {
        break missingId;
      }

      id = R.id.submit_button;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.url_editText;
      TextInputEditText urlEditText = ViewBindings.findChildViewById(rootView, id);
      if (urlEditText == null) {
        break missingId;
      }

      id = R.id.url_textbox;
      TextInputLayout urlTextbox = ViewBindings.findChildViewById(rootView, id);
      if (urlTextbox == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Any other type fails with ClassCastException
      // only after all children were found.
      return new FragmentCodeLeakFormBinding((ConstraintLayout) rootView, codeEditText, codeTextbox,
          companyEditText, companyTextbox, deliveryAddressInformationTitle,
          binding_loadingProgressBar, messageEditText, messageTextbox, submitButton, urlEditText,
          urlTextbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
