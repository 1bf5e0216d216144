/*
 * Inflates the fragment_home_container layout and binds its single required child, an included
 * layout exposed through AppBarMainBinding. inflate always ends in bind, which builds the object
 * only if that child is found under the root.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

public final class FragmentHomeContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The included layout's binding, not the raw View, so its inner views are reached through it.
   */
  @NonNull
  public final AppBarMainBinding appBarMainContainer;

  private FragmentHomeContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarMainBinding appBarMainContainer) {
    this.rootView = rootView;
    this.appBarMainContainer = appBarMainContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is false here so that the inflated root, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.fragment_home_container, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // There is only one lookup, so any missing-view error from this method names
      // app_bar_main_container.
      id = R.id.app_bar_main_container;
      View appBarMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (appBarMainContainer == null) {
        break missingId;
      }
      // Any exception from AppBarMainBinding.bind propagates unchanged out of this bind.
      AppBarMainBinding binding_appBarMainContainer = AppBarMainBinding.bind(appBarMainContainer);

      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new FragmentHomeContainerBinding((ConstraintLayout) rootView,
          binding_appBarMainContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
