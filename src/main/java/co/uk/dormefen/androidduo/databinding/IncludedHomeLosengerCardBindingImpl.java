/*
 * Shows the name of a Type on a lozenge card, next to an image view that the binding leaves
 * untouched. setType or setVariable stores the type, marks dirty bit 0x1 and requests a rebind.
 * executeBindings then takes the flags under the lock and writes type.name.asString() into the
 * label, or clears the label when any step of that chain is null. Bit 0x2 forces the label to be
 * recomputed after invalidateAll.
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
 * Binding for included_home_losenger_card.xml, created by the mapper from the root tag
 * "layout/included_home_losenger_card_0".
 */
public class IncludedHomeLosengerCardBindingImpl extends IncludedHomeLosengerCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the image is mapped by id, to slot 2. Slot 1 is the label, found through its
        // expression tag, and slot 0 is the card root, so the array has 3 entries.
        sViewsWithIds.put(R.id.image, 2);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public IncludedHomeLosengerCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IncludedHomeLosengerCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Only the views found through binding tags have those tags cleared; setRootTag then
        // stores this binding on the root.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-rebind bit only, which makes executeBindings recompute the label
                // from whatever mType holds.
                mDirtyFlags = 0x2L;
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
        // Any id other than BR.type yields false and leaves mType unchanged.
        if (BR.type == variableId) {
            setType((co.uk.dormefen.networkv4.globaldatas.login.Type) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setType(@Nullable co.uk.dormefen.networkv4.globaldatas.login.Type Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.type);
        // Listeners hear of the change at once, while the label updates on the scheduled rebind.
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
            // The flags are read and cleared together under the lock, so a setType during the pass
            // sets its bit again for a later pass.
            mDirtyFlags = 0;
        }
        co.uk.dormefen.networkv4.globaldatas.login.Type type = mType;
        co.uk.dormefen.networkv4.utils.FilteredString typeName = null;
        java.lang.String typeNameAsString = null;

        // Example: a type whose name is null gives a null typeName, so typeNameAsString stays null
        // and the label is cleared. With flags at 0 the block is skipped and the label keeps its
        // text.
        if ((dirtyFlags & 0x3L) != 0) {

                if (type != null) {
                    // read type.name
                    typeName = type.getName();
                }
                if (typeName != null) {
                    // read type.name.asString()
                    typeNameAsString = typeName.getAsString();
                }

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, typeNameAsString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): type
        flag 1 (0x2L): null
    flag mapping end*/
}
