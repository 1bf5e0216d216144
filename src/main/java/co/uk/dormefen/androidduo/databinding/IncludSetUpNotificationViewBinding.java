/*
 * Inflates or wraps the includ_set_up_notification_view layout and keeps typed references to its
 * NestedScrollView root and its single image child. Both inflate overloads finish in bind, which
 * finds the child and builds the instance. bind can also wrap a view that was inflated elsewhere,
 * as long as that view is the layout's root.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

public final class IncludSetUpNotificationViewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView setUpBiometricsImage1;

  private IncludSetUpNotificationViewBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView setUpBiometricsImage1) {
    this.rootView = rootView;
    this.setUpBiometricsImage1 = setUpBiometricsImage1;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludSetUpNotificationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludSetUpNotificationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root instead of the
    // parent, so bind gets the right view; a given parent only supplies layout params here.
    View root = inflater.inflate(R.layout.includ_set_up_notification_view, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludSetUpNotificationViewBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup fails, the break skips the constructor and leaves id naming the missing view
    // for the message below.
    missingId: {
      id = R.id.set_up_biometrics_image1;
      ImageView setUpBiometricsImage1 = ViewBindings.findChildViewById(rootView, id);
      if (setUpBiometricsImage1 == null) {
        break missingId;
      }

      // The cast expects the layout root to be a NestedScrollView and throws ClassCastException
      // for any other root type.
      return new IncludSetUpNotificationViewBinding((NestedScrollView) rootView, setUpBiometricsImage1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
