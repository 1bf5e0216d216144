/*
 * Declares the typed fields and the inflate and bind entry points for the create-saving layout,
 * using the data binding library rather than plain view binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal, and every bind ends in the base class bind. DataBindingUtil's
 * default component is used when the caller supplies none. Instances come from a concrete
 * subclass, which passes the root and the local field count to the base class through the
 * protected constructor.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Data binding base class for fragment_create_saving.xml: one field per view with an id; the mapper
 * creates the FragmentCreateSavingBindingImpl subclass from the layout's root tag.
 */
public abstract class FragmentCreateSavingBinding extends ViewDataBinding {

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

  /**
   * Included sub-layout, exposed as its own binding object rather than a raw view.
   */
  @NonNull
  public final IncludedLoadingProgressBarBinding loadingProgressBar;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textTitle;

  /**
   * Called by the concrete subclass; the component, root and _localFieldCount go unchanged to
   * ViewDataBinding, while the view arguments are stored as given.
   */
  protected FragmentCreateSavingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText editSaved,
      TextInputEditText editSpent,
      Guideline guide,
      TextInputLayout layoutSaved,
      TextInputLayout layoutSpent,
      IncludedLoadingProgressBarBinding loadingProgressBar,
      MaterialButton nextButton,
      TextView textMessage,
      TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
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

  @NonNull
  public static FragmentCreateSavingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; root and attachToRoot are handed on as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateSavingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload that takes an explicit component; the non-deprecated inflate with a
    // parent delegates here with the default component.
    return ViewDataBinding.<FragmentCreateSavingBinding>inflateInternal(inflater, R.layout.fragment_create_saving, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreateSavingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: delegates with the default component to the overload that
    // passes null and false to inflateInternal.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateSavingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateSavingBinding>inflateInternal(inflater, R.layout.fragment_create_saving, null, false, component);
  }

  /**
   * Binds an already inflated root using the default component.
   */
  public static FragmentCreateSavingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreateSavingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_create_saving; the mapper picks the binding from its tag.
    return (FragmentCreateSavingBinding)bind(component, view, R.layout.fragment_create_saving);
  }
}
