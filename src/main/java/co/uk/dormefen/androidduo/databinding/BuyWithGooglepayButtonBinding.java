/*
 * Wraps the Google Pay button layout's root FrameLayout so callers can inflate it and reach the
 * root through getRoot; no child views are looked up.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.uk.dormefen.androidduo.R;

/**
 * View binding for buy_with_googlepay_button.xml, the Google Pay button container; it has no views
 * with ids.
 */
public final class BuyWithGooglepayButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private BuyWithGooglepayButtonBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyWithGooglepayButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyWithGooglepayButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root can be added by hand below; when attachToParent is
    // true the parent must not be null.
    View root = inflater.inflate(R.layout.buy_with_googlepay_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyWithGooglepayButtonBinding bind(@NonNull View rootView) {
    // A null rootView fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Only the root's type is checked: a root that is not a FrameLayout throws ClassCastException.
    return new BuyWithGooglepayButtonBinding((FrameLayout) rootView);
  }
}
