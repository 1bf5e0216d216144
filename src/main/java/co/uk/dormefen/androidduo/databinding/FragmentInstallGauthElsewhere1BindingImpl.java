/*
 * Concrete binding for fragment_install_gauth_elsewhere_1 that finds the views and hands them to
 * the abstract parent. A static table maps view ids to slots 1 to 8 of the array that mapBindings
 * fills, with slot 0 holding the root ConstraintLayout. The private constructor casts each slot
 * into the parent's parameter order. setVariable and onFieldChange keep no state, so the rebind
 * cycle only moves a dirty-flag word: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it, all under the instance lock.
 */
package co.uk.dormefen.androidduo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dormefen.user.R;

public class FragmentInstallGauthElsewhere1BindingImpl extends FragmentInstallGauthElsewhere1Binding  {

    /**
     * Left null, so mapBindings looks for no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_title, 1);
        sViewsWithIds.put(R.id.text_message, 2);
        // These ids come from co.uk.dormefen.androidduo.R and the rest from
        // com.dormefen.user.R. Each must resolve to the id used in the layout.
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.guide, 3);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.qr_code, 4);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.qr_tab_layout, 5);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.qr_tab_android, 6);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.qr_tab_ios, 7);
        // Worked example: the view with next_button lands in bindings[8], which the constructor
        // casts to MaterialButton and passes as nextButton.
        sViewsWithIds.put(R.id.next_button, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentInstallGauthElsewhere1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array length: slot 0 for the root plus the eight id slots from sViewsWithIds.
        // An index of 9 or more in the table would fall outside this array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentInstallGauthElsewhere1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange returning false. Arguments follow the parent's parameter order, not slot
        // order; for example, guide comes from slot 3 and nextButton from slot 8.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.tabs.TabItem) bindings[6]
            , (com.google.android.material.tabs.TabItem) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Slot 0 is the layout root. Its tag is cleared, then setRootTag stores this binding on
        // root so DataBindingUtil.getBinding can find it later.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because executeBindings has nothing per-view to update;
                // any non-zero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that executeBindings clears under. A plain long write is not
        // atomic in Java, so the lock keeps readers from seeing a torn value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing: both arguments are ignored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags and writes to no view, so the pending state set by invalidateAll
        // ends as soon as this runs.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
