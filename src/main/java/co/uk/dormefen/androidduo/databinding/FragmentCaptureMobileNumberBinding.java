/*
 * Gives typed access to the views of the mobile number capture layout: three buttons, a text input
 * and its TextInputLayout, a text view, a ConstraintLayout container, a nested scroll view, and an
 * included progress bar. inflate creates the tree and passes its root to bind, which resolves
 * these nine required views in a fixed order and wraps the progress bar layout in its own binding.
 * The constructor runs only after every lookup succeeds; otherwise bind throws naming the first id
 * not found.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentCaptureMobileNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttonContainer;

  @NonNull
  public final MaterialButton dismissButton;

  @NonNull
  public final MaterialButton laterButton;

  @NonNull
  public final IncludedLoadingProgressBarBinding loadingProgressBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextView textTitle;

  /**
   * The edit text and its wrapping TextInputLayout are separate fields found by separate ids, and
   * bind fails if either is absent.
   */
  @NonNull
  public final TextInputEditText valueEditText;

  @NonNull
  public final TextInputLayout valueTextbox;

  private FragmentCaptureMobileNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonContainer, @NonNull MaterialButton dismissButton,
      @NonNull MaterialButton laterButton,
      @NonNull IncludedLoadingProgressBarBinding loadingProgressBar,
      @NonNull NestedScrollView scrollView, @NonNull MaterialButton submitButton,
      @NonNull TextView textTitle, @NonNull TextInputEditText valueEditText,
      @NonNull TextInputLayout valueTextbox) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.dismissButton = dismissButton;
    this.laterButton = laterButton;
    this.loadingProgressBar = loadingProgressBar;
    this.scrollView = scrollView;
    this.submitButton = submitButton;
    this.textTitle = textTitle;
    this.valueEditText = valueEditText;
    this.valueTextbox = valueTextbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCaptureMobileNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCaptureMobileNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root itself; attachToParent true then adds
    // it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_capture_mobile_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCaptureMobileNumberBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.button_container;
      // findChildViewById returns a generic type, so an id that names a different view class in
      // the layout fails with ClassCastException on this assignment, not at the null check.
      ConstraintLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.dismiss_button;
      MaterialButton dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.later_button;
      MaterialButton laterButton = ViewBindings.findChildViewById(rootView, id);
      if (laterButton == null) {
        break missingId;
      }

      id = R.id.loading_progress_bar;
      View loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }
      // Binding the include here means a view missing inside it throws from that bind before
      // scroll_view is checked.
      IncludedLoadingProgressBarBinding binding_loadingProgressBar = IncludedLoadingProgressBarBinding.bind(loadingProgressBar);

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      id = R.id.value_editText;
      TextInputEditText valueEditText = ViewBindings.findChildViewById(rootView, id);
      if (valueEditText == null) {
        break missingId;
      }

      id = R.id.value_textbox;
      TextInputLayout valueTextbox = ViewBindings.findChildViewById(rootView, id);
      if (valueTextbox == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast needs the layout root to be a
      // ConstraintLayout.
      return new FragmentCaptureMobileNumberBinding((ConstraintLayout) rootView, buttonContainer,
          dismissButton, laterButton, binding_loadingProgressBar, scrollView, submitButton,
          textTitle, valueEditText, valueTextbox);
    }
    // id still holds the failing lookup: if the first four views are found but scroll_view is not,
    // the message names scroll_view and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
