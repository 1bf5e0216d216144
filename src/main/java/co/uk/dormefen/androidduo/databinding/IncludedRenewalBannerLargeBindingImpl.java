/*
 * Holds the views of the large renewal banner: a FrameLayout root, six TextViews, an ImageView and
 * three MaterialButtons. mapBindings finds them once and passes them to the superclass. There are
 * no variables and no observed fields, so a rebind only sets and then clears one dirty bit, and
 * executeBindings touches no view. The constructor works in a fixed order: find the views, clear
 * the root's layout tag, store this binding on the root, then call invalidateAll so that a first
 * pass is scheduled.
 */
package co.uk.dormefen.androidduo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.uk.dormefen.androidduo.R;

/**
 * Binding for included_renewal_banner_large.xml, created by the mapper from the root tag
 * "layout/included_renewal_banner_large_0". The layout has no expressions; views are found by id.
 */
public class IncludedRenewalBannerLargeBindingImpl extends IncludedRenewalBannerLargeBinding  {

    /**
     * This layout has no included binding layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // ten ids fill slots 1 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner_subtitle, 1);
        sViewsWithIds.put(R.id.banner_text, 2);
        sViewsWithIds.put(R.id.banner_title, 3);
        sViewsWithIds.put(R.id.banner_why_renew_subtitle, 4);
        sViewsWithIds.put(R.id.banner_why_renew_text, 5);
        sViewsWithIds.put(R.id.banner_why_renew_title, 6);
        sViewsWithIds.put(R.id.renew_banner_top_image, 7);
        sViewsWithIds.put(R.id.renew_button, 8);
        sViewsWithIds.put(R.id.renew_why_renew_button, 9);
        sViewsWithIds.put(R.id.skip_button, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public IncludedRenewalBannerLargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 11 is one root slot plus ten id slots. For example, the view with id
        // banner_title lands in bindings[3] and becomes the third TextView argument below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private IncludedRenewalBannerLargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, so nothing observable is watched and onFieldChange never
        // has work to do.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Drops the layout tag that mapBindings matched on; setRootTag on the next line keeps the
        // binding findable from the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a pass pending until executeBindings clears the flag, so hasPendingBindings is
        // true right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is this layout's only flag, as the mapping at the end of the class shows.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame rather than running it now; repeated calls
        // before that frame still give one pass.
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
        // Accepts any variable id and ignores the value; no field here stores it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, because no view reads a bound value;
            // afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
