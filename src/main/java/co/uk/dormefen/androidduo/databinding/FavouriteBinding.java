/*
 * Binds the favourite layout, whose root is a single LottieAnimationView, so the binding holds
 * that one view twice: as the private root and as lottieAnimation. No child is looked up by ID, so
 * there is no missing-view path; bind fails only on a null root or on one that is not a
 * LottieAnimationView.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.uk.dormefen.androidduo.R;

import com.airbnb.lottie.LottieAnimationView;

public final class FavouriteBinding implements ViewBinding {
  @NonNull
  private final LottieAnimationView rootView;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  private FavouriteBinding(@NonNull LottieAnimationView rootView,
      @NonNull LottieAnimationView lottieAnimation) {
    this.rootView = rootView;
    this.lottieAnimation = lottieAnimation;
  }

  @Override
  @NonNull
  public LottieAnimationView getRoot() {
    return rootView;
  }

  @NonNull
  public static FavouriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.favourite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavouriteBinding bind(@NonNull View rootView) {
    // Checks explicitly because the cast below would let a null through and leave a binding that
    // holds null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LottieAnimationView lottieAnimation = (LottieAnimationView) rootView;

    return new FavouriteBinding((LottieAnimationView) rootView, lottieAnimation);
  }
}
