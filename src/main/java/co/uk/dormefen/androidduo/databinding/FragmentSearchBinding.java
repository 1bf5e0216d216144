/*
 * Binds the search layout, whose root is a FrameLayout containing one required FrameLayout that
 * holds search results. With only one child, bind checks it directly rather than through a
 * labelled block. It still fails with the same missing-id NullPointerException.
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

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout searchResultsContainer;

  private FragmentSearchBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout searchResultsContainer) {
    this.rootView = rootView;
    this.searchResultsContainer = searchResultsContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; addView below does any attaching, and it requires
    // a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    int id = R.id.search_results_container;
    FrameLayout searchResultsContainer = ViewBindings.findChildViewById(rootView, id);
    // Fails at once; there is no later lookup to skip.
    if (searchResultsContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the inflated root to be a FrameLayout, or it throws ClassCastException.
    return new FragmentSearchBinding((FrameLayout) rootView, searchResultsContainer);
  }
}
