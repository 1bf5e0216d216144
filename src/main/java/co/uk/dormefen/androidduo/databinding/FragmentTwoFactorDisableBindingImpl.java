/*
 * Concrete binding for fragment_two_factor_disable that locates its views and passes them to the
 * abstract parent. mapBindings fills an eight-slot array in which slot 0 is the root
 * ConstraintLayout and slots 1 to 7 come from sViewsWithIds. The private constructor casts those
 * slots into the parent's parameter order. No variables or observed fields are kept, so rebinding
 * only moves a dirty-flag long: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it, all under the instance lock.
 */
package co.uk.dormefen.androidduo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dormefen.user.R;

public class FragmentTwoFactorDisableBindingImpl extends FragmentTwoFactorDisableBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null, so mapBindings handles no included layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The loading indicator takes slot 1, and the constructor casts it only to
        // android.view.View.
        sViewsWithIds.put(R.id.loading_progress_bar, 1);
        sViewsWithIds.put(R.id.text_title, 2);
        sViewsWithIds.put(R.id.text_message, 3);
        // These ids come from co.uk.dormefen.androidduo.R and the rest from
        // com.dormefen.user.R. Each must resolve to the id in the layout.
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.layout_2fa_code, 4);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.edit_2fa_code, 5);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.button_paste, 6);
        // Example: next_button is slot 7, so bindings[7] is cast to MaterialButton and becomes
        // nextButton.
        sViewsWithIds.put(R.id.next_button, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTwoFactorDisableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 8 is slot 0 plus the seven id slots; any table index of 8 or more would fall
        // outside this array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentTwoFactorDisableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the parent's parameter order, not in slot order: 6, 5, 4, 1, 7, 3, 2.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.view.View) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The root's tag is cleared, then setRootTag stores this binding on root for
        // DataBindingUtil.getBinding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit suffices because any non-zero value reads as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Locked like executeBindings, so the 64-bit flag is never observed mid-write.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps nothing and returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change here causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags; no view is written during the rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
