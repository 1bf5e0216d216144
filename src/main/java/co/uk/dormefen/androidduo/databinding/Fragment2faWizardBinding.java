/*
 * Wraps one inflated wizard page and exposes its message text and two buttons as typed fields.
 * Either inflate method inflates the layout and then calls bind, and bind can also take a root
 * inflated elsewhere. bind resolves the negative button, then the next button, then the message.
 * It throws NullPointerException naming the first id it cannot find, so a layout change that drops
 * or renames one of these ids shows up when the page is bound.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.button.MaterialButton;

/**
 * View binding for fragment_2fa_wizard.xml, one page of the two-factor set-up wizard: its message
 * and the next and negative buttons.
 */
public final class Fragment2faWizardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final TextView textMessage;

  private Fragment2faWizardBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton negativeButton, @NonNull MaterialButton nextButton, @NonNull TextView textMessage) {
    this.rootView = rootView;
    this.negativeButton = negativeButton;
    this.nextButton = nextButton;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Fragment2faWizardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Fragment2faWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the root is added to parent afterwards, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_2fa_wizard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Fragment2faWizardBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the block and is reported below.
    int id;
    missingId: {
      id = R.id.negative_button;
      // The lookup returns whatever type the variable asks for. A view of another class under this
      // id therefore fails with ClassCastException rather than with the missing-view error.
      MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new Fragment2faWizardBinding((LinearLayout) rootView, negativeButton, nextButton, textMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
