/*
 * Binds the included_maintenance_registration layout. inflate creates the view tree and passes its
 * root to bind, which looks up the title and body text views by id. It stores them with the root
 * ConstraintLayout in a holder whose fields are all non-null. Lookups run in a fixed order, and
 * the first missing id ends binding with an exception.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

public final class IncludedMaintenanceRegistrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView registerMaintenanceText;

  @NonNull
  public final TextView registerMaintenanceTitle;

  private IncludedMaintenanceRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView registerMaintenanceText, @NonNull TextView registerMaintenanceTitle) {
    this.rootView = rootView;
    this.registerMaintenanceText = registerMaintenanceText;
    this.registerMaintenanceTitle = registerMaintenanceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedMaintenanceRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludedMaintenanceRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; attaching happens separately below, so a null
    // parent is fine as long as attachToParent is false.
    View root = inflater.inflate(R.layout.included_maintenance_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedMaintenanceRegistrationBinding bind(@NonNull View rootView) {
    // Updated before each lookup; if register_maintenance_text is missing, the message names that
    // id and the title is never searched for.
    int id;
    missingId: {
      id = R.id.register_maintenance_text;
      TextView registerMaintenanceText = ViewBindings.findChildViewById(rootView, id);
      if (registerMaintenanceText == null) {
        break missingId;
      }

      id = R.id.register_maintenance_title;
      TextView registerMaintenanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (registerMaintenanceTitle == null) {
        break missingId;
      }

      return new IncludedMaintenanceRegistrationBinding((ConstraintLayout) rootView,
          registerMaintenanceText, registerMaintenanceTitle);
    }
    // getResourceName gives the package-qualified entry name for the id, which makes the
    // NullPointerException message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
