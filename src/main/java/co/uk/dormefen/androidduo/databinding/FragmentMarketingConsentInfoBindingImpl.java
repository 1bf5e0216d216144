/*
 * Connects the marketing consent screen's views to the parent's typed fields: title and message
 * texts, accept-all and manage buttons, a card container and a loading include. A single
 * mapBindings walk fills 7 slots, which the private constructor casts. The binding observes no
 * fields and keeps one dirty bit for a pending pass.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMarketingConsentInfoBindingImpl extends FragmentMarketingConsentInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the card container, has no id entry here and is located without one. That is why
        // its tag is cleared after the super call.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dormefen.user.R.id.loading_spinner, 2);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.marketing_consent_title, 3);
        sViewsWithIds.put(com.dormefen.user.R.id.marketing_consent_message, 4);
        sViewsWithIds.put(com.dormefen.user.R.id.accept_all_button, 5);
        sViewsWithIds.put(com.dormefen.user.R.id.manage_button, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMarketingConsentInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMarketingConsentInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is wrapped with IncludedLoadingProgressBarBinding.bind only when a view filled
        // it. The 0 means no local fields are observed.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (bindings[2] != null) ? co.uk.dormefen.androidduo.databinding.IncludedLoadingProgressBarBinding.bind((android.view.View) bindings[2]) : null
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // container was assigned from slot 1 by the super constructor, so it is already usable
        // here.
        this.container.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever asks for a rebind.
        return false;
    }

    /**
     * Resetting the flags to zero is the whole pass. A later invalidateAll sets bit 0 again.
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
