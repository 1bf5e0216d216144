/*
 * Binds the filterable selection screen: a search field inside a card, a list, a next button, and
 * an included loading indicator exposed as its own nested binding. inflate builds the layout and
 * feeds the root to bind, which checks ids in a fixed order and stops at the first one it cannot
 * find. Callers reach the indicator's views through loadingServicesProgressBar rather than through
 * a raw view.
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

public final class FragmentFilterableSelectListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludedLoadingProgressBarBinding loadingServicesProgressBar;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final MaterialCardView searchBoxContainer;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final RecyclerView servicesSelectRv;

  private FragmentFilterableSelectListBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludedLoadingProgressBarBinding loadingServicesProgressBar,
      @NonNull MaterialButton nextButton, @NonNull MaterialCardView searchBoxContainer,
      @NonNull EditText searchEditText, @NonNull RecyclerView servicesSelectRv) {
    this.rootView = rootView;
    this.loadingServicesProgressBar = loadingServicesProgressBar;
    this.nextButton = nextButton;
    this.searchBoxContainer = searchBoxContainer;
    this.searchEditText = searchEditText;
    this.servicesSelectRv = servicesSelectRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterableSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterableSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflated view detached until addView. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.fragment_filterable_select_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterableSelectListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_services_progress_bar;
      // Looked up as a plain View, and the typed wrapping happens only after the null check
      // passes.
      View loadingServicesProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingServicesProgressBar == null) {
        break missingId;
      }
      // Runs before next_button is checked, so the included layout is bound even when a later
      // lookup then fails and throws.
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

      id = R.id.services_select_rv;
      RecyclerView servicesSelectRv = ViewBindings.findChildViewById(rootView, id);
      if (servicesSelectRv == null) {
        break missingId;
      }

      return new FragmentFilterableSelectListBinding((ConstraintLayout) rootView,
          binding_loadingServicesProgressBar, nextButton, searchBoxContainer, searchEditText,
          servicesSelectRv);
    }
    // If, for example, the next button is missing, id still equals R.id.next_button here, and the
    // message ends with co.uk.dormefen.androidduo:id/next_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
