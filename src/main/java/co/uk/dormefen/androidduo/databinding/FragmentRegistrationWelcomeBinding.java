/*
 * Wraps the welcome registration layout. Its root ConstraintLayout holds three numbered
 * containers, three numbered images and three numbered title texts, plus a content container, a
 * heading text view and a next button. Field names follow the resource ids: container1 comes from
 * R.id.container1 and textTitle2 from R.id.text_title2. bind resolves all twelve children in that
 * fixed order before building the binding. Inflation follows the same path as the other
 * registration bindings: inflate, an optional addView, then bind.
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

public final class FragmentRegistrationWelcomeBinding implements ViewBinding {
  /**
   * Private root, exposed via getRoot. Its type comes from the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container1;

  @NonNull
  public final ConstraintLayout container2;

  @NonNull
  public final ConstraintLayout container3;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final TextView textTitle1;

  @NonNull
  public final TextView textTitle2;

  @NonNull
  public final TextView textTitle3;

  @NonNull
  public final ConstraintLayout welcomeContentContainer;

  @NonNull
  public final TextView whyRegisterTitle;

  /**
   * Private; bind calls it only after all twelve lookups return views, so every field is non-null.
   */
  private FragmentRegistrationWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container1, @NonNull ConstraintLayout container2,
      @NonNull ConstraintLayout container3, @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull ImageView image3, @NonNull MaterialButton nextButton, @NonNull TextView textTitle1,
      @NonNull TextView textTitle2, @NonNull TextView textTitle3,
      @NonNull ConstraintLayout welcomeContentContainer, @NonNull TextView whyRegisterTitle) {
    this.rootView = rootView;
    this.container1 = container1;
    this.container2 = container2;
    this.container3 = container3;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.nextButton = nextButton;
    this.textTitle1 = textTitle1;
    this.textTitle2 = textTitle2;
    this.textTitle3 = textTitle3;
    this.welcomeContentContainer = welcomeContentContainer;
    this.whyRegisterTitle = whyRegisterTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no container: no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent to the inflater sizes the root for that container. Passing false means
    // only the explicit addView below can attach it.
    View root = inflater.inflate(R.layout.fragment_registration_welcome, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationWelcomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every step writes id before its lookup, so a break leaves id holding the first missing view.
    // If image2 is absent, the three containers and image1 are found, id becomes R.id.image2, and
    // the seven later views are skipped. The lookup order therefore decides which missing view is
    // reported when several are missing.
    missingId: {
      id = R.id.container1;
      ConstraintLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.container2;
      ConstraintLayout container2 = ViewBindings.findChildViewById(rootView, id);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.container3;
      ConstraintLayout container3 = ViewBindings.findChildViewById(rootView, id);
      if (container3 == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.text_title1;
      TextView textTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (textTitle1 == null) {
        break missingId;
      }

      id = R.id.text_title2;
      TextView textTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (textTitle2 == null) {
        break missingId;
      }

      id = R.id.text_title3;
      TextView textTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (textTitle3 == null) {
        break missingId;
      }

      id = R.id.welcome_content_container;
      ConstraintLayout welcomeContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (welcomeContentContainer == null) {
        break missingId;
      }

      id = R.id.why_register_title;
      TextView whyRegisterTitle = ViewBindings.findChildViewById(rootView, id);
      if (whyRegisterTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which differs from the field names'
      // grouping only in that rootView comes first.
      return new FragmentRegistrationWelcomeBinding((ConstraintLayout) rootView, container1,
          container2, container3, image1, image2, image3, nextButton, textTitle1, textTitle2,
          textTitle3, welcomeContentContainer, whyRegisterTitle);
    }
    // Converts the failing numeric id into its resource name, so the exception names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
