/*
 * Connects the activity_news layout to its fields and hands binding work to the included
 * included_news_layout binding, held in newsLayout. The outer layout evaluates nothing, so its own
 * dirty bits only note that a rebind is due. Invalidation, pending checks, the lifecycle owner and
 * execution are forwarded to the child, so parent and child stay in step. The child is watched as
 * local field 0, and its change notices set flag 0x1.
 */
package co.uk.dormefen.androidduo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.uk.dormefen.androidduo.R;

/**
 * Binding for activity_news.xml, created by the mapper from the root tag "layout/activity_news_0".
 * The layout has no expressions; views are found by id and the included data binding layouts are
 * rebound from here.
 */
public class ActivityNewsBindingImpl extends ActivityNewsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot layout: root 0, included binding 1, id'd views 2 to 5. Include index 0 places the
        // include under the root view.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"included_news_layout"},
            new int[] {1},
            new int[] {R.layout.included_news_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.collapsing_toolbar, 3);
        sViewsWithIds.put(R.id.news_backdrop, 4);
        sViewsWithIds.put(R.id.news_toolbar, 5);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six matches the slot count above; mapBindings fills slots by walking the inflated tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, so the included binding's change notices come back as localFieldId 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (co.uk.dormefen.androidduo.databinding.IncludedNewsLayoutBinding) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        // Without this registration the child would not report changes here, and executeBindingsOn
        // would not run it as a contained binding.
        setContainedBinding(this.newsLayout);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is this binding's own full-invalidate bit. The child is invalidated as well,
                // so both views refresh.
                mDirtyFlags = 0x2L;
        }
        newsLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work when only the included binding has unbound changes.
        if (newsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the child observes LiveData under the same lifecycle as this screen.
        newsLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNewsLayout((co.uk.dormefen.androidduo.databinding.IncludedNewsLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNewsLayout(co.uk.dormefen.androidduo.databinding.IncludedNewsLayoutBinding NewsLayout, int fieldId) {
        // Only a whole-binding change notice (field id 0) marks this binding dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings after clearing this binding's flags.
        executeBindingsOn(newsLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): newsLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
