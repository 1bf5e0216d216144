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
 * Typed references to the views of fragment_set_up_introduction. Only three views are required
 * here; anything else in the layout is not checked.
 */
public final class FragmentSetUpIntroductionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final TextView setUpIntroTitle;

  /**
   * Private, so callers must go through bind. The argument order must match the call in bind.
   */
  private FragmentSetUpIntroductionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView container, @NonNull MaterialButton nextButton,
      @NonNull TextView setUpIntroTitle) {
    this.rootView = rootView;
    this.container = container;
    this.nextButton = nextButton;
    this.setUpIntroTitle = setUpIntroTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetUpIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetUpIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent so its layout params apply, but attaches manually so the
    // returned root is this layout's. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_set_up_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetUpIntroductionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.container;
      MaterialCardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.set_up_intro_title;
      TextView setUpIntroTitle = ViewBindings.findChildViewById(rootView, id);
      if (setUpIntroTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a ConstraintLayout.
      return new FragmentSetUpIntroductionBinding((ConstraintLayout) rootView, container,
          nextButton, setUpIntroTitle);
    }
    // Names only the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
