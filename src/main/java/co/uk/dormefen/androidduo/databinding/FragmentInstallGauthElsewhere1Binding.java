/*
 * Exposes the views of the fragment_install_gauth_elsewhere_1 layout as typed final fields: a
 * Guideline, a MaterialButton, an ImageView, two TabItems, a TabLayout and two TextViews. Static
 * inflate methods create the view tree and the binding in one step. Static bind methods attach a
 * binding to a tree that was already inflated. Overloads that omit the component take
 * DataBindingUtil.getDefaultComponent, and all paths hand the same layout id to ViewDataBinding.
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
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentInstallGauthElsewhere1Binding extends ViewDataBinding {
  /**
   * A ConstraintLayout Guideline draws nothing; it only supplies a position that other views can
   * be constrained to.
   */
  @NonNull
  public final Guideline guide;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final TabItem qrTabAndroid;

  @NonNull
  public final TabItem qrTabIos;

  /**
   * Typed as TabLayout, so callers can add an OnTabSelectedListener or select a tab without a
   * cast.
   */
  @NonNull
  public final TabLayout qrTabLayout;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textTitle;

  /**
   * Only stores what it is given: each view is assigned to the final field of the same name.
   * _localFieldCount is forwarded so ViewDataBinding can size its observed-field table.
   */
  protected FragmentInstallGauthElsewhere1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guide, MaterialButton nextButton, ImageView qrCode,
      TabItem qrTabAndroid, TabItem qrTabIos, TabLayout qrTabLayout, TextView textMessage,
      TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guide = guide;
    this.nextButton = nextButton;
    this.qrCode = qrCode;
    this.qrTabAndroid = qrTabAndroid;
    this.qrTabIos = qrTabIos;
    this.qrTabLayout = qrTabLayout;
    this.textMessage = textMessage;
    this.textTitle = textTitle;
  }

  @NonNull
  public static FragmentInstallGauthElsewhere1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, possibly null, to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentInstallGauthElsewhere1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the binding. attachToRoot true adds the new
    // tree to root, and false leaves it detached but still uses root for layout parameters.
    return ViewDataBinding.<FragmentInstallGauthElsewhere1Binding>inflateInternal(inflater, R.layout.fragment_install_gauth_elsewhere_1, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInstallGauthElsewhere1Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for detached inflation with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentInstallGauthElsewhere1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the caller receives a free-standing root view that it must
    // attach itself.
    return ViewDataBinding.<FragmentInstallGauthElsewhere1Binding>inflateInternal(inflater, R.layout.fragment_install_gauth_elsewhere_1, null, false, component);
  }

  public static FragmentInstallGauthElsewhere1Binding bind(@NonNull View view) {
    // Binds an existing tree, for example one returned by a fragment's onCreateView, with the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentInstallGauthElsewhere1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding to build, and the returned ViewDataBinding is cast to
    // this class.
    return (FragmentInstallGauthElsewhere1Binding)bind(component, view, R.layout.fragment_install_gauth_elsewhere_1);
  }
}
