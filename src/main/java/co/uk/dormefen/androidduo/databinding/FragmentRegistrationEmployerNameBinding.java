/*
 * Provides typed references into the fragment_registration_employer_name layout, whose
 * ConstraintLayout root holds an employer-name input layout and its edit text, a next button, and
 * five text views. Inflation goes through inflate, which always ends in bind. bind checks that all
 * eight views are present and only then constructs the object through the private constructor. An
 * incomplete layout produces an exception instead of a partly filled binding.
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

/**
 * Every public field is final and non-null once bind returns, so callers can use them without null
 * checks.
 */
public final class FragmentRegistrationEmployerNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText employerNameEditText;

  @NonNull
  public final TextInputLayout employerNameTextbox;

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

  private FragmentRegistrationEmployerNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText employerNameEditText,
      @NonNull TextInputLayout employerNameTextbox, @NonNull TextView message,
      @NonNull MaterialButton nextButton, @NonNull TextView pageHeading,
      @NonNull TextView registrationWhy, @NonNull TextView title, @NonNull TextView titleNote) {
    this.rootView = rootView;
    this.employerNameEditText = employerNameEditText;
    this.employerNameTextbox = employerNameTextbox;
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
  public static FragmentRegistrationEmployerNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no container; the returned root is unattached and has no layout
    // params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationEmployerNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, so it returns the layout root. Any
    // attaching happens in addView and requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_registration_employer_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationEmployerNameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block turns each failed lookup into a jump past the return. id is assigned
    // before every search, so it then identifies which view was absent.
    missingId: {
      id = R.id.employer_name_editText;
      TextInputEditText employerNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (employerNameEditText == null) {
        break missingId;
      }

      id = R.id.employer_name_textbox;
      TextInputLayout employerNameTextbox = ViewBindings.findChildViewById(rootView, id);
      if (employerNameTextbox == null) {
        break missingId;
      }

      // The generic lookup infers TextView from the variable, so if the view with this ID is not a
      // TextView, the assignment throws ClassCastException.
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

      // The cast succeeds only when rootView is a ConstraintLayout, the root type that getRoot
      // declares.
      return new FragmentRegistrationEmployerNameBinding((ConstraintLayout) rootView,
          employerNameEditText, employerNameTextbox, message, nextButton, pageHeading,
          registrationWhy, title, titleNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing view, for example "Missing required view with ID:
    // co.uk.dormefen.androidduo:id/page_heading".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
