/*
 * Holds typed references to the views of the login screen layout, so callers can reach them
 * without doing their own ID lookups. Both inflate overloads build the tree from
 * R.layout.activity_login_screen and pass its root to bind. bind looks up twenty-one child IDs in
 * a fixed order, wraps three included sections in their own binding classes and hands everything
 * to the private constructor. If any ID is absent, bind throws a NullPointerException naming the
 * first one missing, so an instance exists only when every field is filled. The root must be a
 * ConstraintLayout, because bind casts it to one.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ActivityLoginScreenBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it already typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addBusinessContainer;

  @NonNull
  public final ImageView blogChevron;

  @NonNull
  public final ImageView blogIcon;

  @NonNull
  public final TextView blogPostButton;

  @NonNull
  public final MaterialCardView blogPostContainer;

  /**
   * Holds a binding object built from the view found at faq_container, not the view itself, so the
   * included section's children are reached through that binding.
   */
  @NonNull
  public final IncludedMaintenanceFaqBinding faqContainer;

  @NonNull
  public final MaterialButton forgotPasswordButton;

  @NonNull
  public final MaterialCardView forgotPasswordButtonCard;

  @NonNull
  public final MaterialButton gotBusinessButton;

  @NonNull
  public final ConstraintLayout helpAndBusinessContainer;

  /**
   * Like faqContainer, this is a binding that wraps the included view found at
   * loading_progress_bar rather than a View.
   */
  @NonNull
  public final ProgressBarCardBinding loadingProgressBar;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final ConstraintLayout loginContainer;

  @NonNull
  public final MaterialButton loginHelpButton;

  @NonNull
  public final ImageView loginWelcomeText;

  /**
   * Another wrapped include, built from the view at maintenance_mode_registration.
   */
  @NonNull
  public final IncludedMaintenanceRegistrationBinding maintenanceModeRegistration;

  @NonNull
  public final ConstraintLayout registerAndMaintenanceContainer;

  @NonNull
  public final ConstraintLayout registerHereContainer;

  @NonNull
  public final MaterialButton registrationButtonCard;

  @NonNull
  public final ImageView resumeBiometricsButton;

  @NonNull
  public final MaterialCardView resumeBiometricsButtonCard;

  private ActivityLoginScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addBusinessContainer, @NonNull ImageView blogChevron,
      @NonNull ImageView blogIcon, @NonNull TextView blogPostButton,
      @NonNull MaterialCardView blogPostContainer,
      @NonNull IncludedMaintenanceFaqBinding faqContainer,
      @NonNull MaterialButton forgotPasswordButton,
      @NonNull MaterialCardView forgotPasswordButtonCard,
      @NonNull MaterialButton gotBusinessButton,
      @NonNull ConstraintLayout helpAndBusinessContainer,
      @NonNull ProgressBarCardBinding loadingProgressBar, @NonNull MaterialButton loginButton,
      @NonNull ConstraintLayout loginContainer, @NonNull MaterialButton loginHelpButton,
      @NonNull ImageView loginWelcomeText,
      @NonNull IncludedMaintenanceRegistrationBinding maintenanceModeRegistration,
      @NonNull ConstraintLayout registerAndMaintenanceContainer,
      @NonNull ConstraintLayout registerHereContainer,
      @NonNull MaterialButton registrationButtonCard,
      @NonNull ImageView resumeBiometricsButton,
      @NonNull MaterialCardView resumeBiometricsButtonCard) {
    this.rootView = rootView;
    this.addBusinessContainer = addBusinessContainer;
    this.blogChevron = blogChevron;
    this.blogIcon = blogIcon;
    this.blogPostButton = blogPostButton;
    this.blogPostContainer = blogPostContainer;
    this.faqContainer = faqContainer;
    this.forgotPasswordButton = forgotPasswordButton;
    this.forgotPasswordButtonCard = forgotPasswordButtonCard;
    this.gotBusinessButton = gotBusinessButton;
    this.helpAndBusinessContainer = helpAndBusinessContainer;
    this.loadingProgressBar = loadingProgressBar;
    this.loginButton = loginButton;
    this.loginContainer = loginContainer;
    this.loginHelpButton = loginHelpButton;
    this.loginWelcomeText = loginWelcomeText;
    this.maintenanceModeRegistration = maintenanceModeRegistration;
    this.registerAndMaintenanceContainer = registerAndMaintenanceContainer;
    this.registerHereContainer = registerHereContainer;
    this.registrationButtonCard = registrationButtonCard;
    this.resumeBiometricsButton = resumeBiometricsButton;
    this.resumeBiometricsButtonCard = resumeBiometricsButtonCard;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, the type that bind cast the root
   * to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; the caller must place getRoot() into the hierarchy itself.
   */
  @NonNull
  public static ActivityLoginScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to inflate with attach set to false, so it only supplies layout parameters;
   * attaching is done separately by addView. When attachToParent is true, parent must not be null,
   * since addView is called on it.
   */
  @NonNull
  public static ActivityLoginScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_screen, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind throws for a missing view, the root stays
      // attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates nothing itself, so it also works on a tree inflated some other way, as long as every
   * ID is present under rootView and rootView is a ConstraintLayout.
   */
  @NonNull
  public static ActivityLoginScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID, which is then reported.
    int id;
    missingId: {
      // IDs are checked in field order, and each is written to id before its lookup, so after a
      // break id holds the ID that failed. For example, if add_business_container and blog_chevron
      // are found but blog_icon is not, the block exits with id set to R.id.blog_icon, and no
      // later ID is checked.
      id = R.id.add_business_container;
      ConstraintLayout addBusinessContainer = ViewBindings.findChildViewById(rootView, id);
      if (addBusinessContainer == null) {
        break missingId;
      }

      id = R.id.blog_chevron;
      ImageView blogChevron = ViewBindings.findChildViewById(rootView, id);
      if (blogChevron == null) {
        break missingId;
      }

      id = R.id.blog_icon;
      ImageView blogIcon = ViewBindings.findChildViewById(rootView, id);
      if (blogIcon == null) {
        break missingId;
      }

      id = R.id.blog_post_button;
      TextView blogPostButton = ViewBindings.findChildViewById(rootView, id);
      if (blogPostButton == null) {
        break missingId;
      }

      id = R.id.blog_post_container;
      MaterialCardView blogPostContainer = ViewBindings.findChildViewById(rootView, id);
      if (blogPostContainer == null) {
        break missingId;
      }

      id = R.id.faq_container;
      // Looked up as a plain View, because the next step wraps the included layout in its own
      // binding.
      View faqContainer = ViewBindings.findChildViewById(rootView, id);
      if (faqContainer == null) {
        break missingId;
      }
      // Wrapping happens right after the null check, so the nested bind only ever receives a
      // non-null view, and it runs even if a later lookup fails.
      IncludedMaintenanceFaqBinding binding_faqContainer = IncludedMaintenanceFaqBinding.bind(faqContainer);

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

      id = R.id.help_and_business_container;
      ConstraintLayout helpAndBusinessContainer = ViewBindings.findChildViewById(rootView, id);
      if (helpAndBusinessContainer == null) {
        break missingId;
      }

      id = R.id.loading_progress_bar;
      View loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }
      ProgressBarCardBinding binding_loadingProgressBar = ProgressBarCardBinding.bind(loadingProgressBar);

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
      IncludedMaintenanceRegistrationBinding binding_maintenanceModeRegistration = IncludedMaintenanceRegistrationBinding.bind(maintenanceModeRegistration);

      id = R.id.register_and_maintenance_container;
      ConstraintLayout registerAndMaintenanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (registerAndMaintenanceContainer == null) {
        break missingId;
      }

      id = R.id.register_here_container;
      ConstraintLayout registerHereContainer = ViewBindings.findChildViewById(rootView, id);
      if (registerHereContainer == null) {
        break missingId;
      }

      id = R.id.registration_button_card;
      MaterialButton registrationButtonCard = ViewBindings.findChildViewById(rootView, id);
      if (registrationButtonCard == null) {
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

      // Reached only when all twenty-one lookups succeed. The root's type is checked only here,
      // after the child lookups, and the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ActivityLoginScreenBinding((ConstraintLayout) rootView, addBusinessContainer,
          blogChevron, blogIcon, blogPostButton, blogPostContainer, binding_faqContainer,
          forgotPasswordButton, forgotPasswordButtonCard, gotBusinessButton,
          helpAndBusinessContainer, binding_loadingProgressBar, loginButton, loginContainer,
          loginHelpButton, loginWelcomeText, binding_maintenanceModeRegistration,
          registerAndMaintenanceContainer, registerHereContainer, registrationButtonCard,
          resumeBiometricsButton, resumeBiometricsButtonCard);
    }
    // Resources.getResourceName turns the numeric ID into its package:type/entry name so the
    // message is readable. Only the first missing ID is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
