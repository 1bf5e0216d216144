/*
 * Gives typed access to the three required views of the activity_login_help_items layout. inflate
 * creates the tree and passes it to bind, which checks each child by id before the private
 * constructor stores them. A returned instance therefore always has all three views, and a layout
 * lacking one fails with that id's name.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityLoginHelpItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by its own id, independent of toolbar, even though both may sit in the same area of the
   * layout.
   */
  @NonNull
  public final AppBarLayout appBarToolbar;

  @NonNull
  public final TextView helpItemText;

  @NonNull
  public final Toolbar toolbar;

  private ActivityLoginHelpItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarToolbar, @NonNull TextView helpItemText,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarToolbar = appBarToolbar;
    this.helpItemText = helpItemText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginHelpItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginHelpItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because the next step calls
    // parent.addView directly.
    View root = inflater.inflate(R.layout.activity_login_help_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginHelpItemsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    // id holds the id of the current lookup, so after a break it names the first missing view in
    // the order app_bar_toolbar, help_item_text, toolbar.
    missingId: {
      id = R.id.app_bar_toolbar;
      AppBarLayout appBarToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appBarToolbar == null) {
        break missingId;
      }

      id = R.id.help_item_text;
      TextView helpItemText = ViewBindings.findChildViewById(rootView, id);
      if (helpItemText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Requires the layout's root element to be a ConstraintLayout; any other root throws a
      // ClassCastException after all lookups pass.
      return new ActivityLoginHelpItemsBinding((ConstraintLayout) rootView, appBarToolbar,
          helpItemText, toolbar);
    }
    // Converts the saved id into a name such as co.uk.dormefen.androidduo:id/help_item_text for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
