/*
 * Gives typed access to the views of the fragment_registration_complete_email layout, whose
 * NestedScrollView root contains a Lottie animation, a finish button, an open-email button and a
 * titled message. The one-argument inflate delegates to the three-argument one, which inflates the
 * layout, optionally adds it to a parent, and then calls bind. bind can also be called on its own
 * for a tree that is already inflated. Each field is assigned once in the private constructor,
 * which only bind calls, after confirming that all five views exist.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

public final class FragmentRegistrationCompleteEmailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LottieAnimationView completeImage;

  @NonNull
  public final MaterialButton finishButton;

  @NonNull
  public final MaterialButton openEmailButton;

  @NonNull
  public final TextView registrationEmailMessage;

  @NonNull
  public final TextView registrationEmailMessageTitle;

  private FragmentRegistrationCompleteEmailBinding(@NonNull NestedScrollView rootView,
      @NonNull LottieAnimationView completeImage, @NonNull MaterialButton finishButton,
      @NonNull MaterialButton openEmailButton, @NonNull TextView registrationEmailMessage,
      @NonNull TextView registrationEmailMessageTitle) {
    this.rootView = rootView;
    this.completeImage = completeImage;
    this.finishButton = finishButton;
    this.openEmailButton = openEmailButton;
    this.registrationEmailMessage = registrationEmailMessage;
    this.registrationEmailMessageTitle = registrationEmailMessageTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationCompleteEmailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Produces a root that belongs to no container; the caller must add it to a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationCompleteEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without adding
    // the view, and it returns the inflated root itself. addView then attaches the root only on
    // request, and it fails if parent is null.
    View root = inflater.inflate(R.layout.fragment_registration_complete_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationCompleteEmailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first null, so once one view is missing the later
    // views are not searched.
    missingId: {
      id = R.id.complete_image;
      LottieAnimationView completeImage = ViewBindings.findChildViewById(rootView, id);
      if (completeImage == null) {
        break missingId;
      }

      id = R.id.finish_button;
      MaterialButton finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.open_email_button;
      MaterialButton openEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (openEmailButton == null) {
        break missingId;
      }

      id = R.id.registration_email_message;
      TextView registrationEmailMessage = ViewBindings.findChildViewById(rootView, id);
      if (registrationEmailMessage == null) {
        break missingId;
      }

      id = R.id.registration_email_message_title;
      TextView registrationEmailMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (registrationEmailMessageTitle == null) {
        break missingId;
      }

      // Reaching here means all five lookups succeeded; the root must also be a NestedScrollView
      // for the cast to pass.
      return new FragmentRegistrationCompleteEmailBinding((NestedScrollView) rootView, completeImage,
          finishButton, openEmailButton, registrationEmailMessage, registrationEmailMessageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the missing view, for example "Missing required view with ID:
    // co.uk.dormefen.androidduo:id/open_email_button".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
