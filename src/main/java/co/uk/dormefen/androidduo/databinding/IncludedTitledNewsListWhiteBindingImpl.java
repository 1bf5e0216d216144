/*
 * Implements the titled news list binding by pushing each of the three NewsData values into its
 * own nested item binding and hiding the second and third slots when their value is null. Setters
 * and nested-change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the instance lock and updates only the slots whose bits
 * were set. Invalidation, pending-binding checks and the lifecycle owner are forwarded to the
 * three nested bindings so the whole list refreshes as one unit.
 */
package co.uk.dormefen.androidduo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import co.uk.dormefen.androidduo.R;

@SuppressWarnings("unchecked")
public class IncludedTitledNewsListWhiteBindingImpl extends IncludedTitledNewsListWhiteBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Sizes the table for eight bound views, indexes 0 to 7; index 1 is the linear layout whose
    // children at 2, 3 and 4 are inflated from included_news_item_single.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(1, 
        new String[] {"included_news_item_single", "included_news_item_single", "included_news_item_single"},
        new int[] {2, 3, 4},
        new int[] {R.layout.included_news_item_single, R.layout.included_news_item_single,
            R.layout.included_news_item_single});
    // Views that have an id but no binding expression get the fixed slots 5, 6 and 7, so the
    // constructor can read them from the bindings array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_container, 5);
    sViewsWithIds.put(R.id.title, 6);
    sViewsWithIds.put(com.dormefen.user.R.id.see_all_link, 7);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public IncludedTitledNewsListWhiteBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the view tree under root and fills an eight-element array using the slots
    // set in the static block; the private constructor then casts each slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private IncludedTitledNewsListWhiteBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 3 is the count of observed local fields, matching cases 0 to 2 in onFieldChange; slot 1
    // becomes newsItemLinearLayout, 5 titleContainer, 6 title and 7 seeAllLink.
    super(bindingComponent, root, 3
        , (co.uk.dormefen.androidduo.databinding.IncludedNewsItemSingleBinding) bindings[2]
        , (co.uk.dormefen.androidduo.databinding.IncludedNewsItemSingleBinding) bindings[3]
        , (co.uk.dormefen.androidduo.databinding.IncludedNewsItemSingleBinding) bindings[4]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.LinearLayout) bindings[5]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag that identified this view to mapBindings.
    this.mboundView0.setTag(null);
    // Registers each nested binding as a child, so its rebind requests are routed through this
    // binding.
    setContainedBinding(this.newsItem1Field);
    setContainedBinding(this.newsItem2Field);
    setContainedBinding(this.newsItem3Field);
    this.newsItemLinearLayout.setTag(null);
    // Stores this binding on the root view so DataBindingUtil can look it up from the view later.
    setRootTag(root);
    // Runs last because it calls into the nested fields, which must already be assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 is the invalidate-all bit, and every mask in executeBindings (0x48, 0x50, 0x60)
        // includes it, so all three slots are rebound on the next pass.
        mDirtyFlags = 0x40L;
    }
    // The nested bindings are invalidated too, because executeBindingsOn refreshes them during
    // this binding's own pass.
    newsItem1Field.invalidateAll();
    newsItem2Field.invalidateAll();
    newsItem3Field.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reports pending work if this binding has dirty bits or if any nested binding still has
      // pending bindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (newsItem1Field.hasPendingBindings()) {
        return true;
    }
    if (newsItem2Field.hasPendingBindings()) {
        return true;
    }
    if (newsItem3Field.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for ids this layout does not declare, so the caller can tell the value was
    // ignored; a non-null value of another type fails the cast with ClassCastException.
    boolean variableSet = true;
    // variable ids of newsItem2, newsItem3 and newsItem1
    if (17 == variableId) {
      setNewsItem2((co.uk.dormefen.networkv4.globaldatas.news.NewsData) variable);
    }
    else if (18 == variableId) {
      setNewsItem3((co.uk.dormefen.networkv4.globaldatas.news.NewsData) variable);
    }
    else if (16 == variableId) {
      setNewsItem1((co.uk.dormefen.networkv4.globaldatas.news.NewsData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setNewsItem2(@Nullable co.uk.dormefen.networkv4.globaldatas.news.NewsData NewsItem2) {
    // Stores the value, sets bit 0x8 under the lock, notifies observers of property 17 and
    // schedules executeBindings; the nested views change only on that later pass.
    this.mNewsItem2 = NewsItem2;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }
  @Override
  public void setNewsItem3(@Nullable co.uk.dormefen.networkv4.globaldatas.news.NewsData NewsItem3) {
    // Same sequence as setNewsItem2, using bit 0x10 and property 18.
    this.mNewsItem3 = NewsItem3;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }
  @Override
  public void setNewsItem1(@Nullable co.uk.dormefen.networkv4.globaldatas.news.NewsData NewsItem1) {
    // Same sequence as setNewsItem2, using bit 0x20 and property 16.
    this.mNewsItem1 = NewsItem1;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner down so the nested bindings follow the same lifecycle as this one.
    newsItem1Field.setLifecycleOwner(lifecycleOwner);
    newsItem2Field.setLifecycleOwner(lifecycleOwner);
    newsItem3Field.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local fields 0, 1 and 2 map to the second, third and first nested bindings in that order,
    // setting dirty bits 0x1, 0x2 and 0x4.
    switch (localFieldId) {
      case 0 :
        return onChangeNewsItem2Field((co.uk.dormefen.androidduo.databinding.IncludedNewsItemSingleBinding) object, fieldId);
      case 1 :
        return onChangeNewsItem3Field((co.uk.dormefen.androidduo.databinding.IncludedNewsItemSingleBinding) object, fieldId);
      case 2 :
        return onChangeNewsItem1Field((co.uk.dormefen.androidduo.databinding.IncludedNewsItemSingleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeNewsItem2Field(co.uk.dormefen.androidduo.databinding.IncludedNewsItemSingleBinding NewsItem2Field, int fieldId) {
    // Only fieldId 0, which stands for all properties, marks the slot dirty; any other field id
    // returns false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeNewsItem3Field(co.uk.dormefen.androidduo.databinding.IncludedNewsItemSingleBinding NewsItem3Field, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeNewsItem1Field(co.uk.dormefen.androidduo.databinding.IncludedNewsItemSingleBinding NewsItem1Field, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the flags in one locked step, so a setter that runs during this pass sets
    // fresh bits for the next pass instead of having them lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Reads each field once into a local, so a single pass works with consistent values.
    co.uk.dormefen.networkv4.globaldatas.news.NewsData newsItem2 = mNewsItem2;
    co.uk.dormefen.networkv4.globaldatas.news.NewsData newsItem3 = mNewsItem3;
    co.uk.dormefen.networkv4.globaldatas.news.NewsData newsItem1 = mNewsItem1;
    int newsItem2Int = 0;
    boolean newsItem2JavaLangObjectNull = false;
    boolean newsItem3JavaLangObjectNull = false;
    int newsItem3Int = 0;

    // 0x48 is newsItem2's bit 0x8 plus the invalidate-all bit 0x40; after invalidateAll the flags
    // are 0x40, and 0x40 & 0x48 is non-zero, so the slot is rebound.
    if ((dirtyFlags & 0x48L) != 0) {
      // read newsItem2 == null
      newsItem2JavaLangObjectNull = (newsItem2) == (null);
      if((dirtyFlags & 0x48L) != 0) {
        if(newsItem2JavaLangObjectNull) {
            dirtyFlags |= 0x100L;
        }
        else {
            dirtyFlags |= 0x80L;
        }
      }
        // 8 is View.GONE and 0 is View.VISIBLE, so a null second item hides its slot.
        newsItem2Int = ((newsItem2JavaLangObjectNull) ? (8) : (0));
    }
    if ((dirtyFlags & 0x50L) != 0) {
      // read newsItem3 == null
      newsItem3JavaLangObjectNull = (newsItem3) == (null);
      if((dirtyFlags & 0x50L) != 0) {
        if(newsItem3JavaLangObjectNull) {
            dirtyFlags |= 0x400L;
        }
        else {
            dirtyFlags |= 0x200L;
        }
      }
        newsItem3Int = ((newsItem3JavaLangObjectNull) ? (8) : (0));
    }
    // 0x60 is newsItem1's bit 0x20 plus 0x40; the first slot has no visibility step, so it stays
    // shown even when its item is null.
    if ((dirtyFlags & 0x60L) != 0) {

      this.newsItem1Field.setNewsItem(newsItem1);
    }
    if ((dirtyFlags & 0x48L) != 0) {

      this.newsItem2Field.getRoot().setVisibility(newsItem2Int);
      this.newsItem2Field.setNewsItem(newsItem2);
    }
    if ((dirtyFlags & 0x50L) != 0) {

      this.newsItem3Field.getRoot().setVisibility(newsItem3Int);
      this.newsItem3Field.setNewsItem(newsItem3);
    }
    // Runs the nested bindings in the same pass, so their views reflect the items just set.
    executeBindingsOn(newsItem1Field);
    executeBindingsOn(newsItem2Field);
    executeBindingsOn(newsItem3Field);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): newsItem2Field
      flag 1 (0x2L): newsItem3Field
      flag 2 (0x4L): newsItem1Field
      flag 3 (0x8L): newsItem2
      flag 4 (0x10L): newsItem3
      flag 5 (0x20L): newsItem1
      flag 6 (0x40L): null
      flag 7 (0x80L): newsItem2 == null ? View.GONE : View.VISIBLE
      flag 8 (0x100L): newsItem2 == null ? View.GONE : View.VISIBLE
      flag 9 (0x200L): newsItem3 == null ? View.GONE : View.VISIBLE
      flag 10 (0x400L): newsItem3 == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
