/*
 * Gives typed access to the views of the filterable select-list bottom sheet layout. Either
 * inflate overload builds the hierarchy and hands its root to bind. bind finds seven required
 * views inside that root and wraps the included progress bar layout in its own binding, and only
 * then calls the private constructor. A missing view ends bind with an exception instead, so any
 * binding returned has every field set, all pointing into the one tree that getRoot returns.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class FragmentBottomSheetFilterableSelectListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView countySelectRv;

  @NonNull
  public final MaterialButton doneButton;

  /**
   * Stores the included layout's binding, not its root view, so the progress bar's inner views are
   * reached through this object.
   */
  @NonNull
  public final IncludedLoadingProgressBarBinding loadingServicesProgressBar;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final MaterialCardView searchBoxContainer;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ConstraintLayout topContainer;

  private FragmentBottomSheetFilterableSelectListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView countySelectRv, @NonNull MaterialButton doneButton,
      @NonNull IncludedLoadingProgressBarBinding loadingServicesProgressBar,
      @NonNull MaterialButton nextButton, @NonNull MaterialCardView searchBoxContainer,
      @NonNull EditText searchEditText, @NonNull ConstraintLayout topContainer) {
    this.rootView = rootView;
    this.countySelectRv = countySelectRv;
    this.doneButton = doneButton;
    this.loadingServicesProgressBar = loadingServicesProgressBar;
    this.nextButton = nextButton;
    this.searchBoxContainer = searchBoxContainer;
    this.searchEditText = searchEditText;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetFilterableSelectListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached;
    // the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetFilterableSelectListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root that bind expects.
    // parent only supplies layout params, and when attachToParent is true it must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_filterable_select_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetFilterableSelectListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.county_select_rv;
      RecyclerView countySelectRv = ViewBindings.findChildViewById(rootView, id);
      if (countySelectRv == null) {
        break missingId;
      }

      id = R.id.done_button;
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.loading_services_progress_bar;
      View loadingServicesProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingServicesProgressBar == null) {
        break missingId;
      }
      // The included layout's bind checks its own views and can throw for one missing there,
      // before next_button is looked up.
      IncludedLoadingProgressBarBinding binding_loadingServicesProgressBar = IncludedLoadingProgressBarBinding.bind(loadingServicesProgressBar);

      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.search_box_container;
      MaterialCardView searchBoxContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchBoxContainer == null) {
        break missingId;
      }

      id = R.id.search_editText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.top_container;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the layout root must be a ConstraintLayout
      // for this cast.
      return new FragmentBottomSheetFilterableSelectListBinding((ConstraintLayout) rootView,
          countySelectRv, doneButton, binding_loadingServicesProgressBar, nextButton,
          searchBoxContainer, searchEditText, topContainer);
    }
    // Reached only by a break, so id is the first lookup that returned null; if the list is found
    // but done_button is not, the message ends with done_button's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
