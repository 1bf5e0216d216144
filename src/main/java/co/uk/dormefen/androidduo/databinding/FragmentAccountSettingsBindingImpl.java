/*
 * Connects the account settings screen's inflated view tree to typed fields and passes binding
 * work to its two included layouts. The static tables map each view id or include to a slot in one
 * array. The public constructor fills that array in a single walk of the tree, and the private one
 * casts every slot into the parent's fields. After that the binding holds only a small set of
 * dirty bits: the two includes are observed as local fields, and invalidation and lifecycle owners
 * are pushed down to cardGap and helpMenu, which run inside this binding's own executeBindings
 * pass.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Evaluates no expressions of its own. Besides the parent's view fields, it keeps the four
 * containers that have no id plus the dirty bits, and its only binding work is running the two
 * includes.
 */
public class FragmentAccountSettingsBindingImpl extends FragmentAccountSettingsBinding  {

    /**
     * Describes which slots hold included layouts. Each entry names the slot of the view that
     * contains the include, the include's tag name, the slot its binding goes into, and its layout
     * resource.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view ids and values are slot indexes in the bindings array. Slots 0 to 3 have no
     * entry here, so mapBindings locates those views without an id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 119 is the size of the bindings array and must equal the count passed to mapBindings in
        // the constructor. Every slot used below, the highest being 118, has to fit inside it.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(119);
        // Slot 1, the RelativeLayout kept as mboundView1, contains the card gap include. Its
        // binding lands in slot 5, is cast to IncludedAccountSettingsCardGapBinding in the private
        // constructor, and is later reachable as cardGap.
        sIncludes.setIncludes(1, 
            new String[] {"included_account_settings_card_gap"},
            new int[] {5},
            new int[] {co.uk.dormefen.androidduo.R.layout.included_account_settings_card_gap});
        // Likewise, slot 2, the ConstraintLayout kept as mboundView2, contains the help menu
        // include. Its binding fills slot 6 and becomes helpMenu.
        sIncludes.setIncludes(2, 
            new String[] {"included_settings_help_menu"},
            new int[] {6},
            new int[] {co.uk.dormefen.androidduo.R.layout.included_settings_help_menu});
        // The order of the put calls does not matter, since lookups go by id. What matters is that
        // no two ids share a slot and that each slot's view matches the cast made in the private
        // constructor. Renumbering an entry therefore means changing the matching bindings[...]
        // cast as well, for example moving settings_scroll off 7 requires editing the
        // NestedScrollView cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.marketing_preferences_button, 47);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.setting_marketing_preferences_image, 48);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.setting_marketing_preferences_title, 49);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.legal_and_regulatory_button, 73);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.setting_regulatory_image, 74);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.setting_regulatory_title, 75);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.account_label, 76);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.account_container, 77);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.account_logout_button, 78);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.account_logout_button_image, 79);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.account_logout_title, 80);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.debug_label, 81);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.debug_container, 82);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.debug_force_log_event_button, 83);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.debug_force_log_event_image, 84);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.debug_force_log_event_item, 85);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.debug_force_crash_button, 86);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.debug_force_crash_image, 87);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.debug_force_crash_item, 88);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.debug_firebase_token_1_button, 89);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.debug_firebase_token_1_image, 90);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.debug_primary_firebase_token_1_title, 91);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.debug_firebase_token_2_button, 92);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.debug_firebase_token_2_image, 93);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.debug_firebase_token_2_title, 94);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.debug_api_logs_button, 95);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.debug_api_logs_image, 96);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.debug_api_logs_title, 97);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.debug_white_label_button, 98);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.debug_white_label_image, 99);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.debug_white_label_title, 100);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.code_leak_button, 36);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.code_leak_image, 37);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.code_leak_title, 38);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.legal_label, 65);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.top_placeholder, 13);
        // A few ids come from com.dormefen.user.R rather than this module's R. Either works
        // as a key as long as the layout gives the view that id.
        sViewsWithIds.put(com.dormefen.user.R.id.app_version, 101);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.settings_scroll, 7);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.card_action_button, 29);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.card_info_label, 14);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.card_separator_line, 11);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.bookmarked_button, 50);
        // Slot 4 holds a plain view found by id, not an include entry. The private constructor
        // wraps it with IncludedBadgeViewBinding.bind, or passes null when no view filled that
        // slot.
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.setting_security_badge_view, 4);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.setting_bookmark_image, 51);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.savings_button, 39);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.setting_bookmark_title, 52);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.hidden_button, 56);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.setting_hidden_image, 57);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.setting_hidden_title, 58);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.information_button, 33);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.setting_personal_title, 35);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.setting_terms_image, 68);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.savings_image, 40);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.savings_title, 41);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.preferences_container, 43);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.preferences_label, 42);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.privacy_policy_button, 70);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.setting_security_pref_button, 44);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.setting_security_pref_image, 45);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.setting_security_pref_title, 46);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.subscribed_button, 53);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.setting_subscribe_image, 54);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.setting_subscribe_title, 55);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.setting_personal_image, 34);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.setting_terms_title, 69);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.setting_privacy_image, 71);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.setting_privacy_title, 72);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.legal_container, 66);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.app_settings_label, 60);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.terms_conditions_button, 67);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.app_settings_container, 61);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.setting_perm_mob_button, 62);
        sViewsWithIds.put(com.dormefen.user.R.id.account_card_information, 113);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.debug_amplitude_device_id_container, 114);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.debug_amplitude_device_id_button, 115);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.debug_amplitude_device_id_image, 116);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.debug_amplitude_device_id_title, 117);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.debug_amplitude_device_id_label, 118);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.setting_perm_mob_image, 63);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.setting_perm_mob_title, 64);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.contact_label, 59);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.card_bottom_barrier, 102);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.card_quick_view, 8);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.full_view, 9);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.third_gap, 10);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.name_container_card, 12);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.card_details_container, 15);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.card_info_container, 16);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.card_info_card_container, 17);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.card_number_title, 18);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.card_expiry_title, 19);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.card_posted_title, 20);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.card_name_title, 21);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.card_info_card_container_values, 22);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.card_number_container, 23);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.card_number_text, 24);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.copy_card_number, 25);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.card_expiry_text, 26);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.card_posted_text, 27);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.card_name_text, 28);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.card_renew_button, 30);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.information_label, 31);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.information_container, 32);
        sViewsWithIds.put(com.dormefen.user.R.id.card, 103);
        sViewsWithIds.put(com.dormefen.user.R.id.card_front, 104);
        sViewsWithIds.put(com.dormefen.user.R.id.card_front_image, 105);
        sViewsWithIds.put(com.dormefen.user.R.id.card_front_text, 106);
        sViewsWithIds.put(com.dormefen.user.R.id.card_front_text_image, 107);
        sViewsWithIds.put(com.dormefen.user.R.id.card_back, 108);
        sViewsWithIds.put(com.dormefen.user.R.id.card_back_image, 109);
        sViewsWithIds.put(com.dormefen.user.R.id.card_layout, 110);
        sViewsWithIds.put(com.dormefen.user.R.id.card_layout_info, 111);
        sViewsWithIds.put(com.dormefen.user.R.id.close_card_layout, 112);
    }
    /**
     * These four fields are the containers at slots 0 to 3 that the parent exposes no field for.
     * They are held here so their tags can be cleared after mapping.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @NonNull
    private final android.widget.FrameLayout mboundView3;

    /**
     * Callers pass the already inflated root. bindingComponent may be null and is handed unchanged
     * to both mapBindings and the parent.
     */
    public FragmentAccountSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the inflated tree once and fills a 119-slot array using the two tables above. The
        // private constructor then only casts slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 119, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the filled slot array and hands views to the parent in the parent's parameter order.
     * Each cast must match the view's class in the layout, or a ClassCastException is thrown here.
     * An empty slot casts to null and becomes a null field.
     */
    private FragmentAccountSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields and must agree with ids 0 and 1 in
        // onFieldChange. Slot 4 is tested for null first, so a missing badge view yields a null
        // field rather than a bind call on null.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[113]
            , (android.widget.LinearLayout) bindings[77]
            , (android.widget.TextView) bindings[76]
            , (android.widget.LinearLayout) bindings[78]
            , (android.widget.ImageView) bindings[79]
            , (android.widget.TextView) bindings[80]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[101]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
            , (com.google.android.material.card.MaterialCardView) bindings[103]
            , (com.google.android.material.button.MaterialButton) bindings[29]
            , (android.widget.RelativeLayout) bindings[108]
            , (android.widget.ImageView) bindings[109]
            , (android.view.View) bindings[102]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[104]
            , (android.widget.ImageView) bindings[105]
            , (android.widget.TextView) bindings[106]
            , (android.widget.ImageView) bindings[107]
            , (co.uk.dormefen.androidduo.databinding.IncludedAccountSettingsCardGapBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[110]
            , (android.widget.ImageView) bindings[111]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[20]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[30]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[112]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[59]
            , (android.widget.ImageView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[115]
            , (android.widget.RelativeLayout) bindings[114]
            , (android.widget.ImageView) bindings[116]
            , (android.widget.TextView) bindings[118]
            , (android.widget.TextView) bindings[117]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[95]
            , (android.widget.ImageView) bindings[96]
            , (android.widget.TextView) bindings[97]
            , (android.widget.LinearLayout) bindings[82]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[89]
            , (android.widget.ImageView) bindings[90]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[92]
            , (android.widget.ImageView) bindings[93]
            , (android.widget.TextView) bindings[94]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[86]
            , (android.widget.ImageView) bindings[87]
            , (android.widget.TextView) bindings[88]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[83]
            , (android.widget.ImageView) bindings[84]
            , (android.widget.TextView) bindings[85]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[91]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[98]
            , (android.widget.ImageView) bindings[99]
            , (android.widget.TextView) bindings[100]
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            , (co.uk.dormefen.androidduo.databinding.IncludedSettingsHelpMenuBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[56]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.LinearLayout) bindings[73]
            , (android.widget.LinearLayout) bindings[66]
            , (android.widget.TextView) bindings[65]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.TextView) bindings[42]
            , (android.widget.LinearLayout) bindings[70]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.TextView) bindings[58]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.TextView) bindings[64]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.ImageView) bindings[71]
            , (android.widget.TextView) bindings[72]
            , (android.widget.ImageView) bindings[74]
            , (android.widget.TextView) bindings[75]
            , (bindings[4] != null) ? co.uk.dormefen.androidduo.databinding.IncludedBadgeViewBinding.bind((android.view.View) bindings[4]) : null
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (android.widget.ImageView) bindings[68]
            , (android.widget.TextView) bindings[69]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[67]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[13]
            );
        // Registers each include as contained in this binding, so their rebind requests are routed
        // here and their pending work runs during this binding's pass.
        setContainedBinding(this.cardGap);
        setContainedBinding(this.helpMenu);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tag was needed only to locate the view during mapBindings. It is cleared once the
        // view is held; the same is done for slots 1 to 3 below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding as the root's tag, so it can be fetched back from the root view, for
        // example through DataBindingUtil.getBinding.
        setRootTag(root);
        // Must come last because it calls into cardGap and helpMenu. It also replaces the all-ones
        // starting value of mDirtyFlags, set by the field initializer after super returns, with
        // the single invalidate bit.
        invalidateAll();
    }

    /**
     * Marks everything stale. The own flags become bit 2 alone, then both includes are invalidated
     * and one rebind is requested for the whole tree.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. For example, flags of 0x3 (both includes
                // changed) become 0x4, because a full pass covers those cases anyway.
                mDirtyFlags = 0x4L;
        }
        cardGap.invalidateAll();
        helpMenu.invalidateAll();
        // Schedules a later pass that ends in executeBindings rather than running it now.
        requestRebind();
    }

    /**
     * Returns true if this binding or either include still has work. The own flags are read under
     * the lock, while the children are asked outside it, cardGap first. The own flags are non-zero
     * until the first executeBindings, because the constructor's invalidateAll leaves 0x4.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cardGap.hasPendingBindings()) {
            return true;
        }
        if (helpMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts any variable id, stores nothing and always reports success. This binding has no
     * variable fields to update.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Hands the same owner to both includes, so lifecycle-aware data inside them follows the same
     * owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        cardGap.setLifecycleOwner(lifecycleOwner);
        helpMenu.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed local field reports a change. localFieldId 0 is helpMenu and 1 is
     * cardGap. A true result asks for a rebind, and any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHelpMenu((co.uk.dormefen.androidduo.databinding.IncludedSettingsHelpMenuBinding) object, fieldId);
            case 1 :
                return onChangeViewModelCardGap((co.uk.dormefen.androidduo.databinding.IncludedAccountSettingsCardGapBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-object change id BR._all, sets bit 0 (0x1) and returns true.
     * Changes to a specific field id of the include are ignored and return false.
     */
    private boolean onChangeViewModelHelpMenu(co.uk.dormefen.androidduo.databinding.IncludedSettingsHelpMenuBinding ViewModelHelpMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // The OR keeps bits already set by other changes. For example, 0x2 from a
                    // cardGap change becomes 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Mirrors onChangeViewModelHelpMenu but sets bit 1 (0x2), so the two includes never share a
     * bit.
     */
    private boolean onChangeViewModelCardGap(co.uk.dormefen.androidduo.databinding.IncludedAccountSettingsCardGapBinding ViewModelCardGap, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * With nothing of its own to evaluate, a pass only clears the flags and then runs any pending
     * bindings of the two includes, card gap first, inside this same pass.
     */
    @Override
    protected void executeBindings() {
        // The flags are cleared before the children run. A change reported while they run
        // therefore sets a fresh bit that stays pending instead of being wiped out.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(cardGap);
        executeBindingsOn(helpMenu);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): helpMenu
        flag 1 (0x2L): cardGap
        flag 2 (0x4L): null
    flag mapping end*/
}
