/*
 * Ties the activity_help_add_business layout to typed references for its app bar, toolbar, one
 * text view and the LinearLayout with ID last_point. Both inflate overloads lead to bind, which
 * looks up the four views. The instance is built only after all four are found; a missing one
 * raises NullPointerException naming its ID.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityHelpAddBusinessBinding implements ViewBinding {
  /**
   * The layout root handed back by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarToolbar;

  @NonNull
  public final TextView helpItemText;

  /**
   * Held as a LinearLayout, so the view with ID last_point must be one, or the typed lookup in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout lastPoint;

  @NonNull
  public final Toolbar toolbar;

  private ActivityHelpAddBusinessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarToolbar, @NonNull TextView helpItemText,
      @NonNull LinearLayout lastPoint, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarToolbar = appBarToolbar;
    this.helpItemText = helpItemText;
    this.lastPoint = lastPoint;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpAddBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpAddBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds to parent only on request; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_help_add_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpAddBusinessBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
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

      // Lookup order sets which ID the error reports when several are absent: a missing last_point
      // is reported only if app_bar_toolbar and help_item_text were both found.
      id = R.id.last_point;
      LinearLayout lastPoint = ViewBindings.findChildViewById(rootView, id);
      if (lastPoint == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityHelpAddBusinessBinding((ConstraintLayout) rootView, appBarToolbar,
          helpItemText, lastPoint, toolbar);
    }
    // Reached only by a break, so id holds the ID of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
