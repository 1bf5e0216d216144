/*
 * Holds typed references to the views of the fragment_registration_complete_complete layout: a
 * NestedScrollView root containing a Lottie animation, a finish button, and a message with its
 * title. Callers get an instance through either inflate overload, which builds the view tree from
 * the layout resource and passes its root to bind. They can also call bind directly when the tree
 * already exists. bind resolves every child once, in a fixed order, and throws if any is absent,
 * so a returned instance always has all five references set. Nothing changes after construction.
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

public final class FragmentRegistrationCompleteCompleteBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LottieAnimationView completeImage;

  @NonNull
  public final MaterialButton finishButton;

  @NonNull
  public final TextView registrationCompleteMessage;

  @NonNull
  public final TextView registrationCompleteMessageTitle;

  private FragmentRegistrationCompleteCompleteBinding(@NonNull NestedScrollView rootView,
      @NonNull LottieAnimationView completeImage, @NonNull MaterialButton finishButton,
      @NonNull TextView registrationCompleteMessage,
      @NonNull TextView registrationCompleteMessageTitle) {
    this.rootView = rootView;
    this.completeImage = completeImage;
    this.finishButton = finishButton;
    this.registrationCompleteMessage = registrationCompleteMessage;
    this.registrationCompleteMessageTitle = registrationCompleteMessageTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationCompleteCompleteBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root is detached, and its XML layout
    // attributes are not turned into layout params for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationCompleteCompleteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than parent,
    // and parent only supplies layout params. Attaching is done by the explicit addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_registration_complete_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationCompleteCompleteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break leaves it holding the ID of the first view that
    // could not be found.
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

      id = R.id.registration_complete_message;
      TextView registrationCompleteMessage = ViewBindings.findChildViewById(rootView, id);
      if (registrationCompleteMessage == null) {
        break missingId;
      }

      id = R.id.registration_complete_message_title;
      TextView registrationCompleteMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (registrationCompleteMessageTitle == null) {
        break missingId;
      }

      // The cast requires the bound view to be a NestedScrollView; any other root type fails here
      // with ClassCastException.
      return new FragmentRegistrationCompleteCompleteBinding((NestedScrollView) rootView,
          completeImage, finishButton, registrationCompleteMessage, registrationCompleteMessageTitle);
    }
    // getResourceName returns "package:type/entry", for example
    // "co.uk.dormefen.androidduo:id/finish_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
