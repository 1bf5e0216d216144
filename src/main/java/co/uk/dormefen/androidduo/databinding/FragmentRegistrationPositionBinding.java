/*
 * Holds typed references to the registration-position layout's root ConstraintLayout and its seven
 * required children, among them a position text input inside its TextInputLayout and a next
 * button. The inflate overloads create the root view and hand it to bind, which looks up each
 * child in a fixed order. The binding is built only when every child is present.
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

public final class FragmentRegistrationPositionBinding implements ViewBinding {
  /**
   * Reached only through getRoot. Its type is fixed by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final TextInputEditText positionEditText;

  @NonNull
  public final TextInputLayout positionTextbox;

  @NonNull
  public final TextView registrationWhy;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleNote;

  /**
   * Private; bind is the only caller, and it passes no nulls.
   */
  private FragmentRegistrationPositionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView message, @NonNull MaterialButton nextButton,
      @NonNull TextInputEditText positionEditText, @NonNull TextInputLayout positionTextbox,
      @NonNull TextView registrationWhy, @NonNull TextView title, @NonNull TextView titleNote) {
    this.rootView = rootView;
    this.message = message;
    this.nextButton = nextButton;
    this.positionEditText = positionEditText;
    this.positionTextbox = positionTextbox;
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
  public static FragmentRegistrationPositionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container: no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.fragment_registration_position, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationPositionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Because id is set before each lookup, it still names the failed view after a break. If
    // positionTextbox is missing, id is R.id.position_textbox, and registrationWhy, title and
    // titleNote are never looked up.
    missingId: {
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

      id = R.id.position_editText;
      TextInputEditText positionEditText = ViewBindings.findChildViewById(rootView, id);
      if (positionEditText == null) {
        break missingId;
      }

      id = R.id.position_textbox;
      TextInputLayout positionTextbox = ViewBindings.findChildViewById(rootView, id);
      if (positionTextbox == null) {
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

      // Only reached after all seven checks pass. The cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentRegistrationPositionBinding((ConstraintLayout) rootView, message,
          nextButton, positionEditText, positionTextbox, registrationWhy, title, titleNote);
    }
    // Turns the numeric id into its resource name so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
