/*
 * Binds the views of the fragment_card_id_proof_upload layout. inflate produces the root
 * ConstraintLayout and passes it to bind, which looks up six required children and returns a
 * binding holding them in final fields. The included loading progress bar is exposed as its own
 * binding object, built from the found view by IncludedLoadingProgressBarBinding.bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

@SuppressWarnings("PMD.UseStandardCharsets")
public final class FragmentCardIdProofUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton chooseButton;

  @NonNull
  public final TextView idPaymentInfoTitle;

  @NonNull
  public final MaterialCardView idProofInfo;

  /**
   * Holds the binding built from the included view, so callers go through that object instead of
   * the raw view.
   */
  @NonNull
  public final IncludedLoadingProgressBarBinding loadingUploadProgressBar;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final ImageView uploadedImage;

  /**
   * Private; only bind creates instances, after every lookup has succeeded.
   */
  private FragmentCardIdProofUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton chooseButton, @NonNull TextView idPaymentInfoTitle,
      @NonNull MaterialCardView idProofInfo,
      @NonNull IncludedLoadingProgressBarBinding loadingUploadProgressBar,
      @NonNull MaterialButton submitButton, @NonNull ImageView uploadedImage) {
    this.rootView = rootView;
    this.chooseButton = chooseButton;
    this.idPaymentInfoTitle = idPaymentInfoTitle;
    this.idProofInfo = idProofInfo;
    this.loadingUploadProgressBar = loadingUploadProgressBar;
    this.submitButton = submitButton;
    this.uploadedImage = uploadedImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardIdProofUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the view is inflated standalone and never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardIdProofUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned root, not the parent, is bound; attaching
    // is done separately by addView.
    View root = inflater.inflate(R.layout.fragment_card_id_proof_upload, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardIdProofUploadBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Lookup order decides which view is reported when several are absent. choose_button is
      // checked first, so a layout lacking both it and submit_button reports choose_button.
      id = R.id.choose_button;
      MaterialButton chooseButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseButton == null) {
        break missingId;
      }

      id = R.id.id_payment_info_title;
      TextView idPaymentInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (idPaymentInfoTitle == null) {
        break missingId;
      }

      id = R.id.id_proof_info;
      MaterialCardView idProofInfo = ViewBindings.findChildViewById(rootView, id);
      if (idProofInfo == null) {
        break missingId;
      }

      id = R.id.loading_upload_progress_bar;
      // Kept as a plain View only long enough to wrap it; the field stores the wrapping binding.
      View loadingUploadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingUploadProgressBar == null) {
        break missingId;
      }
      IncludedLoadingProgressBarBinding loadingUploadProgressBarBinding = IncludedLoadingProgressBarBinding.bind(loadingUploadProgressBar);

      id = R.id.submit_button;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.uploaded_image;
      ImageView uploadedImage = ViewBindings.findChildViewById(rootView, id);
      if (uploadedImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentCardIdProofUploadBinding((ConstraintLayout) rootView, chooseButton,
          idPaymentInfoTitle, idProofInfo, loadingUploadProgressBarBinding, submitButton,
          uploadedImage);
    }
    // id still holds the ID whose lookup returned null; getResourceName gives its package:id/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
