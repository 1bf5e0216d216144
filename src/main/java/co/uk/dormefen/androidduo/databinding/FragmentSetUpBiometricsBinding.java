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

/**
 * Typed references to the views of fragment_set_up_biometrics. bind either resolves every field or
 * throws, so no instance ever holds a partial set of views.
 */
public final class FragmentSetUpBiometricsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View center;

  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final MaterialButton neutralButton;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final ImageView setUpBiometricsImage1;

  @NonNull
  public final ImageView setUpBiometricsImage2;

  @NonNull
  public final TextView setUpBiometricsTitle;

  /**
   * Private, so bind is the only way in, and every view has been checked by then. The argument
   * order must match the call at the end of bind.
   */
  private FragmentSetUpBiometricsBinding(@NonNull ConstraintLayout rootView, @NonNull View center,
      @NonNull MaterialCardView container, @NonNull MaterialButton negativeButton,
      @NonNull MaterialButton neutralButton, @NonNull MaterialButton nextButton,
      @NonNull ImageView setUpBiometricsImage1, @NonNull ImageView setUpBiometricsImage2,
      @NonNull TextView setUpBiometricsTitle) {
    this.rootView = rootView;
    this.center = center;
    this.container = container;
    this.negativeButton = negativeButton;
    this.neutralButton = neutralButton;
    this.nextButton = nextButton;
    this.setUpBiometricsImage1 = setUpBiometricsImage1;
    this.setUpBiometricsImage2 = setUpBiometricsImage2;
    this.setUpBiometricsTitle = setUpBiometricsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetUpBiometricsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetUpBiometricsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply to the root, and attaching is done by hand
    // below. With attach set, inflate would return the parent instead of this layout's root. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_set_up_biometrics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetUpBiometricsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.center;
      // The lookup searches the descendants of rootView, not rootView itself.
      View center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.container;
      MaterialCardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.negative_button;
      MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.neutral_button;
      MaterialButton neutralButton = ViewBindings.findChildViewById(rootView, id);
      if (neutralButton == null) {
        break missingId;
      }

      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.set_up_biometrics_image1;
      ImageView setUpBiometricsImage1 = ViewBindings.findChildViewById(rootView, id);
      if (setUpBiometricsImage1 == null) {
        break missingId;
      }

      id = R.id.set_up_biometrics_image2;
      ImageView setUpBiometricsImage2 = ViewBindings.findChildViewById(rootView, id);
      if (setUpBiometricsImage2 == null) {
        break missingId;
      }

      id = R.id.set_up_biometrics_title;
      TextView setUpBiometricsTitle = ViewBindings.findChildViewById(rootView, id);
      if (setUpBiometricsTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentSetUpBiometricsBinding((ConstraintLayout) rootView, center, container,
          negativeButton, neutralButton, nextButton, setUpBiometricsImage1, setUpBiometricsImage2,
          setUpBiometricsTitle);
    }
    // Only the first missing id in lookup order is named. If several are absent, adding one may
    // just expose the next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
