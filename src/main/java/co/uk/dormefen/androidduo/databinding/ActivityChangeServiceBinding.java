/*
 * Binds the change service screen, which has an app bar with a toolbar, a RecyclerView, a confirm
 * button and an included loading indicator. Inflate builds the tree and hands it to bind. Bind
 * checks five ids in order and then wraps the included indicator in its own binding class. The
 * instance is built only when every lookup succeeds; otherwise a NullPointerException names the
 * first absent id.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public final class ActivityChangeServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout changeServiceAppbar;

  @NonNull
  public final RecyclerView changeServiceRv;

  @NonNull
  public final Toolbar changeServiceToolbar;

  @NonNull
  public final MaterialButton confirmButton;

  /**
   * Stored as a nested binding rather than a View, so callers reach the indicator through this
   * object's own fields.
   */
  @NonNull
  public final IncludedLoadingProgressBarBinding loadingServicesProgressBar;

  private ActivityChangeServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout changeServiceAppbar, @NonNull RecyclerView changeServiceRv,
      @NonNull Toolbar changeServiceToolbar, @NonNull MaterialButton confirmButton,
      @NonNull IncludedLoadingProgressBarBinding loadingServicesProgressBar) {
    this.rootView = rootView;
    this.changeServiceAppbar = changeServiceAppbar;
    this.changeServiceRv = changeServiceRv;
    this.changeServiceToolbar = changeServiceToolbar;
    this.confirmButton = confirmButton;
    this.loadingServicesProgressBar = loadingServicesProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. The three-arg overload attaches separately, so the
    // returned root is always the inflated layout.
    View root = inflater.inflate(R.layout.activity_change_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeServiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The order of checks sets the reported id. For example, if confirm_button and
    // loading_services_progress_bar are both absent, the message names confirm_button.
    missingId: {
      id = R.id.change_service_appbar;
      AppBarLayout changeServiceAppbar = ViewBindings.findChildViewById(rootView, id);
      if (changeServiceAppbar == null) {
        break missingId;
      }

      id = R.id.change_service_rv;
      RecyclerView changeServiceRv = ViewBindings.findChildViewById(rootView, id);
      if (changeServiceRv == null) {
        break missingId;
      }

      id = R.id.change_service_toolbar;
      Toolbar changeServiceToolbar = ViewBindings.findChildViewById(rootView, id);
      if (changeServiceToolbar == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The include is fetched as a plain View so it can share the null check and the exit before
      // it is wrapped.
      id = R.id.loading_services_progress_bar;
      View loadingServicesProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingServicesProgressBar == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so bind on the included binding never receives
      // null here.
      IncludedLoadingProgressBarBinding binding_loadingServicesProgressBar = IncludedLoadingProgressBarBinding.bind(loadingServicesProgressBar);

      // Casts the root to ConstraintLayout, which throws ClassCastException if the layout root is
      // of another type.
      return new ActivityChangeServiceBinding((ConstraintLayout) rootView, changeServiceAppbar,
          changeServiceRv, changeServiceToolbar, confirmButton, binding_loadingServicesProgressBar);
    }
    // Resolves the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
