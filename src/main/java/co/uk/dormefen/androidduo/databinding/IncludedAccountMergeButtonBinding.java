package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.button.MaterialButton;

/**
 * The layout root is itself the button, so rootView and accountMergeButton are the same object.
 */
public final class IncludedAccountMergeButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton accountMergeButton;

  private IncludedAccountMergeButtonBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton accountMergeButton) {
    this.rootView = rootView;
    this.accountMergeButton = accountMergeButton;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedAccountMergeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludedAccountMergeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.included_account_merge_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedAccountMergeButtonBinding bind(@NonNull View rootView) {
    // No child lookup happens here, so a null root is rejected explicitly rather than passed
    // through the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a MaterialButton throws ClassCastException.
    MaterialButton accountMergeButton = (MaterialButton) rootView;

    return new IncludedAccountMergeButtonBinding((MaterialButton) rootView, accountMergeButton);
  }
}
