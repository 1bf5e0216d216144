/*
 * Looks up the views of included_settings_help_menu and hands them to the base class; no variable
 * drives them. mapBindings fills 15 slots: slot 0 is the root, found by its binding tag, and slots
 * 1 to 14 come from the id table built in the static block. The dirty-flag cycle still runs, but
 * executeBindings only clears the flag, so a rebind changes nothing on screen.
 */
package co.uk.dormefen.androidduo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.uk.dormefen.androidduo.R;

/**
 * Binding for included_settings_help_menu.xml, created by the mapper from the root tag
 * "layout/included_settings_help_menu_0". The layout has no expressions; views are found by id.
 */
public class IncludedSettingsHelpMenuBindingImpl extends IncludedSettingsHelpMenuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id is paired with the slot mapBindings writes that view into, and the private
        // constructor reads those same slot numbers. Adding a view therefore means adding an id
        // here, raising the count of 15 passed to mapBindings, and passing the new slot to the
        // base constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contact_button, 1);
        sViewsWithIds.put(R.id.setting_contact_image, 2);
        sViewsWithIds.put(R.id.setting_faq_button, 3);
        sViewsWithIds.put(R.id.setting_faq_image, 4);
        sViewsWithIds.put(R.id.setting_faq_title, 5);
        sViewsWithIds.put(R.id.setting_live_chat_button, 6);
        sViewsWithIds.put(R.id.setting_live_chat_image, 7);
        sViewsWithIds.put(R.id.setting_live_chat_offline, 8);
        sViewsWithIds.put(R.id.setting_live_chat_online, 9);
        sViewsWithIds.put(R.id.setting_live_chat_title, 10);
        sViewsWithIds.put(R.id.setting_ticket_new_title, 11);
        sViewsWithIds.put(R.id.setting_ticket_old_image, 12);
        sViewsWithIds.put(R.id.setting_ticket_old_title, 13);
        sViewsWithIds.put(R.id.tickets_button, 14);
    }

    public IncludedSettingsHelpMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private IncludedSettingsHelpMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views go in the base constructor's parameter order, not slot order: slot 1 comes
        // first and slot 0, the root, second.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            );
        // Only the root was matched by a binding tag, so only its tag needs clearing; the other 14
        // views were found by id.
        this.contactContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough here; it marks one pending pass, which executeBindings
                // clears.
                mDirtyFlags = 0x1L;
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
        // Returns true for every id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write; clearing the flags makes hasPendingBindings report false
            // after the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
