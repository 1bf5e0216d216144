/*
 * Binds the logo layout, whose root ImageView is also its only named view, so the binding's root
 * and homeLogo are the same object.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.uk.dormefen.androidduo.R;

public final class IncludedLogoImageViewBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView homeLogo;

  private IncludedLogoImageViewBinding(@NonNull ImageView rootView, @NonNull ImageView homeLogo) {
    this.rootView = rootView;
    this.homeLogo = homeLogo;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedLogoImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludedLogoImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent supply layout parameters without adding the view. If
    // attachToParent is true, parent must be non-null or addView on the next line throws.
    View root = inflater.inflate(R.layout.included_logo_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedLogoImageViewBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup because the root itself is the logo view; a root of another type
    // throws ClassCastException here.
    ImageView homeLogo = (ImageView) rootView;

    // The same view is passed twice, so getRoot and homeLogo return one instance.
    return new IncludedLogoImageViewBinding(homeLogo, homeLogo);
  }
}
