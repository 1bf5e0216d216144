/*
 * Binds the coupon code entry layout: a title, a text input with an input layout, and a submit
 * button under a ConstraintLayout root. inflate routes through bind, which looks up the four ids
 * in order and throws an exception naming the first one missing.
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

public final class FragmentCouponPurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText codeEdittext;

  @NonNull
  public final TextInputLayout codeTextbox;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextView textTitle;

  private FragmentCouponPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText codeEdittext, @NonNull TextInputLayout codeTextbox,
      @NonNull MaterialButton submitButton, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.codeEdittext = codeEdittext;
    this.codeTextbox = codeTextbox;
    this.submitButton = submitButton;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards if asked, so bind always receives the layout root;
    // the parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_coupon_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponPurchaseBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it identifies the missing view; e.g.
    // with code_edittext present but code_textbox absent, the second check breaks and the
    // exception names code_textbox.
    missingId: {
      id = R.id.code_edittext;
      TextInputEditText codeEdittext = ViewBindings.findChildViewById(rootView, id);
      if (codeEdittext == null) {
        break missingId;
      }

      id = R.id.code_textbox;
      TextInputLayout codeTextbox = ViewBindings.findChildViewById(rootView, id);
      if (codeTextbox == null) {
        break missingId;
      }

      id = R.id.submit_button;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when all four views exist; the cast requires the root to be a
      // ConstraintLayout.
      return new FragmentCouponPurchaseBinding((ConstraintLayout) rootView, codeEdittext,
          codeTextbox, submitButton, textTitle);
    }
    // Runs only on the failure path; the resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
