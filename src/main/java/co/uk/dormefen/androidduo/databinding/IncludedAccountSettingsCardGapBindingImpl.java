/*
 * Exposes the views of an account settings card and holds the merge button layout as a child
 * binding in slot 1. It has no variables of its own, so its work is keeping the child in step.
 * Invalidation, pending checks, the lifecycle owner and each bind pass are all forwarded to the
 * child binding. A change reported for the child in local field slot 0 sets bit 0 here.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.uk.dormefen.androidduo.R;

public class IncludedAccountSettingsCardGapBindingImpl extends IncludedAccountSettingsCardGapBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table has 7 entries, one per slot. Its single include says the root in slot
        // 0 contains the merge button layout, whose binding goes into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"included_account_merge_button"},
            new int[] {1},
            new int[] {co.uk.dormefen.androidduo.R.layout.included_account_merge_button});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_status_text_container, 2);
        sViewsWithIds.put(R.id.card_status_text, 3);
        sViewsWithIds.put(R.id.card_status_button, 4);
        sViewsWithIds.put(R.id.card_action_button2, 5);
        sViewsWithIds.put(R.id.card_status_button_mock, 6);
    }

    public IncludedAccountSettingsCardGapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private IncludedAccountSettingsCardGapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which onFieldChange uses for the child binding.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (co.uk.dormefen.androidduo.databinding.IncludedAccountMergeButtonBinding) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Makes this binding the child's container, so a rebind the child asks for is routed
        // through this binding.
        setContainedBinding(this.cardMergeButtonContainer);
        this.thirdGapLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 1 is set and the child is invalidated too, so a full refresh reaches the merge button
     * layout.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        cardMergeButtonContainer.invalidateAll();
        requestRebind();
    }

    /**
     * A change pending only in the child still counts as pending here.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cardMergeButtonContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The child gets the same lifecycle owner, so both bindings follow one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        cardMergeButtonContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCardMergeButtonContainer((co.uk.dormefen.androidduo.databinding.IncludedAccountMergeButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardMergeButtonContainer(co.uk.dormefen.androidduo.databinding.IncludedAccountMergeButtonBinding CardMergeButtonContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * This binding writes no views of its own, so the pass consists of clearing its flags and then
     * running the child's pending bindings.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(cardMergeButtonContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardMergeButtonContainer
        flag 1 (0x2L): null
    flag mapping end*/
}
