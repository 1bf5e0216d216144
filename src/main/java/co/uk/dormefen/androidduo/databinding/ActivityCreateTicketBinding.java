/*
 * Gives direct, typed references to the views of the activity_create_ticket layout, so a screen
 * that collects card number, email, employer, employer postcode, job role and value can use them
 * without looking up ids repeatedly. Both inflate overloads end in bind. bind finds each required
 * view under the root, wraps the loading progress bar in its own nested binding, and passes
 * everything to the private constructor in one call. If any lookup comes back empty, bind throws
 * rather than return a partly filled object, and the stored references never change after
 * construction.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityCreateTicketBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the same root view for this field and for containerLayout, so
   * the two always refer to one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText cardNumberEditText;

  @NonNull
  public final TextInputLayout cardNumberTextbox;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailTextbox;

  @NonNull
  public final TextInputEditText employerEditText;

  @NonNull
  public final TextInputEditText employerPostcodeEditText;

  @NonNull
  public final TextInputLayout employerPostcodeTextbox;

  @NonNull
  public final TextInputLayout employerTextbox;

  @NonNull
  public final TextView externalTicketPrivacy;

  @NonNull
  public final TextInputEditText jobRoleEditText;

  @NonNull
  public final TextInputLayout jobRoleTextbox;

  /**
   * Holds the nested binding built from the view with id loading_progress_bar, not that raw view.
   */
  @NonNull
  public final IncludedLoadingProgressBarBinding loadingProgressBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialButton sendButton;

  @NonNull
  public final TextView textFooter;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextInputEditText valueEditText;

  @NonNull
  public final TextInputLayout valueTextbox;

  /**
   * Private so that instances come only from bind, which has already checked every looked-up
   * argument for null before calling here.
   */
  private ActivityCreateTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText cardNumberEditText, @NonNull TextInputLayout cardNumberTextbox,
      @NonNull ConstraintLayout containerLayout, @NonNull ConstraintLayout containerView,
      @NonNull TextInputEditText emailEditText, @NonNull TextInputLayout emailTextbox,
      @NonNull TextInputEditText employerEditText,
      @NonNull TextInputEditText employerPostcodeEditText,
      @NonNull TextInputLayout employerPostcodeTextbox, @NonNull TextInputLayout employerTextbox,
      @NonNull TextView externalTicketPrivacy, @NonNull TextInputEditText jobRoleEditText,
      @NonNull TextInputLayout jobRoleTextbox,
      @NonNull IncludedLoadingProgressBarBinding loadingProgressBar,
      @NonNull NestedScrollView scrollView, @NonNull MaterialButton sendButton,
      @NonNull TextView textFooter, @NonNull Toolbar toolbar,
      @NonNull TextInputEditText valueEditText, @NonNull TextInputLayout valueTextbox) {
    this.rootView = rootView;
    this.cardNumberEditText = cardNumberEditText;
    this.cardNumberTextbox = cardNumberTextbox;
    this.containerLayout = containerLayout;
    this.containerView = containerView;
    this.emailEditText = emailEditText;
    this.emailTextbox = emailTextbox;
    this.employerEditText = employerEditText;
    this.employerPostcodeEditText = employerPostcodeEditText;
    this.employerPostcodeTextbox = employerPostcodeTextbox;
    this.employerTextbox = employerTextbox;
    this.externalTicketPrivacy = externalTicketPrivacy;
    this.jobRoleEditText = jobRoleEditText;
    this.jobRoleTextbox = jobRoleTextbox;
    this.loadingProgressBar = loadingProgressBar;
    this.scrollView = scrollView;
    this.sendButton = sendButton;
    this.textFooter = textFooter;
    this.toolbar = toolbar;
    this.valueEditText = valueEditText;
    this.valueTextbox = valueTextbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller attaches it.
   */
  @NonNull
  public static ActivityCreateTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater.inflate returns the parent instead of the inflated root when attaching, so
    // false is always passed to keep root pointing at the layout's own root for bind; the parent,
    // if given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_create_ticket, parent, false);
    // With attachToParent true and a null parent, addView is called on null and throws
    // NullPointerException, so a parent is required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateTicketBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    // Each lookup writes its id into id before searching, so after a break id names the first
    // missing view; lookups run in this fixed order, so if both email_textbox and send_button were
    // absent only email_textbox would be reported.
    missingId: {
      id = R.id.card_number_editText;
      // findChildViewById searches the root's descendants for the id and returns null when none
      // matches; the assignment casts without checking the class first, so a view of another type
      // under this id throws ClassCastException here instead of taking the missing path.
      TextInputEditText cardNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberEditText == null) {
        break missingId;
      }

      id = R.id.card_number_textbox;
      TextInputLayout cardNumberTextbox = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberTextbox == null) {
        break missingId;
      }

      // Not looked up by id: the root itself is cast to ConstraintLayout, so a root of any other
      // type throws ClassCastException here, before the lookups that follow.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.container_view;
      ConstraintLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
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

      id = R.id.external_ticket_privacy;
      TextView externalTicketPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (externalTicketPrivacy == null) {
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

      id = R.id.loading_progress_bar;
      // Fetched as a plain View because only the nested binding created from it is stored.
      View loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }
      // If the nested bind throws, the exception leaves this method from this line, before any of
      // the views below are checked.
      IncludedLoadingProgressBarBinding binding_loadingProgressBar = IncludedLoadingProgressBarBinding.bind(loadingProgressBar);

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.send_button;
      MaterialButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.text_footer;
      TextView textFooter = ViewBindings.findChildViewById(rootView, id);
      if (textFooter == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      // Reached only when every lookup above found its view; the root is cast again here, giving
      // the same object already held in containerLayout.
      return new ActivityCreateTicketBinding((ConstraintLayout) rootView, cardNumberEditText,
          cardNumberTextbox, containerLayout, containerView, emailEditText, emailTextbox,
          employerEditText, employerPostcodeEditText, employerPostcodeTextbox, employerTextbox,
          externalTicketPrivacy, jobRoleEditText, jobRoleTextbox, binding_loadingProgressBar,
          scrollView, sendButton, textFooter, toolbar, valueEditText, valueTextbox);
    }
    // getResourceName turns the numeric id into its full resource name in the form
    // package:type/entry, so a failed send_button lookup yields a message ending in
    // id/send_button.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, is what lets bind keep its NonNull return
    // contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
