/*
 * Fills a news row from mNewsItem: the image through the network image loader, plus the title text
 * and the formatted date. setNewsItem or setVariable marks bit 0x1 and asks for a rebind, while
 * invalidateAll marks bit 0x2. executeBindings takes and clears the flags under a lock before
 * writing the views. Views 1 to 3 are found through their binding tags, the root through its
 * layout tag and the image container by id.
 */
package co.uk.dormefen.androidduo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.uk.dormefen.androidduo.BR;
import co.uk.dormefen.androidduo.R;

/**
 * Binding for included_news_item_single.xml, created by the mapper from the root tag
 * "layout/included_news_item_single_0".
 */
public class IncludedNewsItemSingleBindingImpl extends IncludedNewsItemSingleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the container has no expression, so it is the one view listed by id; slot 4
        // together with slots 0 to 3 gives an array of 5.
        sViewsWithIds.put(R.id.news_image_container, 4);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public IncludedNewsItemSingleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private IncludedNewsItemSingleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[4]
            );
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // containerNews is the root in slot 0, so this clears the root's tag just as the three
        // view tags above were cleared.
        this.containerNews.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; because executeBindings tests 0x3, this bit also
                // makes the first pass reread newsItem.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.newsItem == variableId) {
            // A value that is not NewsData fails this cast with a ClassCastException.
            setNewsItem((co.uk.dormefen.networkv4.globaldatas.news.NewsData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNewsItem(@Nullable co.uk.dormefen.networkv4.globaldatas.news.NewsData NewsItem) {
        this.mNewsItem = NewsItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the newsItem property hear of the change before the rebind is requested.
        notifyPropertyChanged(BR.newsItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one locked step means that a setter called during
            // this pass marks a fresh flag for the next pass.
            mDirtyFlags = 0;
        }
        co.uk.dormefen.networkv4.globaldatas.news.NewsData newsItem = mNewsItem;
        co.uk.dormefen.networkv4.utils.FilteredString newsItemTitle = null;
        java.lang.String newsItemTitleAsString = null;
        java.lang.String newsItemFormattedDate = null;

        // Either bit triggers the writes: after setNewsItem the flags are 0x1, and 0x1 & 0x3 =
        // 0x1, which is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {

                if (newsItem != null) {
                    // read newsItem.title
                    newsItemTitle = newsItem.getTitle();
                    // read newsItem.formattedDate
                    newsItemFormattedDate = newsItem.getFormattedDate();
                }
                // A null item leaves both the title and the date null, so both texts are cleared
                // rather than left stale.
                if (newsItemTitle != null) {
                    // read newsItem.title.asString()
                    newsItemTitleAsString = newsItemTitle.getAsString();
                }

            // The image loader needs an item; without one the row's image is cleared.
            if (newsItem != null) {
                co.uk.dormefen.androidduo.uiutils.ImageLoadUtilsKt.setNetworkImageToView(this.mboundView1, newsItem);
            } else {
                this.mboundView1.setImageDrawable(null);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, newsItemTitleAsString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, newsItemFormattedDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): newsItem
        flag 1 (0x2L): null
    flag mapping end*/
}
