/*
 * Binds a card layout whose only bound part is an included merge-button layout, which is held as a
 * child binding. The layout declares no variables, so this class mostly forwards invalidation,
 * lifecycle and rebinding to that child. Every method reads or writes mDirtyFlags under the
 * instance lock: bit 0x1 means the child reported a change, and bit 0x2 means a full invalidate.
 */
package co.uk.dormefen.androidduo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.uk.dormefen.androidduo.R;

public class IncludedAccountSettingsCardGapBindingSw360dpImpl extends IncludedAccountSettingsCardGapBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are seven slots in all; the root sits in slot 0 and holds the one include, so the
        // merge-button binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"included_account_merge_button"},
            new int[] {1},
            new int[] {R.layout.included_account_merge_button});
        // Views found by id fill slots 2 to 6, and these numbers must match the indexes cast in
        // the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_status_text_container, 2);
        sViewsWithIds.put(R.id.card_status_text, 3);
        sViewsWithIds.put(R.id.card_status_button, 4);
        sViewsWithIds.put(R.id.card_action_button2, 5);
        sViewsWithIds.put(R.id.card_status_button_mock, 6);
    }

    public IncludedAccountSettingsCardGapBindingSw360dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private IncludedAccountSettingsCardGapBindingSw360dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which is just the included binding,
        // watched as local field id 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (co.uk.dormefen.androidduo.databinding.IncludedAccountMergeButtonBinding) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Links the child so that it rebinds together with this binding.
        setContainedBinding(this.cardMergeButtonContainer);
        this.thirdGapLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than ORed, so a full invalidate replaces any
                // single-change bit.
                mDirtyFlags = 0x2L;
        }
        cardMergeButtonContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work may sit only in the child, so its state counts even when this binding's
        // flags are 0.
        if (cardMergeButtonContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id and value are ignored and true is returned.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        cardMergeButtonContainer.setLifecycleOwner(lifecycleOwner);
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
        // Field id 0 is the data binding id for all properties, so only a whole-object change sets
        // bit 0x1; returning true makes the framework schedule a rebind.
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
            // The flags are cleared without being read because no expression here uses them, and
            // the only work left is the child's pending bindings.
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
