/*
 * Holds typed references to the views of the fragment_gauth_installed_here layout: a
 * NestedScrollView, two MaterialButtons, an ImageView and two TextViews. inflate builds a new view
 * tree from the layout and binds it, while bind wraps an existing tree. Every overload ends in the
 * four-argument inflate, the two-argument inflate or the two-argument bind, and those pass the
 * layout id to ViewDataBinding. The fields are final and set only in the constructor.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.button.MaterialButton;

public abstract class FragmentGauthInstalledHereBinding extends ViewDataBinding {
  @NonNull
  public final ImageView authLogo;

  @NonNull
  public final MaterialButton buttonContinue;

  @NonNull
  public final MaterialButton infoButton;

  /**
   * Typed as NestedScrollView rather than View, so callers reach scroll methods such as
   * smoothScrollTo without a cast.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textTitle;

  /**
   * Receives views that a subclass has already located and copies each into its field. The count
   * passed to super sets how many observable fields ViewDataBinding will track.
   */
  protected FragmentGauthInstalledHereBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView authLogo, MaterialButton buttonContinue,
      MaterialButton infoButton, NestedScrollView scrollView, TextView textMessage,
      TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authLogo = authLogo;
    this.buttonContinue = buttonContinue;
    this.infoButton = infoButton;
    this.scrollView = scrollView;
    this.textMessage = textMessage;
    this.textTitle = textTitle;
  }

  @NonNull
  public static FragmentGauthInstalledHereBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which may be null, and uses the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentGauthInstalledHereBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_gauth_installed_here via inflateInternal. When attachToRoot is true the
    // result is added to root; otherwise root, if given, only shapes the layout parameters.
    return ViewDataBinding.<FragmentGauthInstalledHereBinding>inflateInternal(inflater, R.layout.fragment_gauth_installed_here, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGauthInstalledHereBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentGauthInstalledHereBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false mean the returned view is neither attached nor given parent layout
    // parameters.
    return ViewDataBinding.<FragmentGauthInstalledHereBinding>inflateInternal(inflater, R.layout.fragment_gauth_installed_here, null, false, component);
  }

  public static FragmentGauthInstalledHereBinding bind(@NonNull View view) {
    // For a view tree inflated elsewhere; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentGauthInstalledHereBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout id and narrows the ViewDataBinding result to this type.
    return (FragmentGauthInstalledHereBinding)bind(component, view, R.layout.fragment_gauth_installed_here);
  }
}
