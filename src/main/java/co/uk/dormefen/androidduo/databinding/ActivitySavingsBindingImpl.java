/*
 * Maps the eleven views with ids in activity_savings onto the base class fields. The loading
 * indicator is wrapped in its own IncludedLoadingProgressBarBinding instead of being kept as a
 * bare view. The layout declares no variables or observables, so the single dirty flag only
 * records whether the first rebind has happened.
 */
package co.uk.dormefen.androidduo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.uk.dormefen.androidduo.R;

/**
 * Binding for activity_savings.xml, created by the mapper from the root tag
 * "layout/activity_savings_0". The layout has no expressions; views are found by id.
 */
public class ActivitySavingsBindingImpl extends ActivitySavingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Root is slot 0, and these ids fill slots 1 to 11.
        sViewsWithIds.put(R.id.default_content, 1);
        sViewsWithIds.put(R.id.default_layout, 2);
        sViewsWithIds.put(R.id.icon_savings, 3);
        sViewsWithIds.put(R.id.loading_progress_bar, 4);
        sViewsWithIds.put(R.id.no_vault_message, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.text_default_message, 7);
        sViewsWithIds.put(R.id.text_title, 8);
        sViewsWithIds.put(R.id.text_total_saved, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.unavailable_message_display, 11);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ActivitySavingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots for the root plus eleven ids. No data binding include is listed, so
        // sIncludes is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivitySavingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the progress-bar binding is made with a static bind and is not
        // registered as a contained binding, so its changes are not observed and invalidateAll
        // does not reach it.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (bindings[4] != null) ? co.uk.dormefen.androidduo.databinding.IncludedLoadingProgressBarBinding.bind((android.view.View) bindings[4]) : null
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[11]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root's layout tag, and setRootTag then links the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only flag, so hasPendingBindings returns true until executeBindings
                // clears it.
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
        // Returns true for any id even though no variables exist, so the values passed in are
        // ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all executeBindings does, because no expressions are bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
