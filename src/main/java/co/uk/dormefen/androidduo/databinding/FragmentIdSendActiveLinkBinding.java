/*
 * Binds the fragment_id_send_active_link layout to typed references: a loading include, a "no
 * access" include, one button and three text views. Inflation always goes through bind, which
 * checks the children in a fixed order and stops at the first one that cannot be found. Included
 * layouts are handed to their own binding classes, so their fields hold bindings and not raw
 * views. Once built, the object only exposes what was found; it keeps no other state.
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

/**
 * Each instance is immutable, and because the constructor is private the static bind is the only
 * way to obtain one.
 */
public final class FragmentIdSendActiveLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludedLoadingProgressBarBinding loadingProgressBar;

  /**
   * Typed as the included layout's binding, so its inner views are reached through this field
   * rather than by another lookup.
   */
  @NonNull
  public final IncludedCantAccessEmailButtonBinding noAccessButton;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textMessageEmail;

  @NonNull
  public final TextView textTitle;

  private FragmentIdSendActiveLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludedLoadingProgressBarBinding loadingProgressBar,
      @NonNull IncludedCantAccessEmailButtonBinding noAccessButton,
      @NonNull MaterialButton primaryButton, @NonNull TextView textMessage,
      @NonNull TextView textMessageEmail, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.loadingProgressBar = loadingProgressBar;
    this.noAccessButton = noAccessButton;
    this.primaryButton = primaryButton;
    this.textMessage = textMessage;
    this.textMessageEmail = textMessageEmail;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIdSendActiveLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a root with no parent and no parent layout params; attaching it is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdSendActiveLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to build layout params here; attaching is done separately
    // below so the method returns the inflated root either way.
    View root = inflater.inflate(R.layout.fragment_id_send_active_link, parent, false);
    // With the flag true and a null parent this call throws, so the two arguments must be given
    // together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdSendActiveLinkBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out with its id for the error message.
    int id;
    // A break from this labelled block skips the constructor and carries the id of the first view
    // not found; the normal path leaves by return.
    missingId: {
      id = R.id.loading_progress_bar;
      View loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }
      IncludedLoadingProgressBarBinding binding_loadingProgressBar = IncludedLoadingProgressBarBinding.bind(loadingProgressBar);

      id = R.id.no_access_button;
      View noAccessButton = ViewBindings.findChildViewById(rootView, id);
      if (noAccessButton == null) {
        break missingId;
      }
      // The same view found above is passed to the include's bind, so the returned binding is
      // rooted at no_access_button.
      IncludedCantAccessEmailButtonBinding binding_noAccessButton = IncludedCantAccessEmailButtonBinding.bind(noAccessButton);

      id = R.id.primary_button;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.text_message_email;
      TextView textMessageEmail = ViewBindings.findChildViewById(rootView, id);
      if (textMessageEmail == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Casting the given view to ConstraintLayout means bind only accepts a view whose real type
      // is ConstraintLayout.
      return new FragmentIdSendActiveLinkBinding((ConstraintLayout) rootView,
          binding_loadingProgressBar, binding_noAccessButton, primaryButton, textMessage,
          textMessageEmail, textTitle);
    }
    // The int id is turned into its resource name, for example package:id/text_message_email, so
    // the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
