package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for fragment_marketing_consent_manage. It shares the accept_all_button, container,
 * loading_spinner and marketing_consent_title IDs with the info layout, and all six fields are
 * required.
 */
public final class FragmentMarketingConsentManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton acceptAllButton;

  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final IncludedLoadingProgressBarBinding loadingSpinner;

  @NonNull
  public final TextView marketingConsentTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton saveButton;

  private FragmentMarketingConsentManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton acceptAllButton, @NonNull MaterialCardView container,
      @NonNull IncludedLoadingProgressBarBinding loadingSpinner,
      @NonNull TextView marketingConsentTitle, @NonNull RecyclerView recyclerView,
      @NonNull MaterialButton saveButton) {
    this.rootView = rootView;
    this.acceptAllButton = acceptAllButton;
    this.container = container;
    this.loadingSpinner = loadingSpinner;
    this.marketingConsentTitle = marketingConsentTitle;
    this.recyclerView = recyclerView;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketingConsentManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketingConsentManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView below is called on it
    // directly.
    View root = inflater.inflate(R.layout.fragment_marketing_consent_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketingConsentManageBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Breaking out of this block leaves id at the view whose lookup returned null, so reordering
    // the lookups changes which missing view is reported first.
    missingId: {
      id = R.id.accept_all_button;
      MaterialButton acceptAllButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptAllButton == null) {
        break missingId;
      }

      id = R.id.container;
      MaterialCardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      // The include is found as a plain View so its null case is reported by its own ID before the
      // nested bind wraps it.
      View loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }
      IncludedLoadingProgressBarBinding binding_loadingSpinner = IncludedLoadingProgressBarBinding.bind(loadingSpinner);

      id = R.id.marketing_consent_title;
      TextView marketingConsentTitle = ViewBindings.findChildViewById(rootView, id);
      if (marketingConsentTitle == null) {
        break missingId;
      }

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

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentMarketingConsentManageBinding((ConstraintLayout) rootView, acceptAllButton,
          container, binding_loadingSpinner, marketingConsentTitle, recyclerView, saveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
