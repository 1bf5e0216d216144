/*
 * Binds the included_seeall_slider_card_rv card, filling one image view and two text views from
 * the ISliderItem kept in the inherited mGroupItem field. setGroupItem and invalidateAll each
 * raise a bit in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the object's lock, and when either bit was set it writes the item's image, company
 * name and offer name into the views. The constructor maps the four views, then ends with a full
 * invalidation so the first pass writes every view.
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
 * Binding for included_seeall_slider_card_rv.xml, created by the mapper from the root tag
 * "layout/included_seeall_slider_card_rv_0".
 */
public class IncludedSeeallSliderCardRvBindingImpl extends IncludedSeeallSliderCardRvBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both tables are null because the layout has no nested includes and no view reached by id
        // alone, so mapBindings finds all four views through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public IncludedSeeallSliderCardRvBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the slot count: slot 0 is the card root, slot 1 the image, and slots 2 and 3
        // the text views, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IncludedSeeallSliderCardRvBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x2 on its own already makes
                // executeBindings rewrite everything, so a pending 0x1 bit adds nothing.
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
        if (BR.groupItem == variableId) {
            // A value of another type under this id fails the cast with ClassCastException; null
            // passes the cast and empties the card on the next pass.
            setGroupItem((co.uk.dormefen.androidduo.main.home.data.ISliderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGroupItem(@Nullable co.uk.dormefen.androidduo.main.home.data.ISliderItem GroupItem) {
        this.mGroupItem = GroupItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.groupItem);
        // The views are not written here; requestRebind schedules executeBindings, so several sets
        // before the next frame cost one pass.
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
            // The copy and the reset happen together under the lock, so a set that races with this
            // pass either lands before the copy or leaves its bit for a later pass.
            mDirtyFlags = 0;
        }
        co.uk.dormefen.androidduo.main.home.data.ISliderItem groupItem = mGroupItem;
        co.uk.dormefen.networkv4.utils.FilteredString groupItemCompanyName = null;
        java.lang.String groupItemCompanyNameAsString = null;
        co.uk.dormefen.networkv4.utils.FilteredString groupItemOfferName = null;
        java.lang.String groupItemOfferNameAsString = null;

        // 0x3 covers both bits. Example: right after the constructor the flags are 0x2, and 0x2 &
        // 0x3 is non-zero, so all views are written; after a pass with nothing new the flags are 0
        // and the block is skipped.
        if ((dirtyFlags & 0x3L) != 0) {

                if (groupItem != null) {
                    // read groupItem.companyName
                    groupItemCompanyName = groupItem.getCompanyName();
                    // read groupItem.offerName
                    groupItemOfferName = groupItem.getOfferName();
                }
                // A null item or a null name leaves the string null, which the adapter shows as
                // empty text.
                if (groupItemCompanyName != null) {
                    groupItemCompanyNameAsString = groupItemCompanyName.getAsString();
                }
                if (groupItemOfferName != null) {
                    groupItemOfferNameAsString = groupItemOfferName.getAsString();
                }

            // The image loader needs an item; without one the card's image is cleared.
            if (groupItem != null) {
                co.uk.dormefen.androidduo.uiutils.ImageLoadUtilsKt.setNetworkImageToView(this.mboundView1, groupItem);
            } else {
                this.mboundView1.setImageDrawable(null);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, groupItemCompanyNameAsString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, groupItemOfferNameAsString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): groupItem
        flag 1 (0x2L): null
    flag mapping end*/
}
