/*
 * Connects the create-saving screen's inflated views to the parent's typed fields: two input
 * layouts with their edit texts, a guideline, a loading include, title and message texts, and a
 * next button. The public constructor fills a 10-slot array once via mapBindings, and the private
 * one casts each slot. After that the binding observes nothing, and its single dirty bit only
 * records that a pass is pending.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentCreateSavingBindingImpl extends FragmentCreateSavingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no include entries. The loading view at slot 1 is found by id and wrapped with
        // IncludedLoadingProgressBarBinding.bind in the private constructor when present.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dormefen.user.R.id.loading_progress_bar, 1);
        sViewsWithIds.put(com.dormefen.user.R.id.text_title, 2);
        sViewsWithIds.put(com.dormefen.user.R.id.text_message, 3);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.guide, 4);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.layout_saved, 5);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.edit_saved, 6);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.layout_spent, 7);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.edit_spent, 8);
        sViewsWithIds.put(com.dormefen.user.R.id.next_button, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The count 10 must exceed the highest slot used in the table above, which is 9.
     */
    public FragmentCreateSavingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentCreateSavingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (bindings[1] != null) ? co.uk.dormefen.androidduo.databinding.IncludedLoadingProgressBarBinding.bind((android.view.View) bindings[1]) : null
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root container at slot 0 lacks an id entry. Its tag is cleared once the view is
        // held, and the root then receives this binding as its tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, and it just marks that a pass is due.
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
        // Stores nothing and returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to evaluate, so a pass only resets the flag to zero. That makes
     * hasPendingBindings false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
