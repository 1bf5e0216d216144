/*
 * Wraps the progress_bar_card layout, whose only bound view is its MaterialCardView root. No child
 * is looked up, so bind cannot fail on a missing id and throws only for a null root.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.card.MaterialCardView;

public final class ProgressBarCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  private ProgressBarCardBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBarCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressBarCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root stays the returned card; attaching afterward requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.progress_bar_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressBarCardBinding bind(@NonNull View rootView) {
    // With no children to look up, there is no missing-id path. This explicit check keeps a null
    // view from being cast and stored as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a MaterialCardView.
    return new ProgressBarCardBinding((MaterialCardView) rootView);
  }
}
