/*
 * Gives typed access to the business details registration form: two text input layouts with their
 * edit texts, a next button and five text views, all under a ConstraintLayout root. Inflation
 * always goes through bind, which resolves the ten ids in declaration order and throws on the
 * first that is missing, so the constructor is reached only when every view was found. The class
 * holds no listeners or state beyond these references.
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

public final class FragmentRegistrationBusinessDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Edit text paired by name with businessNameTextbox. Text is read from the edit text, while
   * TextInputLayout is where Material shows hints and error messages.
   */
  @NonNull
  public final TextInputEditText businessNameEditText;

  @NonNull
  public final TextInputLayout businessNameTextbox;

  @NonNull
  public final TextInputEditText businessNumberEditText;

  @NonNull
  public final TextInputLayout businessNumberTextbox;

  @NonNull
  public final TextView message;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final TextView pageHeading;

  @NonNull
  public final TextView registrationWhy;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleNote;

  private FragmentRegistrationBusinessDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText businessNameEditText,
      @NonNull TextInputLayout businessNameTextbox,
      @NonNull TextInputEditText businessNumberEditText,
      @NonNull TextInputLayout businessNumberTextbox, @NonNull TextView message,
      @NonNull MaterialButton nextButton, @NonNull TextView pageHeading,
      @NonNull TextView registrationWhy, @NonNull TextView title, @NonNull TextView titleNote) {
    this.rootView = rootView;
    this.businessNameEditText = businessNameEditText;
    this.businessNameTextbox = businessNameTextbox;
    this.businessNumberEditText = businessNumberEditText;
    this.businessNumberTextbox = businessNumberTextbox;
    this.message = message;
    this.nextButton = nextButton;
    this.pageHeading = pageHeading;
    this.registrationWhy = registrationWhy;
    this.title = title;
    this.titleNote = titleNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationBusinessDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, layout params declared on the root are not applied by a container, and
    // the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationBusinessDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so the returned view is the layout root that bind searches, not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_registration_business_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationBusinessDetailsBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after a break it holds exactly the id that came
    // back null.
    int id;
    missingId: {
      // Id names mix cases, as in business_name_editText, and must match the layout exactly, or
      // the lookup returns null and bind throws.
      id = R.id.business_name_editText;
      TextInputEditText businessNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (businessNameEditText == null) {
        break missingId;
      }

      id = R.id.business_name_textbox;
      TextInputLayout businessNameTextbox = ViewBindings.findChildViewById(rootView, id);
      if (businessNameTextbox == null) {
        break missingId;
      }

      id = R.id.business_number_editText;
      TextInputEditText businessNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (businessNumberEditText == null) {
        break missingId;
      }

      id = R.id.business_number_textbox;
      TextInputLayout businessNumberTextbox = ViewBindings.findChildViewById(rootView, id);
      if (businessNumberTextbox == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.page_heading;
      TextView pageHeading = ViewBindings.findChildViewById(rootView, id);
      if (pageHeading == null) {
        break missingId;
      }

      id = R.id.registration_why;
      TextView registrationWhy = ViewBindings.findChildViewById(rootView, id);
      if (registrationWhy == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_note;
      TextView titleNote = ViewBindings.findChildViewById(rootView, id);
      if (titleNote == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root must also be a ConstraintLayout for
      // this cast to hold.
      return new FragmentRegistrationBusinessDetailsBinding((ConstraintLayout) rootView,
          businessNameEditText, businessNameTextbox, businessNumberEditText, businessNumberTextbox,
          message, nextButton, pageHeading, registrationWhy, title, titleNote);
    }
    // For a missing title_note, for example, every earlier view was found, id equals
    // R.id.title_note, and the exception reports that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
