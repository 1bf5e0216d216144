/*
 * Gives typed access to the activity_card_id_requirement layout: an app bar, a title and a body
 * text view, and a toolbar under a ConstraintLayout root. inflate builds the tree and always ends
 * in bind. bind checks the four ids in field order, and the first one not found ends the lookup.
 * That id's resource name goes into a NullPointerException, and later ids are not checked. The
 * holder is built only when all four views exist.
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

public final class ActivityCardIdRequirementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarToolbar;

  /**
   * Body text view; the lookup requires it to be a TextView in the layout.
   */
  @NonNull
  public final TextView requirementText;

  /**
   * Title text view, held separately from the body text.
   */
  @NonNull
  public final TextView requirementTitle;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCardIdRequirementBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarToolbar, @NonNull TextView requirementText,
      @NonNull TextView requirementTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarToolbar = appBarToolbar;
    this.requirementText = requirementText;
    this.requirementTitle = requirementTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardIdRequirementBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardIdRequirementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root; addView then attaches it
    // only when asked.
    View root = inflater.inflate(R.layout.activity_card_id_requirement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardIdRequirementBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Order of checks: app_bar_toolbar, requirement_text, requirement_title, toolbar. If several
      // are missing, only the first in this order is reported.
      id = R.id.app_bar_toolbar;
      AppBarLayout appBarToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appBarToolbar == null) {
        break missingId;
      }

      id = R.id.requirement_text;
      // The generic lookup returns the type assigned here; a view of another type under this id
      // fails with ClassCastException.
      TextView requirementText = ViewBindings.findChildViewById(rootView, id);
      if (requirementText == null) {
        break missingId;
      }

      id = R.id.requirement_title;
      TextView requirementTitle = ViewBindings.findChildViewById(rootView, id);
      if (requirementTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All four lookups succeeded; the cast requires the root to be a ConstraintLayout.
      return new ActivityCardIdRequirementBinding((ConstraintLayout) rootView, appBarToolbar,
          requirementText, requirementTitle, toolbar);
    }
    // id holds whichever lookup failed last, which is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
