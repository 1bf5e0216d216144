/*
 * Concrete binding for fragment_install_gauth_elsewhere_2. mapBindings walks the root and fills a
 * six-slot array: slot 0 holds the root ConstraintLayout and slots 1 to 5 hold the views listed in
 * sViewsWithIds. The private constructor then casts each slot into the parent's parameter order.
 * There are no variables or observed fields, so the only state is a dirty-flag long that
 * invalidateAll sets, hasPendingBindings tests and executeBindings clears, each under the instance
 * lock.
 */
package co.uk.dormefen.androidduo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dormefen.user.R;

public class FragmentInstallGauthElsewhere2BindingImpl extends FragmentInstallGauthElsewhere2Binding  {

    /**
     * Null, so mapBindings expects no included layouts.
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
        // These ids come from co.uk.dormefen.androidduo.R and the others from
        // com.dormefen.user.R. Each must match the layout.
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.guide, 3);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.qr_code, 4);
        // Example: next_button maps to slot 5, and bindings[5] becomes the nextButton
        // MaterialButton passed to super.
        sViewsWithIds.put(R.id.next_button, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentInstallGauthElsewhere2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array length 6 covers slot 0 plus the five id slots; a table index of 6 or more would
        // fall outside it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentInstallGauthElsewhere2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order follows the parent constructor, so slots are read out of order: 3, 5, 4,
        // 2, 1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the root's tag, then setRootTag records this binding on root so
        // DataBindingUtil.getBinding can return it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means pending, so one bit is all this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Shares the lock with executeBindings, so the 64-bit flag is never read half-written.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores the id and value and reports success for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole rebind: no view is updated here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
