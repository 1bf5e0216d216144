/*
 * Wraps the authenticator-code entry screen and exposes its code field, its paste, help and next
 * buttons and its loading progress bar as typed fields. Both inflate overloads inflate the layout
 * and pass the root to bind, which is also the entry point for a root inflated elsewhere. bind
 * looks up the five views in a fixed order, remembering the id being tried, and throws
 * NullPointerException naming the first one missing. The LinearLayout root cast and each view's
 * declared type must match the layout.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding for fragment_enter_gauth_code.xml: the authenticator code field with paste, help and
 * next buttons.
 */
public final class FragmentEnterGauthCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonPaste;

  @NonNull
  public final TextInputEditText edit2faCode;

  @NonNull
  public final MaterialButton helpButton;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final MaterialButton nextButton;

  private FragmentEnterGauthCodeBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton buttonPaste, @NonNull TextInputEditText edit2faCode, @NonNull MaterialButton helpButton, @NonNull ProgressBar loadingProgressBar, @NonNull MaterialButton nextButton) {
    this.rootView = rootView;
    this.buttonPaste = buttonPaste;
    this.edit2faCode = edit2faCode;
    this.helpButton = helpButton;
    this.loadingProgressBar = loadingProgressBar;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterGauthCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterGauthCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take matching layout params while staying detached. The addView
    // below attaches it only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_enter_gauth_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterGauthCodeBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the block and is reported below.
    int id;
    missingId: {
      id = R.id.button_paste;
      // A view of the wrong class under this id fails with ClassCastException here, not with the
      // missing-view error.
      MaterialButton buttonPaste = ViewBindings.findChildViewById(rootView, id);
      if (buttonPaste == null) {
        break missingId;
      }

      id = R.id.edit_2fa_code;
      TextInputEditText edit2faCode = ViewBindings.findChildViewById(rootView, id);
      if (edit2faCode == null) {
        break missingId;
      }

      id = R.id.help_button;
      MaterialButton helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.loading_progress_bar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      return new FragmentEnterGauthCodeBinding((LinearLayout) rootView, buttonPaste, edit2faCode, helpButton, loadingProgressBar, nextButton);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null. For
    // example, if help_button is absent, the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
