/*
 * Holds typed references to the maintenance mode screen: a logo and an image, three text views, a
 * sign-up button, a text container and the included FAQ section. The inflate overloads build the
 * tree from R.layout.activity_maintenance_mode and hand its root to bind. bind checks eight IDs in
 * order, wraps the FAQ view in IncludedMaintenanceFaqBinding and passes all of them to the private
 * constructor. A missing ID stops the lookups and raises a NullPointerException carrying that ID's
 * resource name, and a root that is not a ConstraintLayout fails the final cast.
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

public final class ActivityMaintenanceModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding over the included FAQ view, the same type the login screen binding uses for its
   * faq_container.
   */
  @NonNull
  public final IncludedMaintenanceFaqBinding faqContainer;

  @NonNull
  public final ImageView loginLogo;

  @NonNull
  public final TextView maintenanceModeHeading;

  @NonNull
  public final ImageView maintenanceModeImage;

  @NonNull
  public final TextView maintenanceModeNotAMemberText;

  @NonNull
  public final TextView maintenanceModeText;

  @NonNull
  public final MaterialButton signUpButton;

  @NonNull
  public final ConstraintLayout textContainer;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been found.
   */
  private ActivityMaintenanceModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludedMaintenanceFaqBinding faqContainer, @NonNull ImageView loginLogo,
      @NonNull TextView maintenanceModeHeading, @NonNull ImageView maintenanceModeImage,
      @NonNull TextView maintenanceModeNotAMemberText, @NonNull TextView maintenanceModeText,
      @NonNull MaterialButton signUpButton, @NonNull ConstraintLayout textContainer) {
    this.rootView = rootView;
    this.faqContainer = faqContainer;
    this.loginLogo = loginLogo;
    this.maintenanceModeHeading = maintenanceModeHeading;
    this.maintenanceModeImage = maintenanceModeImage;
    this.maintenanceModeNotAMemberText = maintenanceModeNotAMemberText;
    this.maintenanceModeText = maintenanceModeText;
    this.signUpButton = signUpButton;
    this.textContainer = textContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaintenanceModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation; attaching happens through
   * addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityMaintenanceModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_maintenance_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaintenanceModeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID, which is then reported.
    int id;
    missingId: {
      // faq_container is checked first, so if it is absent the message names it, even when other
      // IDs are also missing.
      id = R.id.faq_container;
      View faqContainer = ViewBindings.findChildViewById(rootView, id);
      if (faqContainer == null) {
        break missingId;
      }
      // Wrapped as soon as it is found, so the nested binding is built even if a later lookup then
      // fails and the method throws.
      IncludedMaintenanceFaqBinding binding_faqContainer = IncludedMaintenanceFaqBinding.bind(faqContainer);

      id = R.id.login_logo;
      ImageView loginLogo = ViewBindings.findChildViewById(rootView, id);
      if (loginLogo == null) {
        break missingId;
      }

      id = R.id.maintenance_mode_heading;
      TextView maintenanceModeHeading = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceModeHeading == null) {
        break missingId;
      }

      id = R.id.maintenance_mode_image;
      ImageView maintenanceModeImage = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceModeImage == null) {
        break missingId;
      }

      id = R.id.maintenance_mode_not_a_member_text;
      TextView maintenanceModeNotAMemberText = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceModeNotAMemberText == null) {
        break missingId;
      }

      id = R.id.maintenance_mode_text;
      TextView maintenanceModeText = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceModeText == null) {
        break missingId;
      }

      id = R.id.sign_up_button;
      MaterialButton signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.text_container;
      ConstraintLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      // The root is cast only after all eight views are found, so a wrong root type surfaces as
      // ClassCastException, not as a missing-view error.
      return new ActivityMaintenanceModeBinding((ConstraintLayout) rootView, binding_faqContainer,
          loginLogo, maintenanceModeHeading, maintenanceModeImage, maintenanceModeNotAMemberText,
          maintenanceModeText, signUpButton, textContainer);
    }
    // The numeric ID left in id is turned into its resource name, so the message says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
