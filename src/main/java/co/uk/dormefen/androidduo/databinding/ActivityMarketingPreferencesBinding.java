/*
 * Binds the marketing preferences layout: an included loading spinner wrapped in
 * IncludedLoadingProgressBarBinding, a RecyclerView, a save button and a toolbar. Inflating
 * R.layout.activity_marketing_preferences leads to bind. bind checks the four IDs in the order
 * loading_spinner, recycler_view, save_button, toolbar and stops at the first one missing, with a
 * NullPointerException carrying its resource name. Once all four are found, the root is cast to
 * ConstraintLayout and the private constructor stores everything.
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

import com.google.android.material.button.MaterialButton;

public final class ActivityMarketingPreferencesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding over the included spinner view, not the view itself.
   */
  @NonNull
  public final IncludedLoadingProgressBarBinding loadingSpinner;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMarketingPreferencesBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludedLoadingProgressBarBinding loadingSpinner,
      @NonNull RecyclerView recyclerView, @NonNull MaterialButton saveButton,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.loadingSpinner = loadingSpinner;
    this.recyclerView = recyclerView;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarketingPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calling this with attachToParent true and a null parent throws at addView, after inflation has
   * already happened.
   */
  @NonNull
  public static ActivityMarketingPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_marketing_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarketingPreferencesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID, which is then reported.
    int id;
    missingId: {
      id = R.id.loading_spinner;
      View loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }
      // Built right after its null check, before the other three lookups run.
      IncludedLoadingProgressBarBinding binding_loadingSpinner = IncludedLoadingProgressBarBinding.bind(loadingSpinner);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.save_button;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root cast throws ClassCastException if the
      // root is some other type.
      return new ActivityMarketingPreferencesBinding((ConstraintLayout) rootView,
          binding_loadingSpinner, recyclerView, saveButton, toolbar);
    }
    // Reports only the first missing ID, the value still held in id when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
