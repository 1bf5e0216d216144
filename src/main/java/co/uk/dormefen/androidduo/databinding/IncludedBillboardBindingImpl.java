/*
 * Binds the billboard layout so that the image in billboardItem follows the deal variable. setDeal
 * stores the value and sets bit 0x1, while invalidateAll sets bit 0x2. Either call then schedules
 * a rebind. executeBindings copies and clears the flags under the lock and then passes the view
 * and the deal to setNetworkImageToView.
 */
package co.uk.dormefen.androidduo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.uk.dormefen.androidduo.R;

public class IncludedBillboardBindingImpl extends IncludedBillboardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the billboard card is found by id, in slot 2, and the container and image take
        // slots 0 and 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.billboard, 2);
    }

    public IncludedBillboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IncludedBillboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields are used, so changes inside a deal trigger nothing; only a new call
        // to setDeal does.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            );
        this.billboardContainer.setTag(null);
        this.billboardItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 5 is the deal variable's id, and any other id returns false so the caller knows the
        // variable is not in this layout.
        if (5 == variableId) {
            setDeal((co.uk.dormefen.networkv4.globaldatas.homepage.DealItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeal(@Nullable co.uk.dormefen.networkv4.globaldatas.homepage.DealItem Deal) {
        this.mDeal = Deal;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding's deal property, then schedules executeBindings.
        notifyPropertyChanged(5);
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
            // The flags are copied and cleared in one locked step, so a setDeal during binding
            // sets bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.uk.dormefen.networkv4.globaldatas.homepage.DealItem deal = mDeal;

        // 0x3 covers a deal change (0x1) and a full invalidate (0x2); after the constructor the
        // flags are 0x2, so the image call runs even while deal is still null.
        if ((dirtyFlags & 0x3L) != 0) {

            co.uk.dormefen.androidduo.uiutils.ImageLoadUtilsKt.setNetworkImageToView(this.billboardItem, deal);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deal
        flag 1 (0x2L): null
    flag mapping end*/
}
