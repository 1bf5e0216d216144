/*
 * Wraps the included_set_up_biometrics_view layout, whose NestedScrollView root holds a plain View
 * with id center and two ImageViews. Both inflate overloads inflate the layout and pass its root
 * to bind. bind looks up center, then image1, then image2, and builds a holder of final references
 * only when all three are present. getRoot then hands back the scroll view for placing in a
 * hierarchy, and a layout missing any id makes bind throw instead of returning a partial binding.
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

public final class IncludedSetUpBiometricsViewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final View center;

  @NonNull
  public final ImageView setUpBiometricsImage1;

  @NonNull
  public final ImageView setUpBiometricsImage2;

  private IncludedSetUpBiometricsViewBinding(@NonNull NestedScrollView rootView,
      @NonNull View center, @NonNull ImageView setUpBiometricsImage1,
      @NonNull ImageView setUpBiometricsImage2) {
    this.rootView = rootView;
    this.center = center;
    this.setUpBiometricsImage1 = setUpBiometricsImage1;
    this.setUpBiometricsImage2 = setUpBiometricsImage2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedSetUpBiometricsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludedSetUpBiometricsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // done separately below. So attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.included_set_up_biometrics_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedSetUpBiometricsViewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.center;
      View center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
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

      // The cast assumes the layout's root is a NestedScrollView; any other root type throws
      // ClassCastException here.
      return new IncludedSetUpBiometricsViewBinding((NestedScrollView) rootView, center,
          setUpBiometricsImage1, setUpBiometricsImage2);
    }
    // Reached only through a break, so id holds the first id not found. If center was found but
    // set_up_biometrics_image1 was not, the message names image1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
