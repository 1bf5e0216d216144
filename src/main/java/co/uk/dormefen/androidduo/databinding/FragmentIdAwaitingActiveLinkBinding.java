/*
 * Inflates the fragment_id_awaiting_active_link layout and exposes nine of its views. Three are
 * MaterialButtons, four are TextViews, and two are included layouts each wrapped in its own
 * binding class. Every inflate call goes on to bind. bind searches the root for each id in turn,
 * binds the two included layouts as it meets them, and breaks out with the current id as soon as
 * one is missing. Only a complete set reaches the private constructor, and the final fields keep
 * those views for the life of the object.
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

public final class FragmentIdAwaitingActiveLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonContinue;

  @NonNull
  public final MaterialButton buttonOpenEmail;

  @NonNull
  public final MaterialButton buttonResendEmail;

  /**
   * Wrapped as IncludedLoadingProgressBarBinding instead of a plain View, like noAccessButton
   * below.
   */
  @NonNull
  public final IncludedLoadingProgressBarBinding loadingProgressBar;

  /**
   * A binding for the included view under no_access_button, built with
   * IncludedCantAccessEmailButtonBinding.bind.
   */
  @NonNull
  public final IncludedCantAccessEmailButtonBinding noAccessButton;

  @NonNull
  public final TextView textMessage1;

  @NonNull
  public final TextView textMessage2;

  @NonNull
  public final TextView textMessageEmail;

  @NonNull
  public final TextView textMessageTitle;

  private FragmentIdAwaitingActiveLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonContinue, @NonNull MaterialButton buttonOpenEmail,
      @NonNull MaterialButton buttonResendEmail,
      @NonNull IncludedLoadingProgressBarBinding loadingProgressBar,
      @NonNull IncludedCantAccessEmailButtonBinding noAccessButton,
      @NonNull TextView textMessage1, @NonNull TextView textMessage2,
      @NonNull TextView textMessageEmail, @NonNull TextView textMessageTitle) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.buttonOpenEmail = buttonOpenEmail;
    this.buttonResendEmail = buttonResendEmail;
    this.loadingProgressBar = loadingProgressBar;
    this.noAccessButton = noAccessButton;
    this.textMessage1 = textMessage1;
    this.textMessage2 = textMessage2;
    this.textMessageEmail = textMessageEmail;
    this.textMessageTitle = textMessageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIdAwaitingActiveLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller must add the returned root to a view
    // tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdAwaitingActiveLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root; with true,
    // LayoutInflater would return the parent.
    View root = inflater.inflate(R.layout.fragment_id_awaiting_active_link, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdAwaitingActiveLinkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The three buttons are checked before either included layout, so a missing button is
      // reported even if an included layout is broken too.
      id = R.id.button_continue;
      MaterialButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.button_open_email;
      MaterialButton buttonOpenEmail = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpenEmail == null) {
        break missingId;
      }

      id = R.id.button_resend_email;
      MaterialButton buttonResendEmail = ViewBindings.findChildViewById(rootView, id);
      if (buttonResendEmail == null) {
        break missingId;
      }

      // The loading layout is found and bound before no_access_button is looked up, so an
      // exception from its bind hides any problem with later ids.
      id = R.id.loading_progress_bar;
      View loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }
      // Binding happens right here, in lookup order, rather than after all views are found.
      IncludedLoadingProgressBarBinding binding_loadingProgressBar = IncludedLoadingProgressBarBinding.bind(loadingProgressBar);

      id = R.id.no_access_button;
      View noAccessButton = ViewBindings.findChildViewById(rootView, id);
      if (noAccessButton == null) {
        break missingId;
      }
      // Runs only if no_access_button exists, and before any of the four TextViews are checked.
      IncludedCantAccessEmailButtonBinding binding_noAccessButton = IncludedCantAccessEmailButtonBinding.bind(noAccessButton);

      // For example, if text_message_2 and text_message_email are both absent, the error names
      // text_message_2, because it is checked first.
      id = R.id.text_message_1;
      TextView textMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (textMessage1 == null) {
        break missingId;
      }

      id = R.id.text_message_2;
      TextView textMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (textMessage2 == null) {
        break missingId;
      }

      id = R.id.text_message_email;
      TextView textMessageEmail = ViewBindings.findChildViewById(rootView, id);
      if (textMessageEmail == null) {
        break missingId;
      }

      id = R.id.text_message_title;
      TextView textMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (textMessageTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // here.
      return new FragmentIdAwaitingActiveLinkBinding((ConstraintLayout) rootView, buttonContinue,
          buttonOpenEmail, buttonResendEmail, binding_loadingProgressBar, binding_noAccessButton,
          textMessage1, textMessage2, textMessageEmail, textMessageTitle);
    }
    // The message carries the full resource name, e.g.
    // "co.uk.dormefen.androidduo:id/text_message_email".
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a missing view with NullPointerException, not a checked or custom exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
