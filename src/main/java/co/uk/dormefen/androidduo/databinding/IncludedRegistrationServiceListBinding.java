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

import com.google.android.material.textview.MaterialTextView;

/**
 * Binds the included_registration_service_list layout: one MaterialTextView under a
 * ConstraintLayout root.
 */
public final class IncludedRegistrationServiceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView serviceText;

  private IncludedRegistrationServiceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView serviceText) {
    this.rootView = rootView;
    this.serviceText = serviceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedRegistrationServiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludedRegistrationServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root rather than parent, so bind gets that root.
    // addView attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.included_registration_service_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedRegistrationServiceListBinding bind(@NonNull View rootView) {
    // Reports the ID of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.service_text;
      MaterialTextView serviceText = ViewBindings.findChildViewById(rootView, id);
      if (serviceText == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a missing service_text is reported first. A
      // non-ConstraintLayout root then raises ClassCastException.
      return new IncludedRegistrationServiceListBinding((ConstraintLayout) rootView, serviceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
