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
 * Typed references to the views of fragment_set_up_outro, including a nested binding for the
 * included loading progress bar.
 */
public final class FragmentSetUpOutroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView container;

  /**
   * This is a binding over the included layout, not a view. Its own views are resolved by that
   * class.
   */
  @NonNull
  public final IncludedLoadingProgressBarBinding loadingProgressBar;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final TextView setUpOutroTitle;

  private FragmentSetUpOutroBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView container,
      @NonNull IncludedLoadingProgressBarBinding loadingProgressBar,
      @NonNull MaterialButton nextButton, @NonNull TextView setUpOutroTitle) {
    this.rootView = rootView;
    this.container = container;
    this.loadingProgressBar = loadingProgressBar;
    this.nextButton = nextButton;
    this.setUpOutroTitle = setUpOutroTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetUpOutroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetUpOutroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for its layout params, then attaches by hand so the returned
    // root is this layout's. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_set_up_outro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetUpOutroBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.container;
      MaterialCardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.loading_progress_bar;
      // The included layout is found as a plain View first, so a missing include is reported here
      // by its id.
      View loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }
      // The nested binding is built before next_button and the title are checked.
      IncludedLoadingProgressBarBinding binding_loadingProgressBar = IncludedLoadingProgressBarBinding.bind(loadingProgressBar);

      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.set_up_outro_title;
      TextView setUpOutroTitle = ViewBindings.findChildViewById(rootView, id);
      if (setUpOutroTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentSetUpOutroBinding((ConstraintLayout) rootView, container,
          binding_loadingProgressBar, nextButton, setUpOutroTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
