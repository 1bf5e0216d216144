/*
 * Inflates or wraps the included_badge_view layout, which has a FrameLayout root and one inner
 * FrameLayout. The inflate overloads end in bind. bind fails with a NullPointerException naming
 * badge_view when the inner frame is absent.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

public final class IncludedBadgeViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is a child frame with its own id, separate from the root FrameLayout that getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout badgeView;

  private IncludedBadgeViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout badgeView) {
    this.rootView = rootView;
    this.badgeView = badgeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedBadgeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludedBadgeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the root frame itself; attachToParent then decides whether it
    // is added to the parent.
    View root = inflater.inflate(R.layout.included_badge_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedBadgeViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search covers only views below the root, so giving the root frame the badge_view id
      // would not satisfy this lookup.
      id = R.id.badge_view;
      FrameLayout badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new IncludedBadgeViewBinding((FrameLayout) rootView, badgeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
