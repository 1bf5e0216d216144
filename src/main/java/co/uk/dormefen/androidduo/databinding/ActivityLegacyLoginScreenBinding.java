/*
 * Binds the activity_legacy_login_screen layout to typed fields: the username and password inputs,
 * remember-me switch, login, help, registration and biometrics buttons with their cards, wifi
 * indicator, and three included sub-layouts wrapped in their own bindings. The inflate methods
 * inflate the layout and hand its root to bind. bind checks the required children in a fixed order
 * and throws on the first one it cannot find. Four views are optional. bind looks them up without
 * checking them, so their fields may be null, while every other field is guaranteed non-null once
 * construction succeeds.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityLegacyLoginScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @Nullable
  public final View addBusinessContainer;

  /**
   * Holds a nested binding for an included layout rather than a plain view, so its children are
   * reached through this object.
   */
  @NonNull
  public final IncludedMaintenanceFaqBinding faqContainer;

  @NonNull
  public final MaterialButton forgotPasswordButton;

  @NonNull
  public final MaterialCardView forgotPasswordButtonCard;

  @Nullable
  public final MaterialButton gotBusinessButton;

  @Nullable
  public final MaterialCardView gotBusinessButtonCard;

  @NonNull
  public final ImageView iconWifi;

  /**
   * A binding, not a view: the included card's children are reached through it, and the included
   * root is what was found by ID.
   */
  @NonNull
  public final ProgressBarCardBinding loadingProgressBar;

  @NonNull
  public final IncludedLoadingProgressBarBinding loadingSpinner;

  @NonNull
  public final MaterialButton loginButton;

  /**
   * A second ConstraintLayout inside the root, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout loginContainer;

  @NonNull
  public final View loginContainerToLogoSpace;

  @NonNull
  public final MaterialButton loginHelpButton;

  @NonNull
  public final ImageView loginWelcomeText;

  @NonNull
  public final IncludedMaintenanceRegistrationBinding maintenanceModeRegistration;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordTextbox;

  @NonNull
  public final ConstraintLayout registerHereContainer;

  @NonNull
  public final MaterialButton registrationButton;

  @NonNull
  public final MaterialCardView registrationButtonCard;

  @Nullable
  public final TextView registrationText;

  @NonNull
  public final Switch rememberMeSwitch;

  @NonNull
  public final ImageView resumeBiometricsButton;

  @NonNull
  public final MaterialCardView resumeBiometricsButtonCard;

  @NonNull
  public final TextView textWifi;

  @NonNull
  public final TextInputEditText usernameEditText;

  @NonNull
  public final TextInputLayout usernameTextbox;

  private ActivityLegacyLoginScreenBinding(@NonNull ConstraintLayout rootView,
      @Nullable View addBusinessContainer,
      @NonNull IncludedMaintenanceFaqBinding faqContainer,
      @NonNull MaterialButton forgotPasswordButton,
      @NonNull MaterialCardView forgotPasswordButtonCard,
      @Nullable MaterialButton gotBusinessButton,
      @Nullable MaterialCardView gotBusinessButtonCard,
      @NonNull ImageView iconWifi,
      @NonNull ProgressBarCardBinding loadingProgressBar,
      @NonNull IncludedLoadingProgressBarBinding loadingSpinner,
      @NonNull MaterialButton loginButton,
      @NonNull ConstraintLayout loginContainer,
      @NonNull View loginContainerToLogoSpace,
      @NonNull MaterialButton loginHelpButton,
      @NonNull ImageView loginWelcomeText,
      @NonNull IncludedMaintenanceRegistrationBinding maintenanceModeRegistration,
      @NonNull TextInputEditText passwordEditText,
      @NonNull TextInputLayout passwordTextbox,
      @NonNull ConstraintLayout registerHereContainer,
      @NonNull MaterialButton registrationButton,
      @NonNull MaterialCardView registrationButtonCard,
      @Nullable TextView registrationText,
      @NonNull Switch rememberMeSwitch,
      @NonNull ImageView resumeBiometricsButton,
      @NonNull MaterialCardView resumeBiometricsButtonCard,
      @NonNull TextView textWifi,
      @NonNull TextInputEditText usernameEditText,
      @NonNull TextInputLayout usernameTextbox) {
    this.rootView = rootView;
    this.addBusinessContainer = addBusinessContainer;
    this.faqContainer = faqContainer;
    this.forgotPasswordButton = forgotPasswordButton;
    this.forgotPasswordButtonCard = forgotPasswordButtonCard;
    this.gotBusinessButton = gotBusinessButton;
    this.gotBusinessButtonCard = gotBusinessButtonCard;
    this.iconWifi = iconWifi;
    this.loadingProgressBar = loadingProgressBar;
    this.loadingSpinner = loadingSpinner;
    this.loginButton = loginButton;
    this.loginContainer = loginContainer;
    this.loginContainerToLogoSpace = loginContainerToLogoSpace;
    this.loginHelpButton = loginHelpButton;
    this.loginWelcomeText = loginWelcomeText;
    this.maintenanceModeRegistration = maintenanceModeRegistration;
    this.passwordEditText = passwordEditText;
    this.passwordTextbox = passwordTextbox;
    this.registerHereContainer = registerHereContainer;
    this.registrationButton = registrationButton;
    this.registrationButtonCard = registrationButtonCard;
    this.registrationText = registrationText;
    this.rememberMeSwitch = rememberMeSwitch;
    this.resumeBiometricsButton = resumeBiometricsButton;
    this.resumeBiometricsButtonCard = resumeBiometricsButtonCard;
    this.textWifi = textWifi;
    this.usernameEditText = usernameEditText;
    this.usernameTextbox = usernameTextbox;
  }

  /**
   * Returns the layout root that bind received, which callers pass to setContentView or a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLegacyLoginScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLegacyLoginScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false keeps root as the inflated layout while still giving it layout
    // params from parent; attaching happens on the next lines.
    View root = inflater.inflate(R.layout.activity_legacy_login_screen, parent, false);
    // attachToParent true with a null parent throws at addView, so callers must supply a parent in
    // that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLegacyLoginScreenBinding bind(@NonNull View rootView) {
    // Tracks the ID of the latest required lookup so the exception can name the view that was
    // missing.
    int id;
    missingId: {
      // This optional lookup does not assign id, so a miss neither breaks out nor changes which ID
      // an error reports.
      View addBusinessContainer = ViewBindings.findChildViewById(rootView, R.id.add_business_container);
      id = R.id.faq_container;
      // An included layout is found as a plain View and then wrapped by its own binding's bind.
      View faqContainer = ViewBindings.findChildViewById(rootView, id);
      if (faqContainer == null) {
        break missingId;
      }
      // The nested bind runs its own required-view checks and can throw its own exception, in
      // which case the lookups after this point never run.
      IncludedMaintenanceFaqBinding bindingFaqContainer = IncludedMaintenanceFaqBinding.bind(faqContainer);

      id = R.id.forgot_password_button;
      MaterialButton forgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.forgot_password_button_card;
      MaterialCardView forgotPasswordButtonCard = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordButtonCard == null) {
        break missingId;
      }

      // Both optional lookups skip the null check, so either field may end up null while binding
      // still succeeds.
      MaterialButton gotBusinessButton = ViewBindings.findChildViewById(rootView, R.id.got_business_button);
      MaterialCardView gotBusinessButtonCard = ViewBindings.findChildViewById(rootView, R.id.got_business_button_card);
      id = R.id.icon_wifi;
      ImageView iconWifi = ViewBindings.findChildViewById(rootView, id);
      if (iconWifi == null) {
        break missingId;
      }

      id = R.id.loading_progress_bar;
      View loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null.
      ProgressBarCardBinding bindingLoadingProgressBar = ProgressBarCardBinding.bind(loadingProgressBar);

      id = R.id.loading_spinner;
      View loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }
      IncludedLoadingProgressBarBinding bindingLoadingSpinner = IncludedLoadingProgressBarBinding.bind(loadingSpinner);

      id = R.id.login_button;
      MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_container;
      ConstraintLayout loginContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginContainer == null) {
        break missingId;
      }

      id = R.id.login_container_to_logo_space;
      View loginContainerToLogoSpace = ViewBindings.findChildViewById(rootView, id);
      if (loginContainerToLogoSpace == null) {
        break missingId;
      }

      id = R.id.login_help_button;
      MaterialButton loginHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (loginHelpButton == null) {
        break missingId;
      }

      id = R.id.login_welcome_text;
      ImageView loginWelcomeText = ViewBindings.findChildViewById(rootView, id);
      if (loginWelcomeText == null) {
        break missingId;
      }

      id = R.id.maintenance_mode_registration;
      View maintenanceModeRegistration = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceModeRegistration == null) {
        break missingId;
      }
      // As with the other included layouts, a missing child inside it fails here before
      // password_editText is checked.
      IncludedMaintenanceRegistrationBinding bindingMaintenanceModeRegistration = IncludedMaintenanceRegistrationBinding.bind(maintenanceModeRegistration);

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

      id = R.id.register_here_container;
      ConstraintLayout registerHereContainer = ViewBindings.findChildViewById(rootView, id);
      if (registerHereContainer == null) {
        break missingId;
      }

      id = R.id.registration_button;
      MaterialButton registrationButton = ViewBindings.findChildViewById(rootView, id);
      if (registrationButton == null) {
        break missingId;
      }

      id = R.id.registration_button_card;
      MaterialCardView registrationButtonCard = ViewBindings.findChildViewById(rootView, id);
      if (registrationButtonCard == null) {
        break missingId;
      }

      // Optional like add_business_container; a missing registration_text leaves the field null
      // and does not stop binding.
      TextView registrationText = ViewBindings.findChildViewById(rootView, R.id.registration_text);
      id = R.id.remember_me_switch;
      Switch rememberMeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rememberMeSwitch == null) {
        break missingId;
      }

      id = R.id.resume_biometrics_button;
      ImageView resumeBiometricsButton = ViewBindings.findChildViewById(rootView, id);
      if (resumeBiometricsButton == null) {
        break missingId;
      }

      id = R.id.resume_biometrics_button_card;
      MaterialCardView resumeBiometricsButtonCard = ViewBindings.findChildViewById(rootView, id);
      if (resumeBiometricsButtonCard == null) {
        break missingId;
      }

      id = R.id.text_wifi;
      TextView textWifi = ViewBindings.findChildViewById(rootView, id);
      if (textWifi == null) {
        break missingId;
      }

      id = R.id.username_editText;
      TextInputEditText usernameEditText = ViewBindings.findChildViewById(rootView, id);
      if (usernameEditText == null) {
        break missingId;
      }

      id = R.id.username_textbox;
      TextInputLayout usernameTextbox = ViewBindings.findChildViewById(rootView, id);
      if (usernameTextbox == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly; several share a type
      // (loginButton, forgotPasswordButton and loginHelpButton are all MaterialButton), so a swap
      // would still compile but put views in the wrong fields. The root cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityLegacyLoginScreenBinding((ConstraintLayout) rootView, addBusinessContainer,
          bindingFaqContainer, forgotPasswordButton, forgotPasswordButtonCard, gotBusinessButton,
          gotBusinessButtonCard, iconWifi, bindingLoadingProgressBar, bindingLoadingSpinner,
          loginButton, loginContainer, loginContainerToLogoSpace, loginHelpButton, loginWelcomeText,
          bindingMaintenanceModeRegistration, passwordEditText, passwordTextbox,
          registerHereContainer, registrationButton, registrationButtonCard, registrationText,
          rememberMeSwitch, resumeBiometricsButton, resumeBiometricsButtonCard, textWifi,
          usernameEditText, usernameTextbox);
    }
    // The local variable reuses the label's name, which Java allows because labels and variables
    // are separate namespaces. If login_button is absent, for example, the message ends with a
    // name of the form package:id/login_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
