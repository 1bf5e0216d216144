/*
 * Inflates the fragment_id_options layout and binds five views from it: two MaterialButtons, two
 * TextViews and an included layout wrapped in IncludedLoadingProgressBarBinding. inflate always
 * finishes in bind. bind looks up each id in sequence and builds the object only when none is
 * missing; otherwise it throws with the name of the first missing id.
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

public final class FragmentIdOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the included layout's binding, so its views are reached through it instead of a bare
   * View.
   */
  @NonNull
  public final IncludedLoadingProgressBarBinding loadingProgressBar;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textMessageTitle;

  /**
   * Only bind creates instances, so every field is guaranteed non-null.
   */
  private FragmentIdOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludedLoadingProgressBarBinding loadingProgressBar,
      @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton,
      @NonNull TextView textMessage, @NonNull TextView textMessageTitle) {
    this.rootView = rootView;
    this.loadingProgressBar = loadingProgressBar;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.textMessage = textMessage;
    this.textMessageTitle = textMessageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIdOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching; layout params come only from whatever the caller
    // later adds the root to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so bind receives the inflated root; the parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_id_options, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order matters for the error. For example, with secondary_button and text_message both
      // missing, the exception names secondary_button.
      id = R.id.loading_progress_bar;
      View loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }
      // Binding the included layout now means its failures are raised before the buttons and texts
      // are checked.
      IncludedLoadingProgressBarBinding binding_loadingProgressBar = IncludedLoadingProgressBarBinding.bind(loadingProgressBar);

      id = R.id.primary_button;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.text_message_title;
      TextView textMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (textMessageTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentIdOptionsBinding((ConstraintLayout) rootView, binding_loadingProgressBar,
          primaryButton, secondaryButton, textMessage, textMessageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the package-qualified id name returned by getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
