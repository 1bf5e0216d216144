/*
 * Gives typed access to every view a screen needs from the activity_legacy_login_screen_small
 * layout, so callers never look views up by id themselves. A caller gets an instance from inflate,
 * which builds the view tree and hands it to bind, or from bind on a tree that is already
 * inflated. bind looks up each required child by id, wraps the two included sub-layouts in their
 * own binding classes, and passes everything to the private constructor. bind only reaches the
 * constructor after every lookup has returned a view, so each field of a returned instance points
 * into the tree. The object holds no other state.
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

/**
 * All fields are final and set once in the constructor, so an instance stays tied to the one view
 * tree it was built from; binding another tree needs a new call to bind.
 */
public final class ActivityLegacyLoginScreenSmallBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind fills it by casting the view it was given
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView addBusinessContainer;

  @NonNull
  public final MaterialButton forgotPasswordButton;

  @NonNull
  public final MaterialCardView forgotPasswordButtonCard;

  @NonNull
  public final MaterialButton gotBusinessButton;

  @NonNull
  public final ImageView iconWifi;

  /**
   * Holds a nested binding for the child with id loading_progress_bar, not that view itself; its
   * inner views are reached through the nested binding.
   */
  @NonNull
  public final ProgressBarCardBinding loadingProgressBar;

  /**
   * Also a nested binding, built from the child with id loading_spinner by
   * IncludedLoadingProgressBarBinding.bind.
   */
  @NonNull
  public final IncludedLoadingProgressBarBinding loadingSpinner;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final ConstraintLayout loginContainer;

  /**
   * Declared as a plain View, so only View methods can be used on it without a cast.
   */
  @NonNull
  public final View loginContainerToLogoSpace;

  @NonNull
  public final MaterialButton loginHelpButton;

  @NonNull
  public final ImageView loginWelcomeText;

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

  /**
   * Private, so bind is the only way to create an instance, and every argument it receives has
   * already passed bind's null check.
   */
  private ActivityLegacyLoginScreenSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView addBusinessContainer, @NonNull MaterialButton forgotPasswordButton,
      @NonNull MaterialCardView forgotPasswordButtonCard, @NonNull MaterialButton gotBusinessButton,
      @NonNull ImageView iconWifi, @NonNull ProgressBarCardBinding loadingProgressBar,
      @NonNull IncludedLoadingProgressBarBinding loadingSpinner,
      @NonNull MaterialButton loginButton, @NonNull ConstraintLayout loginContainer,
      @NonNull View loginContainerToLogoSpace, @NonNull MaterialButton loginHelpButton,
      @NonNull ImageView loginWelcomeText, @NonNull TextInputEditText passwordEditText,
      @NonNull TextInputLayout passwordTextbox,
      @NonNull ConstraintLayout registerHereContainer,
      @NonNull MaterialButton registrationButton,
      @NonNull MaterialCardView registrationButtonCard, @NonNull Switch rememberMeSwitch,
      @NonNull ImageView resumeBiometricsButton,
      @NonNull MaterialCardView resumeBiometricsButtonCard, @NonNull TextView textWifi,
      @NonNull TextInputEditText usernameEditText, @NonNull TextInputLayout usernameTextbox) {
    this.rootView = rootView;
    this.addBusinessContainer = addBusinessContainer;
    this.forgotPasswordButton = forgotPasswordButton;
    this.forgotPasswordButtonCard = forgotPasswordButtonCard;
    this.gotBusinessButton = gotBusinessButton;
    this.iconWifi = iconWifi;
    this.loadingProgressBar = loadingProgressBar;
    this.loadingSpinner = loadingSpinner;
    this.loginButton = loginButton;
    this.loginContainer = loginContainer;
    this.loginContainerToLogoSpace = loginContainerToLogoSpace;
    this.loginHelpButton = loginHelpButton;
    this.loginWelcomeText = loginWelcomeText;
    this.passwordEditText = passwordEditText;
    this.passwordTextbox = passwordTextbox;
    this.registerHereContainer = registerHereContainer;
    this.registrationButton = registrationButton;
    this.registrationButtonCard = registrationButtonCard;
    this.rememberMeSwitch = rememberMeSwitch;
    this.resumeBiometricsButton = resumeBiometricsButton;
    this.resumeBiometricsButtonCard = resumeBiometricsButtonCard;
    this.textWifi = textWifi;
    this.usernameEditText = usernameEditText;
    this.usernameTextbox = usernameTextbox;
  }

  /**
   * Returns the same root view that bind received, which is the ancestor of every view held in the
   * fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not resolved against any
   * container and the result is not attached; the caller adds getRoot() wherever it is needed.
   */
  @NonNull
  public static ActivityLegacyLoginScreenSmallBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLegacyLoginScreenSmallBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent while
    // leaving the attach to the next step; if attachToParent is true and parent is null,
    // parent.addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_legacy_login_screen_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so when a required view is missing the root has already been
    // added to parent before the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityLegacyLoginScreenSmallBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id of the view that
    // was not found. Only the first missing view in this order is reported, even if later ones are
    // also absent.
    missingId: {
      id = R.id.add_business_container;
      // findChildViewById returns the match as the declared variable type; if the layout puts
      // another widget class under this id, the assignment fails with a ClassCastException instead
      // of the missing-view error.
      MaterialCardView addBusinessContainer = ViewBindings.findChildViewById(rootView, id);
      if (addBusinessContainer == null) {
        break missingId;
      }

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

      id = R.id.got_business_button;
      MaterialButton gotBusinessButton = ViewBindings.findChildViewById(rootView, id);
      if (gotBusinessButton == null) {
        break missingId;
      }

      id = R.id.icon_wifi;
      ImageView iconWifi = ViewBindings.findChildViewById(rootView, id);
      if (iconWifi == null) {
        break missingId;
      }

      id = R.id.loading_progress_bar;
      // Found as a plain View because it is the root of an included layout. The next line hands it
      // to ProgressBarCardBinding.bind, so that nested bind runs between this class's own lookups.
      View loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }
      ProgressBarCardBinding binding_loadingProgressBar = ProgressBarCardBinding.bind(loadingProgressBar);

      id = R.id.loading_spinner;
      View loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }
      // Same pattern as loading_progress_bar: the included root is found first, and the nested
      // binding is built only after the null check.
      IncludedLoadingProgressBarBinding binding_loadingSpinner = IncludedLoadingProgressBarBinding.bind(loadingSpinner);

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

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // fails here with a ClassCastException, and only after all lookups have succeeded.
      return new ActivityLegacyLoginScreenSmallBinding((ConstraintLayout) rootView,
          addBusinessContainer, forgotPasswordButton, forgotPasswordButtonCard, gotBusinessButton,
          iconWifi, binding_loadingProgressBar, binding_loadingSpinner, loginButton, loginContainer,
          loginContainerToLogoSpace, loginHelpButton, loginWelcomeText, passwordEditText,
          passwordTextbox, registerHereContainer, registrationButton, registrationButtonCard,
          rememberMeSwitch, resumeBiometricsButton, resumeBiometricsButtonCard, textWifi,
          usernameEditText, usernameTextbox);
    }
    // getResourceName turns the saved int back into its full name. For example, a missing password
    // field gives co.uk.dormefen.androidduo:id/password_editText, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException even though nothing was dereferenced; the message is the
    // only place the missing id appears.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
