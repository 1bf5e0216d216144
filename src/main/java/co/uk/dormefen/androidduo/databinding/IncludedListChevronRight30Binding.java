/*
 * Wraps the chevron layout, whose root is itself an ImageView, in a binding with no child fields;
 * getRoot returns that ImageView.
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

public final class IncludedListChevronRight30Binding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private IncludedListChevronRight30Binding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedListChevronRight30Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludedListChevronRight30Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets a non-null parent supply layout parameters without adding the
    // view. Attaching is done on the next line, and then parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.included_list_chevron_right_30, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedListChevronRight30Binding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException naming rootView; a root that is not an
    // ImageView instead fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IncludedListChevronRight30Binding((ImageView) rootView);
  }
}
