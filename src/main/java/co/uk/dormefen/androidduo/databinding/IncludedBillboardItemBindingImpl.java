/*
 * Binds the billboard item layout to one slider item. The deal's image goes into billboardItem,
 * and the text of its offer name goes into billboardItemDetail. setDeal sets bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings snapshots and clears these bits under the lock,
 * works out the text with null checks, and applies both views whenever either bit is set.
 */
package co.uk.dormefen.androidduo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.uk.dormefen.androidduo.R;
import co.uk.dormefen.networkv4.utils.FilteredString;

public class IncludedBillboardItemBindingImpl extends IncludedBillboardItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The card is found by id in slot 3, and slots 0 to 2 hold the tagged container, image and
        // detail text.
        sViewsWithIds.put(R.id.billboard, 3);
    }

    public IncludedBillboardItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IncludedBillboardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields means only a call to setDeal triggers a rebind, not changes inside
        // the item.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.billboardContainer.setTag(null);
        this.billboardItem.setTag(null);
        this.billboardItemDetail.setTag(null);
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
        // Variable id 5 is deal, and any other id returns false.
        if (5 == variableId) {
            setDeal((co.uk.dormefen.androidduo.main.home.data.ISliderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeal(@Nullable co.uk.dormefen.androidduo.main.home.data.ISliderItem Deal) {
        this.mDeal = Deal;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies deal listeners and then schedules a rebind.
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
            // Taking and clearing the flags in one locked step keeps any setDeal made during
            // binding for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.uk.dormefen.androidduo.main.home.data.ISliderItem deal = mDeal;
        java.lang.String dealOfferNameGetAsStringItemDetailJavaLangObjectNulljavaLangString = null;
        FilteredString dealOfferName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null deal leaves dealOfferName null, which in turn leaves the text null.
                if (deal != null) {
                    // read deal.offerName
                    dealOfferName = deal.getOfferName();
                }


                // A null offer name also leaves the text null, so setText receives null rather
                // than failing.
                if (dealOfferName != null) {
                    // read deal.offerName.getAsString()
                    dealOfferNameGetAsStringItemDetailJavaLangObjectNulljavaLangString = dealOfferName.getAsString();
                }
        }
        // With flags 0x2 after construction, 0x2 & 0x3 is nonzero, so both views are set on the
        // first pass even with no deal.
        if ((dirtyFlags & 0x3L) != 0) {

            co.uk.dormefen.androidduo.uiutils.ImageLoadUtilsKt.setNetworkImageToView(this.billboardItem, deal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.billboardItemDetail, dealOfferNameGetAsStringItemDetailJavaLangObjectNulljavaLangString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deal
        flag 1 (0x2L): null
    flag mapping end*/
}
