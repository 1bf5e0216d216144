/*
 * Exposes the views of the included_titled_news_list_white layout and three nullable NewsData
 * variables to code that fills a titled list of news entries. Callers get an instance either
 * through inflate, which inflates the layout resource, or through bind, which wraps a view that is
 * already inflated. The overloads that take no component pass DataBindingUtil's default component
 * to the overloads that do. Subclasses implement the three setters, while the getters only return
 * the last value stored in the m-prefixed fields.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.uk.dormefen.androidduo.R;
import co.uk.dormefen.networkv4.globaldatas.news.NewsData;

public abstract class IncludedTitledNewsListWhiteBinding extends ViewDataBinding {
  /**
   * Binding of the first nested news item layout; the second and third fields follow the same
   * pattern, one per item slot.
   */
  @NonNull
  public final IncludedNewsItemSingleBinding newsItem1Field;

  @NonNull
  public final IncludedNewsItemSingleBinding newsItem2Field;

  @NonNull
  public final IncludedNewsItemSingleBinding newsItem3Field;

  @NonNull
  public final LinearLayout newsItemLinearLayout;

  @NonNull
  public final TextView seeAllLink;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleContainer;

  /**
   * Holds the last value passed to setNewsItem1 and may be null; the implementation reads it when
   * it rebinds and pushes it into newsItem1Field.
   */
  @Bindable
  protected NewsData mNewsItem1;

  @Bindable
  protected NewsData mNewsItem2;

  @Bindable
  protected NewsData mNewsItem3;

  /**
   * _localFieldCount is the number of observable slots the base class tracks; the implementation
   * passes 3, one for each nested item binding.
   */
  protected IncludedTitledNewsListWhiteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludedNewsItemSingleBinding newsItem1Field,
      IncludedNewsItemSingleBinding newsItem2Field, IncludedNewsItemSingleBinding newsItem3Field,
      LinearLayout newsItemLinearLayout, TextView seeAllLink, TextView title,
      LinearLayout titleContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newsItem1Field = newsItem1Field;
    this.newsItem2Field = newsItem2Field;
    this.newsItem3Field = newsItem3Field;
    this.newsItemLinearLayout = newsItemLinearLayout;
    this.seeAllLink = seeAllLink;
    this.title = title;
    this.titleContainer = titleContainer;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind, so views do not change
   * during this call.
   */
  public abstract void setNewsItem1(@Nullable NewsData newsItem1);

  @Nullable
  public NewsData getNewsItem1() {
    return mNewsItem1;
  }

  public abstract void setNewsItem2(@Nullable NewsData newsItem2);

  @Nullable
  public NewsData getNewsItem2() {
    return mNewsItem2;
  }

  public abstract void setNewsItem3(@Nullable NewsData newsItem3);

  @Nullable
  public NewsData getNewsItem3() {
    return mNewsItem3;
  }

  @NonNull
  public static IncludedTitledNewsListWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the new view is added to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludedTitledNewsListWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding created for it, typed
    // through the explicit generic argument.
    return ViewDataBinding.<IncludedTitledNewsListWhiteBinding>inflateInternal(inflater, R.layout.included_titled_news_list_white, root, attachToRoot, component);
  }

  @NonNull
  public static IncludedTitledNewsListWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludedTitledNewsListWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated without being attached to any
    // parent.
    return ViewDataBinding.<IncludedTitledNewsListWhiteBinding>inflateInternal(inflater, R.layout.included_titled_news_list_white, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static IncludedTitledNewsListWhiteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludedTitledNewsListWhiteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the view coming from included_titled_news_list_white, whose id is passed
    // to select the matching binding.
    return (IncludedTitledNewsListWhiteBinding)bind(component, view, R.layout.included_titled_news_list_white);
  }
}
