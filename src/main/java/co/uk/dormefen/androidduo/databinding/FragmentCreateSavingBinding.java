package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds a typed reference to each view with an ID in fragment_create_saving, including the
 * Guideline. Once bind returns, every field is non-null.
 */
public final class FragmentCreateSavingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText editSaved;

  @NonNull
  public final TextInputEditText editSpent;

  @NonNull
  public final Guideline guide;

  @NonNull
  public final TextInputLayout layoutSaved;

  @NonNull
  public final TextInputLayout layoutSpent;

  @NonNull
  public final IncludedLoadingProgressBarBinding loadingProgressBar;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textTitle;

  private FragmentCreateSavingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText editSaved, @NonNull TextInputEditText editSpent,
      @NonNull Guideline guide, @NonNull TextInputLayout layoutSaved,
      @NonNull TextInputLayout layoutSpent,
      @NonNull IncludedLoadingProgressBarBinding loadingProgressBar,
      @NonNull MaterialButton nextButton, @NonNull TextView textMessage,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.editSaved = editSaved;
    this.editSpent = editSpent;
    this.guide = guide;
    this.layoutSaved = layoutSaved;
    this.layoutSpent = layoutSpent;
    this.loadingProgressBar = loadingProgressBar;
    this.nextButton = nextButton;
    this.textMessage = textMessage;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateSavingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateSavingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done separately so the result is always
    // this layout's root.
    View root = inflater.inflate(R.layout.fragment_create_saving, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateSavingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id always holds the ID being checked, so a break reports the
    // first missing view.
    missingId: {
      id = R.id.edit_saved;
      TextInputEditText editSaved = ViewBindings.findChildViewById(rootView, id);
      if (editSaved == null) {
        break missingId;
      }

      id = R.id.edit_spent;
      TextInputEditText editSpent = ViewBindings.findChildViewById(rootView, id);
      if (editSpent == null) {
        break missingId;
      }

      id = R.id.guide;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.layout_saved;
      TextInputLayout layoutSaved = ViewBindings.findChildViewById(rootView, id);
      if (layoutSaved == null) {
        break missingId;
      }

      id = R.id.layout_spent;
      TextInputLayout layoutSpent = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpent == null) {
        break missingId;
      }

      id = R.id.loading_progress_bar;
      // The include is found as a plain View and passed to its own binding, which can throw for
      // IDs missing inside it.
      View loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }
      IncludedLoadingProgressBarBinding binding_loadingProgressBar = IncludedLoadingProgressBarBinding.bind(loadingProgressBar);

      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      // The text_title ID is also used by the coupon purchase layout. Each lookup searches only
      // below this rootView, so the shared ID resolves to this layout's view.
      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentCreateSavingBinding((ConstraintLayout) rootView, editSaved, editSpent,
          guide, layoutSaved, layoutSpent, binding_loadingProgressBar, nextButton, textMessage,
          textTitle);
    }
    // The failure names the full resource, such as "<package>:id/next_button", inside a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
