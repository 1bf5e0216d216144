/*
 * Inflates or wraps the include_lottie_camera layout, whose only bound child is a Lottie animation
 * view, under a ConstraintLayout root. The inflate overloads pass the inflated root to bind. bind
 * fails with a NullPointerException naming img_camera if that view is absent.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

import com.airbnb.lottie.LottieAnimationView;

public final class IncludeLottieCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * LottieAnimationView comes from the Lottie library, so the layout needs that library at
   * runtime.
   */
  @NonNull
  public final LottieAnimationView imgCamera;

  private IncludeLottieCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView imgCamera) {
    this.rootView = rootView;
    this.imgCamera = imgCamera;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLottieCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLottieCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that bind receives the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.include_lottie_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLottieCameraBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup guards the constructor, so a missing img_camera is the only way to reach the
    // throw below.
    missingId: {
      id = R.id.img_camera;
      LottieAnimationView imgCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgCamera == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new IncludeLottieCameraBinding((ConstraintLayout) rootView, imgCamera);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
