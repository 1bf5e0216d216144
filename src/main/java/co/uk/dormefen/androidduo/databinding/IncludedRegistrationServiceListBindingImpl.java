/*
 * Shows the item string in serviceText and also holds a selected value for the row. setItem,
 * setSelected and setVariable store a value, set bit 0x1 or 0x2 and request a rebind, while
 * invalidateAll sets 0x4. executeBindings takes and clears the flags under a lock and writes text
 * only when bit 0x1 was set. The root and serviceText are found through their tags, so no id table
 * is needed.
 */
package co.uk.dormefen.androidduo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.uk.dormefen.androidduo.BR;
import co.uk.dormefen.androidduo.R;

/**
 * Binding for included_registration_service_list.xml, created by the mapper from the root tag
 * "layout/included_registration_service_list_0". Shows item in serviceText; selected is kept for
 * the adapter.
 */
public class IncludedRegistrationServiceListBindingImpl extends IncludedRegistrationServiceListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both views are found by their tags, so there are no ids to list, and mapBindings gets a
        // size of 2.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public IncludedRegistrationServiceListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private IncludedRegistrationServiceListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.serviceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-rebind flag; it does not include 0x1, so this call alone
                // never writes serviceText.
                mDirtyFlags = 0x4L;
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
        // Only item and selected are accepted; any other id returns false and changes nothing.
        if (BR.item == variableId) {
            setItem((String) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable String Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property observers learn of the new item before the rebind is requested.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            // Bit 0x2 marks selected as changed and keeps hasPendingBindings true until the next
            // pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared in one locked step, so a setter called during the
            // pass marks work for the next pass.
            mDirtyFlags = 0;
        }
        String item = mItem;
        boolean selected = mSelected;
        // Only a set item is written: the other adapters of this layout fill serviceText themselves
        // and never set item, so the first full pass must not clear their text.
        if ((dirtyFlags & 0x1L) != 0) {

            // Example: after invalidateAll the flags are 0x4, and 0x4 & 0x1 = 0, so the text is
            // left as it is; after setItem the flags include 0x1, and the string is written even
            // when it is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serviceText, item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): selected
        flag 2 (0x4L): null
    flag mapping end*/
}
