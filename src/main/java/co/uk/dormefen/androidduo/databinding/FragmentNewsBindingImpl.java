/*
 * Binds a NewsData item's HTML body into the news text view of a vertical layout. Setting the item
 * through setNews or setVariable stores it, marks a dirty bit and asks for a rebind.
 * executeBindings later reads and clears the flags under the object's lock, then pushes the body
 * into newsText. mDirtyFlags is the only state shared between the setter and the binding pass, so
 * every read and write of it is synchronized.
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
 * Binding for fragment_news.xml, created by the mapper from the root tag "layout/fragment_news_0".
 */
public class FragmentNewsBindingImpl extends FragmentNewsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the inflated tree into a two-slot array: slot 0 is the root layout and slot 1 is
        // the text view carrying the body expression. No view needs to be found by id, so
        // sViewsWithIds stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the layout tags removes the markers mapBindings used to find these views;
        // setRootTag then records this binding on the root.
        this.mboundView0.setTag(null);
        this.newsText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x2 alone makes executeBindings recompute
                // the text from mNews, so a pending 0x1 is not needed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, since the field starts as
            // all ones and invalidateAll then sets 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.news == variableId) {
            setNews((co.uk.dormefen.networkv4.globaldatas.news.NewsData) variable);
        }
        else {
            // Ids other than BR.news give false, so the caller can tell that the variable does not
            // belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNews(@Nullable co.uk.dormefen.networkv4.globaldatas.news.NewsData News) {
        this.mNews = News;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.news);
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
            // Copying and zeroing under the lock means a setNews that arrives during the pass sets
            // its bit again and triggers a later rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.uk.dormefen.networkv4.globaldatas.news.NewsData news = mNews;
        android.text.Spanned newsHTMLBody = null;

        // Mask 0x3 covers both the news bit and the full-rebind bit. Example: right after
        // construction the flags are 0x2, and 0x2 & 0x3 = 2, so the text is set even though no
        // news was ever given.
        if ((dirtyFlags & 0x3L) != 0) {

                if (news != null) {
                    // read news.HTMLBody
                    newsHTMLBody = news.getHTMLBody();
                }

            // A null item leaves newsHTMLBody null, which clears the text view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newsText, newsHTMLBody);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): news
        flag 1 (0x2L): null
    flag mapping end*/
}
