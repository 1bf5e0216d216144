/*
 * Gives typed, final references to the views of the fragment_install_gauth_elsewhere_2 layout: a
 * Guideline, a MaterialButton, an ImageView and two TextViews. Instances come from two routes.
 * inflate creates the view tree from the layout. bind wraps a tree that already exists. Every
 * overload passes the same layout id to ViewDataBinding, and overloads without a component use
 * DataBindingUtil.getDefaultComponent.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.button.MaterialButton;

public abstract class FragmentInstallGauthElsewhere2Binding extends ViewDataBinding {
  /**
   * Positioning aid from ConstraintLayout; it is never drawn and only provides a line that other
   * views are constrained to.
   */
  @NonNull
  public final Guideline guide;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textTitle;

  /**
   * Copies the views a subclass located into the final fields, and forwards _localFieldCount so
   * ViewDataBinding can size its observed-field table.
   */
  protected FragmentInstallGauthElsewhere2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guide, MaterialButton nextButton, ImageView qrCode,
      TextView textMessage, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guide = guide;
    this.nextButton = nextButton;
    this.qrCode = qrCode;
    this.textMessage = textMessage;
    this.textTitle = textTitle;
  }

  @NonNull
  public static FragmentInstallGauthElsewhere2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component, which is null unless one was set globally, and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentInstallGauthElsewhere2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds this layout and its binding. attachToRoot decides whether the result
    // is added to root or only takes layout parameters from it.
    return ViewDataBinding.<FragmentInstallGauthElsewhere2Binding>inflateInternal(inflater, R.layout.fragment_install_gauth_elsewhere_2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInstallGauthElsewhere2Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentInstallGauthElsewhere2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the caller must place the returned root view itself.
    return ViewDataBinding.<FragmentInstallGauthElsewhere2Binding>inflateInternal(inflater, R.layout.fragment_install_gauth_elsewhere_2, null, false, component);
  }

  public static FragmentInstallGauthElsewhere2Binding bind(@NonNull View view) {
    // Binds a view tree inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentInstallGauthElsewhere2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds the binding for this layout id over the given view and narrows the ViewDataBinding
    // result to this class.
    return (FragmentInstallGauthElsewhere2Binding)bind(component, view, R.layout.fragment_install_gauth_elsewhere_2);
  }
}
