/*
 * Binds the views of the fragment_two_factor_disable layout to typed final fields: a text field
 * and its TextInputLayout, two MaterialButtons, a loading indicator and two TextViews. Static
 * inflate overloads create the view tree and the binding together. Static bind overloads wrap a
 * tree already inflated. Each overload ends in ViewDataBinding with the same layout id, and
 * overloads without a component substitute DataBindingUtil.getDefaultComponent.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentTwoFactorDisableBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonPaste;

  /**
   * The editable text field. Its text is read through getText(), which can return null for a
   * TextInputEditText.
   */
  @NonNull
  public final TextInputEditText edit2faCode;

  /**
   * Container for edit2faCode; hints and error messages for the field are set here rather than on
   * the edit text.
   */
  @NonNull
  public final TextInputLayout layout2faCode;

  /**
   * Typed only as View, so callers get visibility and layout calls but no ProgressBar-specific
   * methods without a cast.
   */
  @NonNull
  public final View loadingProgressBar;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textTitle;

  /**
   * Assigns each located view to its final field; _localFieldCount is passed up so ViewDataBinding
   * can size its table of observed fields.
   */
  protected FragmentTwoFactorDisableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton buttonPaste, TextInputEditText edit2faCode,
      TextInputLayout layout2faCode, View loadingProgressBar, MaterialButton nextButton,
      TextView textMessage, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPaste = buttonPaste;
    this.edit2faCode = edit2faCode;
    this.layout2faCode = layout2faCode;
    this.loadingProgressBar = loadingProgressBar;
    this.nextButton = nextButton;
    this.textMessage = textMessage;
    this.textTitle = textTitle;
  }

  @NonNull
  public static FragmentTwoFactorDisableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, possibly null, and the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentTwoFactorDisableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding. With attachToRoot true the
    // tree is added to root; otherwise root only supplies layout parameters.
    return ViewDataBinding.<FragmentTwoFactorDisableBinding>inflateInternal(inflater, R.layout.fragment_two_factor_disable, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTwoFactorDisableBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentTwoFactorDisableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the returned root view is unattached and has no parent layout
    // parameters.
    return ViewDataBinding.<FragmentTwoFactorDisableBinding>inflateInternal(inflater, R.layout.fragment_two_factor_disable, null, false, component);
  }

  public static FragmentTwoFactorDisableBinding bind(@NonNull View view) {
    // For a tree already inflated, such as a fragment's view; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentTwoFactorDisableBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Creates the binding for this layout id over the view and casts the ViewDataBinding result to
    // this class.
    return (FragmentTwoFactorDisableBinding)bind(component, view, R.layout.fragment_two_factor_disable);
  }
}
