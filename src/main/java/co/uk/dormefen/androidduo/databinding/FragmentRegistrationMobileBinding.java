/*
 * Exposes the views of the fragment_registration_mobile layout: under a ConstraintLayout root, a
 * mobile input layout with its edit text, a next button, and four text views. Callers get an
 * instance from inflate, which inflates the layout and forwards its root to bind, or from bind
 * alone for an existing tree. bind confirms that all seven views exist before building the object,
 * so a binding never holds a missing view.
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
 * getRoot returns the ConstraintLayout that bind received, and every field refers to a view inside
 * it.
 */
public final class FragmentRegistrationMobileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextInputEditText mobileEditText;

  @NonNull
  public final TextInputLayout mobileTextbox;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final TextView registrationWhy;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleNote;

  private FragmentRegistrationMobileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView message, @NonNull TextInputEditText mobileEditText,
      @NonNull TextInputLayout mobileTextbox, @NonNull MaterialButton nextButton,
      @NonNull TextView registrationWhy, @NonNull TextView title, @NonNull TextView titleNote) {
    this.rootView = rootView;
    this.message = message;
    this.mobileEditText = mobileEditText;
    this.mobileTextbox = mobileTextbox;
    this.nextButton = nextButton;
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
  public static FragmentRegistrationMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, so the result is a standalone
    // tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is forwarded with attachToParent fixed to false, so the inflater returns the inflated
    // root and parent contributes only layout params. Passing true for attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_registration_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationMobileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Views are resolved one at a time; the first null breaks out, skipping the constructor and
    // leaving that view's ID in id.
    missingId: {
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.mobile_editText;
      TextInputEditText mobileEditText = ViewBindings.findChildViewById(rootView, id);
      if (mobileEditText == null) {
        break missingId;
      }

      id = R.id.mobile_textbox;
      TextInputLayout mobileTextbox = ViewBindings.findChildViewById(rootView, id);
      if (mobileTextbox == null) {
        break missingId;
      }

      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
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

      // Reached only when all seven lookups succeed; a root that is not a ConstraintLayout fails
      // the cast with ClassCastException.
      return new FragmentRegistrationMobileBinding((ConstraintLayout) rootView, message,
          mobileEditText, mobileTextbox, nextButton, registrationWhy, title, titleNote);
    }
    // getResourceName yields the full package:type/entry name, for example
    // co.uk.dormefen.androidduo:id/mobile_textbox, which goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
