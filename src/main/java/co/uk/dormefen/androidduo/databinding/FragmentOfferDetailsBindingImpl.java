/*
 * Fills the text views of an offer details screen from four bound values: an offer, an expiry
 * string, a type and a company name. Each setter stores its value, sets its own dirty bit and asks
 * for a rebind. executeBindings later takes and clears the bits under a lock and writes only the
 * views whose inputs changed. The constructor maps the inflated views into 21 slots, hands them to
 * the superclass and then calls invalidateAll. That first pass writes every view, including the
 * text colors, which are set nowhere else.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dormefen.user.R;

public class FragmentOfferDetailsBindingImpl extends FragmentOfferDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only id-only views are listed here. Slots 0 to 5 have no entry: they are the root and
        // the five text views whose tags the constructor clears and which executeBindings writes.
        // Slot 6 is the view of the included loading bar layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loading_progress_bar, 6);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.offer_coordinated_layout, 7);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.offer_app_bar_layout, 8);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.collapsing_toolbar, 9);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.offer_backdrop, 10);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.offer_toolbar, 11);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.offer_title_container, 12);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.offer_details_scrollable_view, 13);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.offer_detail_container, 14);
        sViewsWithIds.put(R.id.how_to_redeem_title, 15);
        sViewsWithIds.put(R.id.how_to_redeem_text, 16);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.fab_terms, 17);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.bottom_gap, 18);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.fab_add_savings, 19);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.fab_offer_navigate, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentOfferDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 21 slots because the highest slot used, 20, must be a valid index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentOfferDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the superclass that no observable fields are tracked, which is why
        // onFieldChange never marks anything dirty. The casts must follow the superclass parameter
        // order. Slot 6 is wrapped in its own included binding, or passed as null if the layout
        // lacked that view.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[18]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[19]
            , (com.google.android.material.button.MaterialButton) bindings[20]
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (bindings[6] != null) ? co.uk.dormefen.androidduo.databinding.IncludedLoadingProgressBarBinding.bind((android.view.View) bindings[6]) : null
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        // The tags on the expression-bound views are cleared, then setRootTag ties this binding to
        // the root view.
        this.companyNameTitle.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.offerDetailsLabel.setTag(null);
        this.offerExpiryLabel.setTag(null);
        this.offerText.setTag(null);
        this.offerTypeLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only bit 4 (0x10) is set, yet every mask tested in executeBindings (0x11, 0x12, 0x14, 0x18,
     * 0x10) contains it. A full invalidation therefore reruns every block, and any bits already
     * set are replaced rather than kept.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock the setters use, so a bit set by a setter on another
     * thread is seen.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by numeric variable id: 19 is the offer, 6 the expiry, 24 the type and 4 the
     * company name. Any other id stores nothing and returns false. A value of the wrong type fails
     * at the cast, while null is accepted and later passed on as null text.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setOffer((co.uk.dormefen.networkv4.globaldatas.company.companyoffer.Offer) variable);
        }
        else if (6 == variableId) {
            setExpiry((java.lang.String) variable);
        }
        else if (24 == variableId) {
            setType((co.uk.dormefen.networkv4.globaldatas.login.Type) variable);
        }
        else if (4 == variableId) {
            setCompanyName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each of the four setters follows this order: store the field, set its bit under the lock
     * (offer 0x1, expiry 0x2, type 0x4, company name 0x8), notify listeners of that variable id,
     * then request a rebind. The field itself is written outside the lock, and executeBindings
     * reads it only after taking the flags.
     */
    @Override
    public void setOffer(@Nullable co.uk.dormefen.networkv4.globaldatas.company.companyoffer.Offer Offer) {
        this.mOffer = Offer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setExpiry(@Nullable String Expiry) {
        this.mExpiry = Expiry;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable co.uk.dormefen.networkv4.globaldatas.login.Type Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setCompanyName(@Nullable java.lang.String CompanyName) {
        this.mCompanyName = CompanyName;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Always false because no observable fields are registered, so only the setters and
     * invalidateAll mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Flags are copied and zeroed under the lock, so a setter running during this pass sets a
     * fresh bit for the next pass instead of being wiped. The four fields are then read once into
     * locals and used for the whole pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.uk.dormefen.networkv4.globaldatas.company.companyoffer.Offer offer = mOffer;
        java.lang.String expiry = mExpiry;
        co.uk.dormefen.networkv4.globaldatas.login.Type type = mType;
        java.lang.String companyName = mCompanyName;
        java.lang.String typeNameString = null;
        java.lang.String offerNameString = null;
        java.lang.String offerDescString = null;
        co.uk.dormefen.networkv4.utils.FilteredString offerDesc = null;
        co.uk.dormefen.networkv4.utils.FilteredString offerName = null;
        co.uk.dormefen.networkv4.utils.FilteredString typeName = null;

        // Runs for a changed offer (bit 0) or a full invalidation (bit 4). A null offer, or an
        // offer whose name or description is null, leaves the matching string null. For example,
        // after only setOffer the flags are 0x1: this block and the 0x11 writes run, while the
        // type, company name, color and expiry blocks are skipped.
        if ((dirtyFlags & 0x11L) != 0) {
                if (offer != null) {
                    // read offer.name
                    offerName = offer.getName();
                    // read (offer != null) ? offer.desc : null
                    offerDesc = offer.getDesc();
                }
                // read (offer.name != null) ? offer.name.asString : null
                offerNameString = ((offerName != null) ? offerName.getAsString() : null);
                // read (offer.desc != null) ? offer.desc.asString : null
                offerDescString = ((offerDesc != null) ? offerDesc.getAsString() : null);
        }
        // Runs for a changed type or a full invalidation. A null type, or a type with a null name,
        // leaves the type label text null.
        if ((dirtyFlags & 0x14L) != 0) {
                if (type != null) {
                    // read type.name
                    typeName = type.getName();
                }
                // read (type.name != null) ? type.name.asString : null
                typeNameString = ((typeName != null) ? typeName.getAsString() : null);
        }

        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyNameTitle, companyName);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offerDetailsLabel, offerNameString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offerText, offerDescString);
        }
        // The colors depend on no bound variable, so only invalidateAll's bit 4 applies them. A
        // change in the values returned by ResTypesKt reaches these labels only after another
        // invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            this.offerDetailsLabel.setTextColor(co.uk.dormefen.androidduo.globaldatas.login.ResTypesKt.getTextColorRef());
            this.offerExpiryLabel.setTextColor(co.uk.dormefen.androidduo.globaldatas.login.ResTypesKt.getTextColorRef());
            this.offerTypeLabel.setTextColor(co.uk.dormefen.androidduo.globaldatas.login.ResTypesKt.getPillColorRef());
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offerExpiryLabel, expiry);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offerTypeLabel, typeNameString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): offer
        flag 1 (0x2L): expiry
        flag 2 (0x4L): type
        flag 3 (0x8L): companyName
        flag 4 (0x10L): null
    flag mapping end*/
}
