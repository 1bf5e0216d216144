/*
 * Binds the fragment_registration_credentials layout, a ConstraintLayout root with sixteen named
 * descendants. They are two email input layouts with their edit texts, a password input layout and
 * its edit text, an add-email container with its image and text view, a password-policy container,
 * two help layouts, two titles, a next button and an inner NestedScrollView. Either inflate
 * overload produces the view tree and passes its root to bind. bind, which may also be used
 * directly, looks up each descendant by ID and returns a binding only when all sixteen are found.
 * The references are final, so one instance stays tied to the tree it was built from.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances come only from bind, through the private constructor; getRoot returns the same
 * ConstraintLayout that bind received.
 */
public final class FragmentRegistrationCredentialsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addEmailButton;

  @NonNull
  public final ConstraintLayout addEmailContainer;

  @NonNull
  public final ImageView addEmailImage;

  @NonNull
  public final LinearLayout composePasswordNewPolicyContainer;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputEditText emailEditText2;

  @NonNull
  public final TextInputLayout emailTextbox;

  @NonNull
  public final TextInputLayout emailTextbox2;

  @NonNull
  public final RelativeLayout help1;

  @NonNull
  public final RelativeLayout help2;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordTextbox;

  @NonNull
  public final NestedScrollView registrationScrollView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  private FragmentRegistrationCredentialsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addEmailButton, @NonNull ConstraintLayout addEmailContainer,
      @NonNull ImageView addEmailImage, @NonNull LinearLayout composePasswordNewPolicyContainer,
      @NonNull TextInputEditText emailEditText, @NonNull TextInputEditText emailEditText2,
      @NonNull TextInputLayout emailTextbox, @NonNull TextInputLayout emailTextbox2,
      @NonNull RelativeLayout help1, @NonNull RelativeLayout help2,
      @NonNull MaterialButton nextButton, @NonNull TextInputEditText passwordEditText,
      @NonNull TextInputLayout passwordTextbox, @NonNull NestedScrollView registrationScrollView,
      @NonNull TextView title, @NonNull TextView title2) {
    this.rootView = rootView;
    this.addEmailButton = addEmailButton;
    this.addEmailContainer = addEmailContainer;
    this.addEmailImage = addEmailImage;
    this.composePasswordNewPolicyContainer = composePasswordNewPolicyContainer;
    this.emailEditText = emailEditText;
    this.emailEditText2 = emailEditText2;
    this.emailTextbox = emailTextbox;
    this.emailTextbox2 = emailTextbox2;
    this.help1 = help1;
    this.help2 = help2;
    this.nextButton = nextButton;
    this.passwordEditText = passwordEditText;
    this.passwordTextbox = passwordTextbox;
    this.registrationScrollView = registrationScrollView;
    this.title = title;
    this.title2 = title2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationCredentialsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationCredentialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, which therefore returns the inflated root
    // instead of parent; parent is used only to generate layout params. Passing true for
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_registration_credentials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationCredentialsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Sixteen lookups run in the order of the fields, and each sets id first, so whichever lookup
    // breaks out leaves the unresolved ID in id for the message below.
    missingId: {
      id = R.id.add_email_button;
      TextView addEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (addEmailButton == null) {
        break missingId;
      }

      id = R.id.add_email_container;
      ConstraintLayout addEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (addEmailContainer == null) {
        break missingId;
      }

      id = R.id.add_email_image;
      ImageView addEmailImage = ViewBindings.findChildViewById(rootView, id);
      if (addEmailImage == null) {
        break missingId;
      }

      // The policy container is typed as a LinearLayout, so the view with this ID must be one, or
      // the assignment fails with ClassCastException at run time.
      id = R.id.compose_password_new_policy_container;
      LinearLayout composePasswordNewPolicyContainer = ViewBindings.findChildViewById(rootView, id);
      if (composePasswordNewPolicyContainer == null) {
        break missingId;
      }

      // The resource ID keeps its mixed-case form, email_editText, while the field name is fully
      // camel-cased; the lookup goes by the resource ID only.
      id = R.id.email_editText;
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.email_editText2;
      TextInputEditText emailEditText2 = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText2 == null) {
        break missingId;
      }

      id = R.id.email_textbox;
      TextInputLayout emailTextbox = ViewBindings.findChildViewById(rootView, id);
      if (emailTextbox == null) {
        break missingId;
      }

      id = R.id.email_textbox2;
      TextInputLayout emailTextbox2 = ViewBindings.findChildViewById(rootView, id);
      if (emailTextbox2 == null) {
        break missingId;
      }

      id = R.id.help_1;
      RelativeLayout help1 = ViewBindings.findChildViewById(rootView, id);
      if (help1 == null) {
        break missingId;
      }

      id = R.id.help_2;
      RelativeLayout help2 = ViewBindings.findChildViewById(rootView, id);
      if (help2 == null) {
        break missingId;
      }

      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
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

      // This NestedScrollView is a descendant found by ID and is distinct from the root, which in
      // this layout is a ConstraintLayout.
      id = R.id.registration_scroll_view;
      NestedScrollView registrationScrollView = ViewBindings.findChildViewById(rootView, id);
      if (registrationScrollView == null) {
        break missingId;
      }

      // R.id.title is also used by the other layouts' title views, but the search covers only the
      // views under rootView, so it matches only this layout's title.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      // The arguments are positional, and several share a type: three TextViews, three
      // TextInputEditTexts and three TextInputLayouts. Reordering them would still compile but
      // would bind the wrong views to the fields.
      return new FragmentRegistrationCredentialsBinding((ConstraintLayout) rootView, addEmailButton,
          addEmailContainer, addEmailImage, composePasswordNewPolicyContainer, emailEditText,
          emailEditText2, emailTextbox, emailTextbox2, help1, help2, nextButton, passwordEditText,
          passwordTextbox, registrationScrollView, title, title2);
    }
    // getResourceName returns "package:type/entry", so the message reads, for example, "Missing
    // required view with ID: co.uk.dormefen.androidduo:id/password_textbox".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
