/*
 * Holds typed references to the views of fragment_id_setup_trusted_email: three buttons, four text
 * views and a loading include. The inflate overloads create the tree from the layout resource and
 * delegate to bind, which is also usable on a view that was inflated elsewhere. Bind resolves the
 * eight children in order, converts the loading include into its own binding, and builds the
 * object only if all are present. When one is missing it raises an exception naming that view, so
 * no half-filled binding is ever returned.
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

import com.google.android.material.button.MaterialButton;

/**
 * Every field is final and assigned once in the private constructor, which only bind calls after
 * all lookups succeed.
 */
public final class FragmentIdSetupTrustedEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonDomainList;

  @NonNull
  public final IncludedLoadingProgressBarBinding loadingProgressBar;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final TextView textMessage1;

  @NonNull
  public final TextView textMessage2;

  @NonNull
  public final TextView textMessage2Title;

  @NonNull
  public final TextView textTitle;

  private FragmentIdSetupTrustedEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonDomainList,
      @NonNull IncludedLoadingProgressBarBinding loadingProgressBar,
      @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton,
      @NonNull TextView textMessage1, @NonNull TextView textMessage2,
      @NonNull TextView textMessage2Title, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonDomainList = buttonDomainList;
    this.loadingProgressBar = loadingProgressBar;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.textMessage1 = textMessage1;
    this.textMessage2 = textMessage2;
    this.textMessage2Title = textMessage2Title;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIdSetupTrustedEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the returned root is unparented and
    // carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdSetupTrustedEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false; attaching, when asked, is done by addView so the result is
    // always the layout's root.
    View root = inflater.inflate(R.layout.fragment_id_setup_trusted_email, parent, false);
    // Requires a non-null parent whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdSetupTrustedEmailBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out with its id for the error message.
    int id;
    // Checks run top to bottom; if text_message_1 and text_title were both absent, id would hold
    // text_message_1 at the break and that is the name reported.
    missingId: {
      id = R.id.button_domain_list;
      MaterialButton buttonDomainList = ViewBindings.findChildViewById(rootView, id);
      if (buttonDomainList == null) {
        break missingId;
      }

      id = R.id.loading_progress_bar;
      View loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }
      // Converts the found include root into its binding before the next lookup, so the include is
      // wrapped as soon as it is confirmed present.
      IncludedLoadingProgressBarBinding binding_loadingProgressBar = IncludedLoadingProgressBarBinding.bind(loadingProgressBar);

      id = R.id.primary_button;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.text_message_1;
      TextView textMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (textMessage1 == null) {
        break missingId;
      }

      id = R.id.text_message_2;
      TextView textMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (textMessage2 == null) {
        break missingId;
      }

      id = R.id.text_message_2_title;
      TextView textMessage2Title = ViewBindings.findChildViewById(rootView, id);
      if (textMessage2Title == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a ConstraintLayout, else a
      // ClassCastException is thrown here.
      return new FragmentIdSetupTrustedEmailBinding((ConstraintLayout) rootView, buttonDomainList,
          binding_loadingProgressBar, primaryButton, secondaryButton, textMessage1, textMessage2,
          textMessage2Title, textTitle);
    }
    // Resolves the last id tried into a name of the form package:id/entry for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
