/*
 * Gives typed access to the views of the fragment_gauth_installation_options layout: three
 * MaterialButtons, an ImageView and two TextViews, each held in a final field. There are two ways
 * to get an instance. The inflate overloads build a new view tree and its binding together. The
 * bind overloads wrap a tree that already exists. Both end in ViewDataBinding helpers keyed by the
 * same layout id. Overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent, and the protected constructor only stores views a subclass
 * has already found.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.button.MaterialButton;

public abstract class FragmentGauthInstallationOptionsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton alreadyInstalledButton;

  @NonNull
  public final ImageView authLogo;

  @NonNull
  public final MaterialButton installElsewhereButton;

  @NonNull
  public final MaterialButton installHereButton;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textTitle;

  /**
   * Stores each located view in its matching final field, so a binding keeps the same view objects
   * for its whole life. _localFieldCount goes to ViewDataBinding, which sizes its table of
   * observed fields from it.
   */
  protected FragmentGauthInstallationOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton alreadyInstalledButton, ImageView authLogo,
      MaterialButton installElsewhereButton, MaterialButton installHereButton,
      TextView textMessage, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alreadyInstalledButton = alreadyInstalledButton;
    this.authLogo = authLogo;
    this.installElsewhereButton = installElsewhereButton;
    this.installHereButton = installHereButton;
    this.textMessage = textMessage;
    this.textTitle = textTitle;
  }

  @NonNull
  public static FragmentGauthInstallationOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default component, which stays null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentGauthInstallationOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout through DataBindingUtil and returns its binding. With
    // attachToRoot true the new view is also added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentGauthInstallationOptionsBinding>inflateInternal(inflater, R.layout.fragment_gauth_installation_options, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGauthInstallationOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent-less form that uses the default component, so the view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentGauthInstallationOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root has no parent and no layout parameters;
    // the caller must add it to a container itself.
    return ViewDataBinding.<FragmentGauthInstallationOptionsBinding>inflateInternal(inflater, R.layout.fragment_gauth_installation_options, null, false, component);
  }

  public static FragmentGauthInstallationOptionsBinding bind(@NonNull View view) {
    // Wraps an already inflated tree, such as a fragment's view, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentGauthInstallationOptionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the base type for the given layout id, so the result is cast
    // back to this class.
    return (FragmentGauthInstallationOptionsBinding)bind(component, view, R.layout.fragment_gauth_installation_options);
  }
}
