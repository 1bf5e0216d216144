/*
 * Binds an offers list layout that embeds the item_offer_type_tag binding and a RecyclerView, with
 * no expressions of its own. The included binding is tracked as observed field 0, so its changes
 * reach onFieldChange and its pending work counts in hasPendingBindings. invalidateAll,
 * setLifecycleOwner and executeBindings are each passed on to it. This binding's own flags live in
 * mDirtyFlags, which is read and written under a lock on this binding.
 */
package co.uk.dormefen.androidduo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.uk.dormefen.androidduo.R;

/**
 * Binding for included_offers_list.xml, created by the mapper from the root tag
 * "layout/included_offers_list_0". The layout has no expressions; views are found by id and the
 * included data binding layouts are rebound from here.
 */
public class IncludedOffersListBindingImpl extends IncludedOffersListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include sits inside the view in slot 0 and its binding goes in slot 1;
        // IncludedLayouts(3) matches the array size of 3.
        sIncludes.setIncludes(0, 
            new String[] {"item_offer_type_tag"},
            new int[] {1},
            new int[] {R.layout.item_offer_type_tag});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.offers_list, 2);
    }

    public IncludedOffersListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IncludedOffersListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the observer slot used for offerTypeTag.
        super(bindingComponent, root, 1
            , (co.uk.dormefen.androidduo.databinding.ItemOfferTypeTagBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // setContainedBinding links the child so that its changes are reported to this binding as
        // field 0.
        setContainedBinding(this.offerTypeTag);
        this.onlineTagContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full rebind here also redraws the type tag.
        offerTypeTag.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (offerTypeTag.hasPendingBindings()) {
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
        offerTypeTag.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOfferTypeTag((co.uk.dormefen.androidduo.databinding.ItemOfferTypeTagBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOfferTypeTag(co.uk.dormefen.androidduo.databinding.ItemOfferTypeTagBinding OfferTypeTag, int fieldId) {
        // Only field id 0 marks flag 0x1 and returns true; any other id is ignored.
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
        // The child's pending pass runs as part of this one, after this binding's flags are
        // cleared.
        executeBindingsOn(offerTypeTag);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): offerTypeTag
        flag 1 (0x2L): null
    flag mapping end*/
}
