/*
 * Declares the data-binding type for the news screen: its text view and a bindable news value that
 * subclasses set through setNews. Inflate overloads without a component use the default component
 * from DataBindingUtil. They delegate to the deprecated variants, which inflate through
 * ViewDataBinding.inflateInternal; bind does the same for an already inflated view.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.uk.dormefen.androidduo.R;
import co.uk.dormefen.networkv4.globaldatas.news.NewsData;

/**
 * Data binding base class for fragment_news.xml: the body of the bound news item, shown as HTML in
 * newsText.
 */
public abstract class FragmentNewsBinding extends ViewDataBinding {
  @NonNull
  public final TextView newsText;

  /**
   * Read back by getNews; null until a value is stored.
   */
  @Bindable
  protected NewsData mNews;

  protected FragmentNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView newsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newsText = newsText;
  }

  /**
   * Implemented by the concrete binding class that the mapper instantiates.
   */
  public abstract void setNews(@Nullable NewsData news);

  @Nullable
  public NewsData getNews() {
    return mNews;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding the mapper creates for this layout, cast to this type.
    return ViewDataBinding.<FragmentNewsBinding>inflateInternal(inflater, R.layout.fragment_news, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, with no parent for layout params.
    return ViewDataBinding.<FragmentNewsBinding>inflateInternal(inflater, R.layout.fragment_news, null, false, component);
  }

  public static FragmentNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_news; the mapper picks the binding from its tag.
    return (FragmentNewsBinding)bind(component, view, R.layout.fragment_news);
  }
}
