/*
 * Wraps the mobile-number request screen of the force-disable two-factor flow and exposes the
 * number field, its enclosing input layout, the loading progress bar and the next button. Either
 * inflate method inflates the layout and calls bind, and bind can also take a root inflated
 * elsewhere. bind finds the four views in a fixed order and throws NullPointerException naming the
 * first id it cannot find.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding for fragment_force_disable_2_f_a_mobile_request.xml (navigation id
 * forceDisable2FAMobileRequest): the mobile number field and next button.
 */
public final class FragmentForceDisable2FAMobileRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText edit2faMobileNumber;

  /**
   * Kept alongside the text field, since the input layout and the field it wraps are separate
   * views with separate ids.
   */
  @NonNull
  public final TextInputLayout layout2faMobileNumber;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final MaterialButton nextButton;

  private FragmentForceDisable2FAMobileRequestBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText edit2faMobileNumber, @NonNull TextInputLayout layout2faMobileNumber, @NonNull ProgressBar loadingProgressBar, @NonNull MaterialButton nextButton) {
    this.rootView = rootView;
    this.edit2faMobileNumber = edit2faMobileNumber;
    this.layout2faMobileNumber = layout2faMobileNumber;
    this.loadingProgressBar = loadingProgressBar;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForceDisable2FAMobileRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForceDisable2FAMobileRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation; when attachToParent is true the root is added to parent below, so parent
    // must not be null then.
    View root = inflater.inflate(R.layout.fragment_force_disable_2_f_a_mobile_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForceDisable2FAMobileRequestBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the block and is reported below.
    int id;
    missingId: {
      id = R.id.edit_2fa_mobile_number;
      TextInputEditText edit2faMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (edit2faMobileNumber == null) {
        break missingId;
      }

      // Looked up by its own id even though it encloses the field found above; each view is found
      // independently from the root.
      id = R.id.layout_2fa_mobile_number;
      TextInputLayout layout2faMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (layout2faMobileNumber == null) {
        break missingId;
      }

      id = R.id.loading_progress_bar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new FragmentForceDisable2FAMobileRequestBinding((LinearLayout) rootView, edit2faMobileNumber, layout2faMobileNumber, loadingProgressBar, nextButton);
    }
    // id holds the id of the failed lookup. If the layout id is absent but the field is present,
    // the message names layout_2fa_mobile_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
