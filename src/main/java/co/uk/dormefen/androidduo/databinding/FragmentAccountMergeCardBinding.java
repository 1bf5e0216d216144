/*
 * Binds the fragment_account_merge_card layout, whose root is a ConstraintLayout, to typed
 * references for five views plus a nested binding for an included loading progress bar. Inflation
 * always ends in bind, which checks the children in a fixed order and builds the object only when
 * all are present; otherwise it throws a NullPointerException with the first missing ID. The
 * included layout is looked up as a plain View and then handed to
 * IncludedLoadingProgressBarBinding.bind, so callers reach it through loadingProgressBar as a
 * binding rather than as a raw view.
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

public final class FragmentAccountMergeCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText cardNumberEditText;

  @NonNull
  public final TextInputLayout cardNumberTextbox;

  @NonNull
  public final TextView cardPrefixText;

  @NonNull
  public final TextView informationTitle;

  /**
   * Typed as a binding rather than a View, because bind wraps the included layout's root in its
   * own binding class before construction.
   */
  @NonNull
  public final IncludedLoadingProgressBarBinding loadingProgressBar;

  @NonNull
  public final MaterialButton submitButton;

  private FragmentAccountMergeCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText cardNumberEditText, @NonNull TextInputLayout cardNumberTextbox,
      @NonNull TextView cardPrefixText, @NonNull TextView informationTitle,
      @NonNull IncludedLoadingProgressBarBinding loadingProgressBar,
      @NonNull MaterialButton submitButton) {
    this.rootView = rootView;
    this.cardNumberEditText = cardNumberEditText;
    this.cardNumberTextbox = cardNumberTextbox;
    this.cardPrefixText = cardPrefixText;
    this.informationTitle = informationTitle;
    this.loadingProgressBar = loadingProgressBar;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountMergeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountMergeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters; a true attachToParent
    // below requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_account_merge_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountMergeCardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.card_number_editText;
      TextInputEditText cardNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberEditText == null) {
        break missingId;
      }

      id = R.id.card_number_textbox;
      TextInputLayout cardNumberTextbox = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberTextbox == null) {
        break missingId;
      }

      id = R.id.card_prefix_text;
      TextView cardPrefixText = ViewBindings.findChildViewById(rootView, id);
      if (cardPrefixText == null) {
        break missingId;
      }

      id = R.id.information_title;
      TextView informationTitle = ViewBindings.findChildViewById(rootView, id);
      if (informationTitle == null) {
        break missingId;
      }

      id = R.id.loading_progress_bar;
      // Found as a plain View because only its ID is checked here; its typing is left to the
      // nested bind call below.
      View loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }
      // Runs before submit_button is checked, so anything this nested bind raises leaves the
      // method before a missing submit_button could be reported.
      IncludedLoadingProgressBarBinding binding_loadingProgressBar = IncludedLoadingProgressBarBinding.bind(loadingProgressBar);

      id = R.id.submit_button;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass; a root that is not a ConstraintLayout fails
      // here with a ClassCastException.
      return new FragmentAccountMergeCardBinding((ConstraintLayout) rootView, cardNumberEditText,
          cardNumberTextbox, cardPrefixText, informationTitle, binding_loadingProgressBar,
          submitButton);
    }
    // For example, a layout lacking card_prefix_text breaks out with id set to
    // R.id.card_prefix_text, after the edit text and text box were found, and the message ends in
    // id/card_prefix_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
