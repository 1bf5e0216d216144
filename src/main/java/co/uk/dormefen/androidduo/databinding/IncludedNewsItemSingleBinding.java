/*
 * Declares the news row binding: two container views found in the layout, the newsItem value that
 * the row shows, and static factories. The factories either inflate the layout or attach to a view
 * already inflated from it. Subclasses implement setNewsItem. Every factory without a component
 * argument forwards to its deprecated overload, passing the default component from
 * DataBindingUtil.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.uk.dormefen.androidduo.R;
import co.uk.dormefen.networkv4.globaldatas.news.NewsData;

/**
 * Data binding base class for included_news_item_single.xml: one news row with image, title and
 * date taken from the bound newsItem.
 */
public abstract class IncludedNewsItemSingleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerNews;

  @NonNull
  public final FrameLayout newsImageContainer;

  @Bindable
  protected NewsData mNewsItem;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the subclass has
   * already found the two views it passes in.
   */
  protected IncludedNewsItemSingleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerNews,
      FrameLayout newsImageContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerNews = containerNews;
    this.newsImageContainer = newsImageContainer;
  }

  public abstract void setNewsItem(@Nullable NewsData newsItem);

  @Nullable
  public NewsData getNewsItem() {
    return mNewsItem;
  }

  @NonNull
  public static IncludedNewsItemSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludedNewsItemSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates included_news_item_single into root and returns the binding created
    // for the row's root view.
    return ViewDataBinding.<IncludedNewsItemSingleBinding>inflateInternal(inflater, R.layout.included_news_item_single, root, attachToRoot, component);
  }

  @NonNull
  public static IncludedNewsItemSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludedNewsItemSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated row is left detached, the same as inflating with a null root
    // and attachToRoot set to false.
    return ViewDataBinding.<IncludedNewsItemSingleBinding>inflateInternal(inflater, R.layout.included_news_item_single, null, false, component);
  }

  public static IncludedNewsItemSingleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludedNewsItemSingleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated included_news_item_single; the mapper picks the binding from its tag.
    return (IncludedNewsItemSingleBinding)bind(component, view, R.layout.included_news_item_single);
  }
}
