/*
 * Ties the activity_help_eligibility layout to typed references for its app bar, toolbar, a
 * LinearLayout, one TextView and its own root. The root appears twice. The private rootLayout
 * behind getRoot and the public rootView field both end up as the same ConstraintLayout passed to
 * bind. Inflation goes through bind, which throws NullPointerException naming the first ID it
 * cannot find.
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

public final class ActivityHelpEligibilityBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as the public rootView field.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppBarLayout appBarToolbar;

  @NonNull
  public final LinearLayout helpEligibilityList;

  @NonNull
  public final TextView helpItemTitle;

  /**
   * Public alias for the root, not a child found by ID; bind fills it from the root itself, so no
   * lookup can fail for it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The first parameter fills rootLayout and the fifth fills rootView; bind passes the same root
   * object to both.
   */
  private ActivityHelpEligibilityBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppBarLayout appBarToolbar, @NonNull LinearLayout helpEligibilityList,
      @NonNull TextView helpItemTitle, @NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar) {
    this.rootLayout = rootLayout;
    this.appBarToolbar = appBarToolbar;
    this.helpEligibilityList = helpEligibilityList;
    this.helpItemTitle = helpItemTitle;
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityHelpEligibilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpEligibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent only if asked; a null parent with attachToParent
    // true fails in addView.
    View root = inflater.inflate(R.layout.activity_help_eligibility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpEligibilityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.app_bar_toolbar;
      AppBarLayout appBarToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appBarToolbar == null) {
        break missingId;
      }

      id = R.id.help_eligibility_list;
      LinearLayout helpEligibilityList = ViewBindings.findChildViewById(rootView, id);
      if (helpEligibilityList == null) {
        break missingId;
      }

      id = R.id.help_item_title;
      TextView helpItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (helpItemTitle == null) {
        break missingId;
      }

      // The root itself stands in for the rootView field, so this step needs no lookup or null
      // check; the cast still requires a ConstraintLayout root.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Here the cast root becomes rootLayout in the constructor, while the local rootLayout
      // becomes the public rootView field.
      return new ActivityHelpEligibilityBinding((ConstraintLayout) rootView, appBarToolbar,
          helpEligibilityList, helpItemTitle, rootLayout, toolbar);
    }
    // id keeps the last ID tried, which is the missing one, because each failed check breaks out
    // right after setting it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
