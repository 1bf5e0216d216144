package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.button.MaterialButton;

/**
 * Data binding base class for included_account_merge_button.xml: one field per view with an id; the
 * mapper creates the IncludedAccountMergeButtonBindingImpl subclass from the layout's root tag.
 */
public abstract class IncludedAccountMergeButtonBinding extends ViewDataBinding {

  @NonNull
  public final MaterialButton accountMergeButton;

  protected IncludedAccountMergeButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton accountMergeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountMergeButton = accountMergeButton;
  }

  @NonNull
  public static IncludedAccountMergeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludedAccountMergeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludedAccountMergeButtonBinding>inflateInternal(inflater, R.layout.included_account_merge_button, root, attachToRoot, component);
  }

  @NonNull
  public static IncludedAccountMergeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludedAccountMergeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludedAccountMergeButtonBinding>inflateInternal(inflater, R.layout.included_account_merge_button, null, false, component);
  }

  public static IncludedAccountMergeButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludedAccountMergeButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated included_account_merge_button; the mapper picks the binding from its tag,
    // which the first binding clears, so a view that another binding of the same screen already bound keeps that binding.
    IncludedAccountMergeButtonBinding bound = DataBindingUtil.getBinding(view);
    return bound != null ? bound : (IncludedAccountMergeButtonBinding)bind(component, view, R.layout.included_account_merge_button);
  }
}
