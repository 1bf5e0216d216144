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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for fragment_marketing_consent_info. loadingSpinner is an included layout wrapped in its
 * own binding; the other fields are plain views, all required.
 */
public final class FragmentMarketingConsentInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton acceptAllButton;

  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final IncludedLoadingProgressBarBinding loadingSpinner;

  @NonNull
  public final MaterialButton manageButton;

  @NonNull
  public final TextView marketingConsentMessage;

  @NonNull
  public final TextView marketingConsentTitle;

  private FragmentMarketingConsentInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton acceptAllButton, @NonNull MaterialCardView container,
      @NonNull IncludedLoadingProgressBarBinding loadingSpinner,
      @NonNull MaterialButton manageButton, @NonNull TextView marketingConsentMessage,
      @NonNull TextView marketingConsentTitle) {
    this.rootView = rootView;
    this.acceptAllButton = acceptAllButton;
    this.container = container;
    this.loadingSpinner = loadingSpinner;
    this.manageButton = manageButton;
    this.marketingConsentMessage = marketingConsentMessage;
    this.marketingConsentTitle = marketingConsentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketingConsentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketingConsentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_marketing_consent_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketingConsentInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Lookups run in a fixed order and the first null one breaks out. id then still names that
    // view for the exception message.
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
      // The nested bind runs only after this null check, so a missing include reports its own ID.
      // A view missing inside the include throws from the nested bind with the inner ID.
      View loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }
      IncludedLoadingProgressBarBinding binding_loadingSpinner = IncludedLoadingProgressBarBinding.bind(loadingSpinner);

      id = R.id.manage_button;
      MaterialButton manageButton = ViewBindings.findChildViewById(rootView, id);
      if (manageButton == null) {
        break missingId;
      }

      id = R.id.marketing_consent_message;
      TextView marketingConsentMessage = ViewBindings.findChildViewById(rootView, id);
      if (marketingConsentMessage == null) {
        break missingId;
      }

      id = R.id.marketing_consent_title;
      TextView marketingConsentTitle = ViewBindings.findChildViewById(rootView, id);
      if (marketingConsentTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentMarketingConsentInfoBinding((ConstraintLayout) rootView, acceptAllButton,
          container, binding_loadingSpinner, manageButton, marketingConsentMessage,
          marketingConsentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
