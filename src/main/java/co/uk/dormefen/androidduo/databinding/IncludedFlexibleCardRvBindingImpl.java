/*
 * Binds a FlexibleDataHome item to the card's image view. setFlexible or setVariable stores the
 * item, sets a dirty bit and requests a rebind. executeBindings later hands the item to the shared
 * network image loader or clears the image. mDirtyFlags, guarded by the object's lock, carries the
 * state from setter to binding pass: bit 0x1 means the item changed and 0x2 means rebind
 * everything.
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
 * Binding for included_flexible_card_rv.xml, created by the mapper from the root tag
 * "layout/included_flexible_card_rv_0". Loads the flexible item's image into offerCardImage.
 */
public class IncludedFlexibleCardRvBindingImpl extends IncludedFlexibleCardRvBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public IncludedFlexibleCardRvBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: slot 0 is the ConstraintLayout root and slot 1 is the image view with the
        // bound expression. No views are found by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private IncludedFlexibleCardRvBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tags used to find the bound views during mapping are cleared. setRootTag then stores
        // this binding on the root so it can be recovered from the view.
        this.offerCardImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit 0x2, which is enough on its own for
                // executeBindings to redo the image.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.flexible is accepted; any other id returns false and leaves mFlexible untouched.
        if (BR.flexible == variableId) {
            setFlexible((co.uk.dormefen.networkv4.globaldatas.homepage.FlexibleDataHome) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFlexible(@Nullable co.uk.dormefen.networkv4.globaldatas.homepage.FlexibleDataHome Flexible) {
        this.mFlexible = Flexible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.flexible);
        // Listeners of this binding hear that flexible changed at once, while the image itself is
        // updated on the scheduled rebind.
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
            // The flags are read and reset together under the lock, so a setFlexible during the
            // pass re-marks the binding instead of being dropped.
            mDirtyFlags = 0;
        }
        co.uk.dormefen.networkv4.globaldatas.homepage.FlexibleDataHome flexible = mFlexible;
        // Example: after setFlexible the flags are 0x1, and 0x1 & 0x3 = 1, so the image is
        // reloaded. With flags at 0, the image is left as it is.
        if ((dirtyFlags & 0x3L) != 0) {

            // The image loader needs an item; without one the card's image is cleared.
            if (flexible != null) {
                co.uk.dormefen.androidduo.uiutils.ImageLoadUtilsKt.setNetworkImageToView(this.offerCardImage, flexible);
            } else {
                this.offerCardImage.setImageDrawable(null);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): flexible
        flag 1 (0x2L): null
    flag mapping end*/
}
