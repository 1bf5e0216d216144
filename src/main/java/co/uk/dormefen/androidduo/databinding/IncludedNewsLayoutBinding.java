/*
 * Gives typed access to the views of included_news_layout: a ConstraintLayout container, a
 * NestedScrollView, a RelativeLayout title container, date and details labels, and the news text.
 * All inflate and bind entry points end in ViewDataBinding with a binding component, and the
 * non-deprecated ones supply DataBindingUtil's default. The concrete subclass sets the six final
 * fields through the protected constructor, so a binding keeps pointing at the tree it was created
 * for.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.textview.MaterialTextView;

/**
 * Data binding base class for included_news_layout.xml: one field per view with an id; the mapper
 * creates the IncludedNewsLayoutBindingImpl subclass from the layout's root tag.
 */
public abstract class IncludedNewsLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout fullNewsPageContainer;

  @NonNull
  public final MaterialTextView newsDateLabel;

  @NonNull
  public final MaterialTextView newsDetailsLabel;

  @NonNull
  public final NestedScrollView newsScrollableView;

  @NonNull
  public final TextView newsText;

  @NonNull
  public final RelativeLayout newsTitleContainer;

  /**
   * newsDateLabel and newsDetailsLabel are both MaterialTextView, so their order here is not
   * checked by type; _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected IncludedNewsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout fullNewsPageContainer,
      MaterialTextView newsDateLabel,
      MaterialTextView newsDetailsLabel,
      NestedScrollView newsScrollableView,
      TextView newsText,
      RelativeLayout newsTitleContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fullNewsPageContainer = fullNewsPageContainer;
    this.newsDateLabel = newsDateLabel;
    this.newsDetailsLabel = newsDetailsLabel;
    this.newsScrollableView = newsScrollableView;
    this.newsText = newsText;
    this.newsTitleContainer = newsTitleContainer;
  }

  @NonNull
  public static IncludedNewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attach choice; only the component is filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludedNewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, places it into root when attachToRoot is true, and
    // returns the binding typed as this class.
    return ViewDataBinding.<IncludedNewsLayoutBinding>inflateInternal(inflater, R.layout.included_news_layout, root, attachToRoot, component);
  }

  @NonNull
  public static IncludedNewsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludedNewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the new root has no parent-derived layout params until the caller adds it
    // somewhere.
    return ViewDataBinding.<IncludedNewsLayoutBinding>inflateInternal(inflater, R.layout.included_news_layout, null, false, component);
  }

  /**
   * Uses the same default component as inflation, so an existing view that is bound and an
   * inflated one share it.
   */
  public static IncludedNewsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludedNewsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated included_news_layout; the mapper picks the binding from its tag.
    return (IncludedNewsLayoutBinding)bind(component, view, R.layout.included_news_layout);
  }
}
