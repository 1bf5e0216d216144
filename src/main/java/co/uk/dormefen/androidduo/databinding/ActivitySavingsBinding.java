/*
 * Declares the typed view fields of the activity_savings layout for a data-binding subclass, along
 * with the static entry points that produce it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_savings, and each bind overload ends in
 * ViewDataBinding's bind with the same id. The overloads without a component argument first fetch
 * DataBindingUtil's default component. The eleven fields are fixed at construction, and one of
 * them is a nested binding for an included loading progress bar.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.card.MaterialCardView;

/**
 * Data binding base class for activity_savings.xml: one field per view with an id; the mapper
 * creates the ActivitySavingsBindingImpl subclass from the layout's root tag.
 */
public abstract class ActivitySavingsBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout defaultContent;

  @NonNull
  public final LinearLayout defaultLayout;

  @NonNull
  public final ImageView iconSavings;

  /**
   * A nested binding for an included layout, whose views are reached through it rather than
   * directly.
   */
  @NonNull
  public final IncludedLoadingProgressBarBinding loadingProgressBar;

  @NonNull
  public final TextView noVaultMessage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textDefaultMessage;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTotalSaved;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialCardView unavailableMessageDisplay;

  /**
   * Called only by a subclass; the binding component and local field count go to ViewDataBinding,
   * and each view is stored as passed.
   */
  protected ActivitySavingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout defaultContent,
      LinearLayout defaultLayout,
      ImageView iconSavings,
      IncludedLoadingProgressBarBinding loadingProgressBar,
      TextView noVaultMessage,
      RecyclerView recyclerView,
      TextView textDefaultMessage,
      TextView textTitle,
      TextView textTotalSaved,
      Toolbar toolbar,
      MaterialCardView unavailableMessageDisplay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.defaultContent = defaultContent;
    this.defaultLayout = defaultLayout;
    this.iconSavings = iconSavings;
    this.loadingProgressBar = loadingProgressBar;
    this.noVaultMessage = noVaultMessage;
    this.recyclerView = recyclerView;
    this.textDefaultMessage = textDefaultMessage;
    this.textTitle = textTitle;
    this.textTotalSaved = textTotalSaved;
    this.toolbar = toolbar;
    this.unavailableMessageDisplay = unavailableMessageDisplay;
  }

  @NonNull
  public static ActivitySavingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySavingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, if given, supplies layout params, and the inflated view is added to it only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivitySavingsBinding>inflateInternal(inflater, R.layout.activity_savings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySavingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySavingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so the caller must attach getRoot().
    return ViewDataBinding.<ActivitySavingsBinding>inflateInternal(inflater, R.layout.activity_savings, null, false, component);
  }

  public static ActivitySavingsBinding bind(@NonNull View view) {
    // For a view already inflated from activity_savings, rather than one created here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySavingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_savings; the mapper picks the binding from its tag.
    return (ActivitySavingsBinding)bind(component, view, R.layout.activity_savings);
  }
}
