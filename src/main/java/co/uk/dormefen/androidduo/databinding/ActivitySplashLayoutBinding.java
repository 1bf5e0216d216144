/*
 * Wraps the root of the activity_splash_layout layout; no child views are exposed, so the binding
 * holds only that root.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.uk.dormefen.androidduo.R;

public final class ActivitySplashLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivitySplashLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashLayoutBinding bind(@NonNull View rootView) {
    // The parameter is annotated non-null, but a null that still reaches here throws a
    // NullPointerException with the message "rootView" before the cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no child lookups, the only failure besides null is a ClassCastException when the root
    // is not a LinearLayout.
    return new ActivitySplashLayoutBinding((LinearLayout) rootView);
  }
}
