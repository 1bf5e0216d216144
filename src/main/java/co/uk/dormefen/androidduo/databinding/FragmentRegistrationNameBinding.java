/*
 * Wraps the inflated registration-name layout in an object that holds typed references to its root
 * ConstraintLayout and eight required children: first-name and surname inputs, each with its
 * wrapping TextInputLayout, three text views and a next button. Both inflate overloads read the
 * layout and pass the new root to bind, which resolves every child once and fails on the first one
 * that is missing. Code that already has the view tree can call bind directly. The references are
 * final, so one binding describes one view tree for its whole life.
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

public final class FragmentRegistrationNameBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the root to this type, so a layout
   * whose root is not a ConstraintLayout fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText firstNameEditText;

  @NonNull
  public final TextInputLayout firstNameTextbox;

  @NonNull
  public final TextView message;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final TextInputEditText surnameEditText;

  @NonNull
  public final TextInputLayout surnameTextbox;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleNote;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private FragmentRegistrationNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText firstNameEditText, @NonNull TextInputLayout firstNameTextbox,
      @NonNull TextView message, @NonNull MaterialButton nextButton,
      @NonNull TextInputEditText surnameEditText, @NonNull TextInputLayout surnameTextbox,
      @NonNull TextView title, @NonNull TextView titleNote) {
    this.rootView = rootView;
    this.firstNameEditText = firstNameEditText;
    this.firstNameTextbox = firstNameTextbox;
    this.message = message;
    this.nextButton = nextButton;
    this.surnameEditText = surnameEditText;
    this.surnameTextbox = surnameTextbox;
    this.title = title;
    this.titleNote = titleNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent still goes to the inflater so the root's layout params suit that container.
    // Attaching is never left to the inflater; the explicit addView below does it.
    View root = inflater.inflate(R.layout.fragment_registration_name, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationNameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before the lookup, so leaving this block leaves id naming exactly
    // the view that was not found. For example, if message is absent, id holds R.id.message and
    // the four views after it are never searched.
    missingId: {
      id = R.id.first_name_editText;
      TextInputEditText firstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.first_name_textbox;
      TextInputLayout firstNameTextbox = ViewBindings.findChildViewById(rootView, id);
      if (firstNameTextbox == null) {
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

      id = R.id.surname_editText;
      TextInputEditText surnameEditText = ViewBindings.findChildViewById(rootView, id);
      if (surnameEditText == null) {
        break missingId;
      }

      id = R.id.surname_textbox;
      TextInputLayout surnameTextbox = ViewBindings.findChildViewById(rootView, id);
      if (surnameTextbox == null) {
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

      // Reached only when all eight lookups returned a view.
      return new FragmentRegistrationNameBinding((ConstraintLayout) rootView, firstNameEditText,
          firstNameTextbox, message, nextButton, surnameEditText, surnameTextbox, title,
          titleNote);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
