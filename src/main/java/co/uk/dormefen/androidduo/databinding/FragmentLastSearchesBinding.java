/*
 * Binds the fragment_last_searches layout to a FrameLayout root and one RecyclerView field.
 * Inflate builds the tree and passes it to bind, which finds the list by id and throws with its
 * resource name if the list is absent.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

/**
 * Holds a single child reference, set once in the private constructor that only bind calls.
 */
public final class FragmentLastSearchesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView previousSearchListRv;

  private FragmentLastSearchesBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView previousSearchListRv) {
    this.rootView = rootView;
    this.previousSearchListRv = previousSearchListRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLastSearchesBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLastSearchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here; attaching is done below so the returned view is the
    // layout's own root.
    View root = inflater.inflate(R.layout.fragment_last_searches, parent, false);
    // The caller must pass a non-null parent whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLastSearchesBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out with its id for the error message.
    int id;
    // With one lookup, the only id that can be reported is previous_search_list_rv.
    missingId: {
      id = R.id.previous_search_list_rv;
      RecyclerView previousSearchListRv = ViewBindings.findChildViewById(rootView, id);
      if (previousSearchListRv == null) {
        break missingId;
      }

      // The root must be a FrameLayout, unlike the ConstraintLayout roots of the other fragment
      // bindings, or this cast throws.
      return new FragmentLastSearchesBinding((FrameLayout) rootView, previousSearchListRv);
    }
    // The message shows the full resource name, such as package:id/previous_search_list_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
