/*
 * Binds the fragment_list_items_with_image layout to a ConstraintLayout root and one RecyclerView
 * field. Both inflate overloads load the layout and hand the root to bind. Bind finds the list by
 * id and either wraps it or throws naming the absent id.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

/**
 * The private constructor is reached only from bind, so listItemsRv is never null on an instance.
 */
public final class FragmentListItemsWithImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listItemsRv;

  private FragmentListItemsWithImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listItemsRv) {
    this.rootView = rootView;
    this.listItemsRv = listItemsRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListItemsWithImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; adding it to a container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListItemsWithImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, even when a parent is given, so the result is always the
    // inflated root and the parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_list_items_with_image, parent, false);
    // Needs a non-null parent when true, as addView is called without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListItemsWithImageBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out with its id for the error message.
    int id;
    // Only list_items_rv is required, so a break here always reports that id.
    missingId: {
      id = R.id.list_items_rv;
      RecyclerView listItemsRv = ViewBindings.findChildViewById(rootView, id);
      if (listItemsRv == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout, otherwise a ClassCastException
      // follows.
      return new FragmentListItemsWithImageBinding((ConstraintLayout) rootView, listItemsRv);
    }
    // The int id becomes a name like package:id/list_items_rv so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
