/*
 * Binds the company offer screen, whose only required child is its toolbar. Inflate creates the
 * tree and calls bind, which looks up the toolbar and builds the instance. If the toolbar is
 * absent, bind throws a NullPointerException naming company_offer_activity_toolbar.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

public final class ActivityCompanyOfferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar companyOfferActivityToolbar;

  /**
   * Private, so bind is the single place that constructs an instance, and only after the toolbar
   * lookup succeeds.
   */
  private ActivityCompanyOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar companyOfferActivityToolbar) {
    this.rootView = rootView;
    this.companyOfferActivityToolbar = companyOfferActivityToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given for layout params only. The later addView does the attaching, and the
    // inflated root is what gets bound.
    View root = inflater.inflate(R.layout.activity_company_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyOfferBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view that is not found.
    int id;
    missingId: {
      id = R.id.company_offer_activity_toolbar;
      Toolbar companyOfferActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (companyOfferActivityToolbar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityCompanyOfferBinding((ConstraintLayout) rootView,
          companyOfferActivityToolbar);
    }
    // Converts the id of the absent toolbar into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
