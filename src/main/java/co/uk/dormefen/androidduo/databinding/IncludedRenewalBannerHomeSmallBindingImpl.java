/*
 * Binds a small home renewal banner: a title, a close button and an embedded
 * included_renewal_banner_small_body binding, with no expressions of its own. The embedded binding
 * is observed as field 0, so its changes set flag 0x1 through onFieldChange. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass on to it. mDirtyFlags holds
 * this binding's own bits and is read and written under a lock on this binding.
 */
package co.uk.dormefen.androidduo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.uk.dormefen.androidduo.R;

/**
 * Binding for included_renewal_banner_home_small.xml, created by the mapper from the root tag
 * "layout/included_renewal_banner_home_small_0". The layout has no expressions; views are found by
 * id and the included data binding layouts are rebound from here.
 */
public class IncludedRenewalBannerHomeSmallBindingImpl extends IncludedRenewalBannerHomeSmallBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include lives in the root view at slot 0 and its binding fills slot 1;
        // IncludedLayouts(4) matches the array size of 4.
        sIncludes.setIncludes(0, 
            new String[] {"included_renewal_banner_small_body"},
            new int[] {1},
            new int[] {R.layout.included_renewal_banner_small_body});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner_title, 2);
        // banner_title and close_button take slots 2 and 3, after the include's slot.
        sViewsWithIds.put(R.id.close_button, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public IncludedRenewalBannerHomeSmallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IncludedRenewalBannerHomeSmallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 is the observer slot for the included body binding.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (co.uk.dormefen.androidduo.databinding.IncludedRenewalBannerSmallBodyBinding) bindings[1]
            );
        // Linking the child makes its property changes arrive here as local field 0.
        setContainedBinding(this.includedRenewalBannerSmallBody);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        includedRenewalBannerSmallBody.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work waiting in the body counts as pending even when this binding's own flags are clear.
        if (includedRenewalBannerSmallBody.hasPendingBindings()) {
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
        // The body gets the same lifecycle owner as this binding.
        includedRenewalBannerSmallBody.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedRenewalBannerSmallBody((co.uk.dormefen.androidduo.databinding.IncludedRenewalBannerSmallBodyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedRenewalBannerSmallBody(co.uk.dormefen.androidduo.databinding.IncludedRenewalBannerSmallBodyBinding IncludedRenewalBannerSmallBody, int fieldId) {
        // Only field id 0 sets flag 0x1 and reports a change; other ids return false.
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
        // Runs the body's pending pass now, after this binding's flags are cleared, so both update
        // together.
        executeBindingsOn(includedRenewalBannerSmallBody);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedRenewalBannerSmallBody
        flag 1 (0x2L): null
    flag mapping end*/
}
