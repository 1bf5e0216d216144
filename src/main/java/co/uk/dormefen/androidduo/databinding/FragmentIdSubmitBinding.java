/*
 * Binds the fragment_id_submit layout, giving typed access to a photo card, two image views, a
 * choose button, a submit button, a guideline, a message text and a loading include. Inflation
 * produces the tree and passes it straight to bind, the single path to a binding object. Bind
 * resolves each of the eight children in a fixed order and wraps the loading include in its own
 * binding. It builds the object only once all eight are found, otherwise it throws with the name
 * of the first missing id.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Instances are immutable holders; the references they keep belong to the view tree under
 * rootView.
 */
public final class FragmentIdSubmitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardViewPhoto;

  @NonNull
  public final MaterialButton chooseButton;

  /**
   * The guideline is looked up like any other child, so a layout without a guide id makes bind
   * fail even though it draws nothing.
   */
  @NonNull
  public final Guideline guide;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgPhoto;

  /**
   * Stored as the include's binding, not its root view, so views inside it are typed.
   */
  @NonNull
  public final IncludedLoadingProgressBarBinding loadingProgressBar;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextView textMessage;

  private FragmentIdSubmitBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardViewPhoto, @NonNull MaterialButton chooseButton,
      @NonNull Guideline guide, @NonNull ImageView imgIcon, @NonNull ImageView imgPhoto,
      @NonNull IncludedLoadingProgressBarBinding loadingProgressBar,
      @NonNull MaterialButton submitButton, @NonNull TextView textMessage) {
    this.rootView = rootView;
    this.cardViewPhoto = cardViewPhoto;
    this.chooseButton = chooseButton;
    this.guide = guide;
    this.imgIcon = imgIcon;
    this.imgPhoto = imgPhoto;
    this.loadingProgressBar = loadingProgressBar;
    this.submitButton = submitButton;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIdSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and no attachment; the caller adds getRoot() where
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps layout params from the parent but never attaches during
    // inflation, which keeps the return value the inflated root.
    View root = inflater.inflate(R.layout.fragment_id_submit, parent, false);
    // Attaching needs a non-null parent, as addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdSubmitBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out with its id for the error message.
    int id;
    // Order matters only for the error: the first id whose lookup returns null is the one
    // reported, starting with card_view_photo.
    missingId: {
      id = R.id.card_view_photo;
      MaterialCardView cardViewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPhoto == null) {
        break missingId;
      }

      id = R.id.choose_button;
      MaterialButton chooseButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseButton == null) {
        break missingId;
      }

      // Guideline is a ConstraintLayout helper view, so this lookup succeeds only if that view is
      // a direct or nested child with the guide id.
      id = R.id.guide;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_photo;
      ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.loading_progress_bar;
      View loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }
      // The include is wrapped here, between the image and button lookups, so a failure inside the
      // include's bind surfaces before later ids are checked.
      IncludedLoadingProgressBarBinding binding_loadingProgressBar = IncludedLoadingProgressBarBinding.bind(loadingProgressBar);

      id = R.id.submit_button;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      // The cast to ConstraintLayout requires the given root to be that type; another type throws
      // ClassCastException.
      return new FragmentIdSubmitBinding((ConstraintLayout) rootView, cardViewPhoto, chooseButton,
          guide, imgIcon, imgPhoto, binding_loadingProgressBar, submitButton, textMessage);
    }
    // Builds the message from the full resource name, such as package:id/submit_button, rather
    // than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
