/*
 * Binds the terms-and-consent registration layout. Its root ConstraintLayout holds three
 * SwitchMaterial toggles, each paired with a text view, intro titles and texts for the terms and
 * consent sections, a next button, and an included loading progress bar exposed as its own nested
 * binding. Inflating always ends in bind, which checks twelve children in order and stops at the
 * first missing id. The nested progress-bar binding is created inside bind from the view found
 * under the include's id, so the outer and inner bindings share one view tree.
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
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class FragmentRegistrationTandcBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot. bind casts the inflated root to ConstraintLayout, so
   * another root type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView consentIntroText;

  @NonNull
  public final TextView consentIntroTitle;

  @NonNull
  public final SwitchMaterial emailNewsletterConsentSwitch;

  @NonNull
  public final TextView emailNewsletterConsentText;

  /**
   * Typed as a binding rather than a view, so callers reach the progress bar's own children
   * through this object.
   */
  @NonNull
  public final IncludedLoadingProgressBarBinding loadingProgressBar;

  @NonNull
  public final SwitchMaterial mobileSmsConsentSwitch;

  @NonNull
  public final TextView mobileSmsConsentText;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final SwitchMaterial tandcAgreeSwitch;

  @NonNull
  public final TextView tandcAgreeTextbox;

  @NonNull
  public final TextView termsIntroText;

  @NonNull
  public final TextView termsIntroTitle;

  /**
   * Private; bind calls it only once all twelve children have been resolved, so none is null.
   */
  private FragmentRegistrationTandcBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView consentIntroText, @NonNull TextView consentIntroTitle,
      @NonNull SwitchMaterial emailNewsletterConsentSwitch,
      @NonNull TextView emailNewsletterConsentText,
      @NonNull IncludedLoadingProgressBarBinding loadingProgressBar,
      @NonNull SwitchMaterial mobileSmsConsentSwitch, @NonNull TextView mobileSmsConsentText,
      @NonNull MaterialButton nextButton, @NonNull SwitchMaterial tandcAgreeSwitch,
      @NonNull TextView tandcAgreeTextbox, @NonNull TextView termsIntroText,
      @NonNull TextView termsIntroTitle) {
    this.rootView = rootView;
    this.consentIntroText = consentIntroText;
    this.consentIntroTitle = consentIntroTitle;
    this.emailNewsletterConsentSwitch = emailNewsletterConsentSwitch;
    this.emailNewsletterConsentText = emailNewsletterConsentText;
    this.loadingProgressBar = loadingProgressBar;
    this.mobileSmsConsentSwitch = mobileSmsConsentSwitch;
    this.mobileSmsConsentText = mobileSmsConsentText;
    this.nextButton = nextButton;
    this.tandcAgreeSwitch = tandcAgreeSwitch;
    this.tandcAgreeTextbox = tandcAgreeTextbox;
    this.termsIntroText = termsIntroText;
    this.termsIntroTitle = termsIntroTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationTandcBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationTandcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root layout params for that container. The false argument keeps
    // the inflater from attaching it; attaching happens only below.
    View root = inflater.inflate(R.layout.fragment_registration_tandc, parent, false);
    // A true flag with a null parent would call addView on null, so true needs a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationTandcBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned before every lookup, so when a break leaves the block, id holds the failing
    // view's id. For example, if loading_progress_bar is absent, the first four lookups succeed,
    // id is R.id.loading_progress_bar, and the remaining seven views and the nested bind are
    // skipped.
    missingId: {
      id = R.id.consent_intro_text;
      TextView consentIntroText = ViewBindings.findChildViewById(rootView, id);
      if (consentIntroText == null) {
        break missingId;
      }

      id = R.id.consent_intro_title;
      TextView consentIntroTitle = ViewBindings.findChildViewById(rootView, id);
      if (consentIntroTitle == null) {
        break missingId;
      }

      id = R.id.email_newsletter_consent_switch;
      SwitchMaterial emailNewsletterConsentSwitch = ViewBindings.findChildViewById(rootView, id);
      if (emailNewsletterConsentSwitch == null) {
        break missingId;
      }

      id = R.id.email_newsletter_consent_text;
      TextView emailNewsletterConsentText = ViewBindings.findChildViewById(rootView, id);
      if (emailNewsletterConsentText == null) {
        break missingId;
      }

      id = R.id.loading_progress_bar;
      // Looked up as a plain View, because at this level only the include's root id is known. The
      // nested bind below resolves its inner views.
      View loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null. It has no
      // break check of its own, so anything it throws passes out of this method unchanged rather
      // than through the missing-id message below.
      IncludedLoadingProgressBarBinding binding_loadingProgressBar = IncludedLoadingProgressBarBinding.bind(loadingProgressBar);

      id = R.id.mobile_sms_consent_switch;
      SwitchMaterial mobileSmsConsentSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mobileSmsConsentSwitch == null) {
        break missingId;
      }

      id = R.id.mobile_sms_consent_text;
      TextView mobileSmsConsentText = ViewBindings.findChildViewById(rootView, id);
      if (mobileSmsConsentText == null) {
        break missingId;
      }

      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.tandc_agree_switch;
      SwitchMaterial tandcAgreeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tandcAgreeSwitch == null) {
        break missingId;
      }

      id = R.id.tandc_agree_textbox;
      TextView tandcAgreeTextbox = ViewBindings.findChildViewById(rootView, id);
      if (tandcAgreeTextbox == null) {
        break missingId;
      }

      id = R.id.terms_intro_text;
      TextView termsIntroText = ViewBindings.findChildViewById(rootView, id);
      if (termsIntroText == null) {
        break missingId;
      }

      id = R.id.terms_intro_title;
      TextView termsIntroTitle = ViewBindings.findChildViewById(rootView, id);
      if (termsIntroTitle == null) {
        break missingId;
      }

      // The nested binding object is stored, not the raw include view that was found under
      // loading_progress_bar.
      return new FragmentRegistrationTandcBinding((ConstraintLayout) rootView, consentIntroText,
          consentIntroTitle, emailNewsletterConsentSwitch, emailNewsletterConsentText,
          binding_loadingProgressBar, mobileSmsConsentSwitch, mobileSmsConsentText, nextButton,
          tandcAgreeSwitch, tandcAgreeTextbox, termsIntroText, termsIntroTitle);
    }
    // getResourceName gives the readable name of the id that broke the block, used in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
