/*
 * Wraps the root of the activity_id layout in a binding that exposes only that root, because the
 * layout has no child views referenced by ID.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.uk.dormefen.androidduo.R;

public final class ActivityIdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityIdBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdBinding bind(@NonNull View rootView) {
    // The explicit check is needed because casting null would succeed and yield a binding whose
    // root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups happen, so any ConstraintLayout root is accepted.
    return new ActivityIdBinding((ConstraintLayout) rootView);
  }
}
