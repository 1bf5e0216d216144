/*
 * Wraps the loading progress bar layout, whose root is a RelativeLayout, in a binding with no
 * child fields; getRoot returns that layout.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.uk.dormefen.androidduo.R;

public final class IncludedLoadingProgressBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private IncludedLoadingProgressBarBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedLoadingProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludedLoadingProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets a non-null parent supply layout parameters without adding the
    // view. When attaching is requested on the next line, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.included_loading_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedLoadingProgressBarBinding bind(@NonNull View rootView) {
    // Null gives a NullPointerException naming rootView; a root of another type fails the cast
    // below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IncludedLoadingProgressBarBinding((RelativeLayout) rootView);
  }
}
