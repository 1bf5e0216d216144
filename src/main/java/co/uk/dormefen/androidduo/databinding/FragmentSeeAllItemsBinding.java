/*
 * Binds the see-all-items layout, whose root is a ConstraintLayout holding a RecyclerView under
 * items_list. The inflate overloads build the view tree and pass its root to bind, which checks
 * for the list and builds the binding. The root is stored twice, as rootView and as container, and
 * both refer to the same object.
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

public final class FragmentSeeAllItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView itemsList;

  private FragmentSeeAllItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull RecyclerView itemsList) {
    this.rootView = rootView;
    this.container = container;
    this.itemsList = itemsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeeAllItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeeAllItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; it is attached below so that bind receives the layout
    // root, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_see_all_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeeAllItemsBinding bind(@NonNull View rootView) {
    // The root itself serves as container. The cast throws ClassCastException before any child
    // lookup if the view is not a ConstraintLayout.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id = R.id.items_list;
    RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
    // Without items_list the binding cannot be built, so bind throws, naming the missing resource,
    // instead of returning null.
    if (itemsList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentSeeAllItemsBinding((ConstraintLayout) rootView, container, itemsList);
  }
}
