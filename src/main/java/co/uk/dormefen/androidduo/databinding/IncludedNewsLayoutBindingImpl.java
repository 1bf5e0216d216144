/*
 * Binds the full news page layout, whose views carry no expressions, so it only finds the title
 * container, the labels, the scroll view and the text by id. The ConstraintLayout root reaches the
 * base class as fullNewsPageContainer. One dirty flag, set by invalidateAll and cleared by
 * executeBindings under a lock on this binding, is all that hasPendingBindings checks.
 */
package co.uk.dormefen.androidduo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.uk.dormefen.androidduo.R;

/**
 * Binding for included_news_layout.xml, created by the mapper from the root tag
 * "layout/included_news_layout_0". The layout has no expressions; views are found by id.
 */
public class IncludedNewsLayoutBindingImpl extends IncludedNewsLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.news_date_label, 1);
        sViewsWithIds.put(R.id.news_details_label, 2);
        sViewsWithIds.put(R.id.news_scrollable_view, 3);
        sViewsWithIds.put(R.id.news_text, 4);
        // Slots 1 to 5 follow the root in slot 0, so mapBindings gets a size of 6.
        sViewsWithIds.put(R.id.news_title_container, 5);
    }

    public IncludedNewsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private IncludedNewsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two labels are MaterialTextView and slot 3 is a NestedScrollView; each cast must
        // match the view type at that slot in the layout.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            );
        // fullNewsPageContainer is the root from slot 0, so no separate root field is needed.
        this.fullNewsPageContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A pass writes nothing; it only resets the flag so that no work stays pending.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
