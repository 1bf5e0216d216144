/*
 * Shows a count of selected categories on a search results screen and toggles that count's
 * visibility, both read from a ResultsViewModel. Setting the view model marks bit 2.
 * executeBindings then reads the view model's ObservableInt and ObservableBoolean, registers
 * listeners on them in local field slots 0 and 1, and writes the text and visibility of the view
 * in slot 2. When either observable later changes, onFieldChange sets that observable's own bit,
 * so the next pass rewrites only the affected property. The remaining views are looked up by id
 * and handed to the superclass for direct use.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dormefen.user.R;

public class FragmentSearchResultsListBindingImpl extends FragmentSearchResultsListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0–2 (root, content layout, categories count text) are bound by expression and need
        // no id entry; slots 3–27 are id-only views.
        sViewsWithIds.put(R.id.result_progress, 3);
        sViewsWithIds.put(R.id.scroll_view, 4);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.search_options_container, 5);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.placeholder_parent_top, 6);
        sViewsWithIds.put(R.id.companies_label, 7);
        sViewsWithIds.put(R.id.companies_results_container_card, 8);
        sViewsWithIds.put(R.id.no_companies_found_label, 9);
        sViewsWithIds.put(R.id.companies_results_container, 10);
        sViewsWithIds.put(R.id.companies_results_rv, 11);
        sViewsWithIds.put(R.id.show_more_companies, 12);
        sViewsWithIds.put(R.id.results_label, 13);
        sViewsWithIds.put(R.id.no_offers_found_label, 14);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.offer_text, 15);
        sViewsWithIds.put(R.id.results_rv, 16);
        sViewsWithIds.put(R.id.pagination_progress, 17);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.bottom_view, 18);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.filter_sheet, 19);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.filters_open_close, 20);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.categories_number, 21);
        sViewsWithIds.put(R.id.scroll_right_sheet, 22);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.search_types_title, 23);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.search_types_rv, 24);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.categories_filter_title, 25);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.categories_filter_rv, 26);
        sViewsWithIds.put(co.uk.dormefen.androidduo.R.id.categories_number_text_view, 27);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    private final android.widget.TextView categoriesNumberView;

    public FragmentSearchResultsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 slots cover indices 0..27, the highest one mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentSearchResultsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, matching the ids 0 and 1 used by
        // updateRegistration and onFieldChange. Slot 3 is wrapped in the included loading bar
        // binding, or passed as null if that view is absent.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ProgressBar) bindings[17]
            , (android.view.View) bindings[6]
            , (bindings[3] != null) ? co.uk.dormefen.androidduo.databinding.IncludedLoadingProgressBarBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.TextView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[22]
            , (co.uk.dormefen.androidduo.uiutils.LockableNestedScrollView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[12]
            );
        // These three slots are kept here rather than passed up. Their tags are cleared, and
        // setRootTag ties this binding to the root view before the first invalidation.
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.categoriesNumberView = (android.widget.TextView) bindings[2];
        this.categoriesNumberView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only bit 3 (0x8) is set, but the masks 0xf, 0xd and 0xe all contain it, so a full
     * invalidation recomputes both the count text and the visibility.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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

    /**
     * Only variable id 20 is accepted; any other id stores nothing and returns false. A value of
     * the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setResultsViewModel((co.uk.dormefen.androidduo.search.viewmodel.ResultsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 2 (0x4) is in both 0xd and 0xe, so a new view model, or null, refreshes both the text
     * and the visibility. It also moves both listener registrations to the new observables.
     */
    @Override
    public void setResultsViewModel(@Nullable co.uk.dormefen.androidduo.search.viewmodel.ResultsViewModel ResultsViewModel) {
        this.mResultsViewModel = ResultsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * The localFieldId is the slot given to updateRegistration: 0 for selectedCategoriesInt and 1
     * for categoriesNumberVisibility. Returning true tells the library a rebind is needed; other
     * slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeResultsViewModelSelectedCategoriesInt((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeResultsViewModelCategoriesNumberVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the id an ObservableInt reports when its value is set, marks bit 0. Other
     * field ids change nothing and return false.
     */
    private boolean onChangeResultsViewModelSelectedCategoriesInt(androidx.databinding.ObservableInt ResultsViewModelSelectedCategoriesInt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the visibility flag, marking bit 1 instead.
     */
    private boolean onChangeResultsViewModelCategoriesNumberVisibility(androidx.databinding.ObservableBoolean ResultsViewModelCategoriesNumberVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are copied and zeroed under the lock, so an observable change that arrives during this
     * pass sets a fresh bit for the next one instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt resultsViewModelSelectedCategoriesInt = null;
        int resultsViewModelSelectedCategoriesIntGet = 0;
        java.lang.String categoriesNumberViewAndroidStringInt = null;
        int categoriesNumberViewVisibility = 0;
        co.uk.dormefen.androidduo.search.viewmodel.ResultsViewModel resultsViewModel = mResultsViewModel;
        androidx.databinding.ObservableBoolean resultsViewModelCategoriesNumberVisibility = null;
        boolean resultsViewModelCategoriesNumberVisibilityGet = false;

        // Skips all reads when none of bits 0 to 3 is set.
        if ((dirtyFlags & 0xfL) != 0) {


                // Mask 0xd covers a changed count (bit 0), a new view model (bit 2) or a full
                // invalidation (bit 3). updateRegistration runs even when the view model is null,
                // which leaves slot 0 with no observable and drops any earlier listener.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (resultsViewModel != null) {
                            // read resultsViewModel.selectedCategoriesInt
                            resultsViewModelSelectedCategoriesInt = resultsViewModel.getSelectedCategoriesInt();
                        }
                        updateRegistration(0, resultsViewModelSelectedCategoriesInt);


                        // A missing observable leaves the count at 0, so the text becomes "0"; a
                        // count of 3 becomes "3".
                        if (resultsViewModelSelectedCategoriesInt != null) {
                            // read resultsViewModel.selectedCategoriesInt.get()
                            resultsViewModelSelectedCategoriesIntGet = resultsViewModelSelectedCategoriesInt.get();
                        }


                        // read Integer.toString(resultsViewModel.selectedCategoriesInt.get())
                        categoriesNumberViewAndroidStringInt = java.lang.Integer.toString(resultsViewModelSelectedCategoriesIntGet);
                }
                // Mask 0xe covers a changed visibility flag (bit 1), a new view model or a full
                // invalidation, and it re-registers slot 1 the same way.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (resultsViewModel != null) {
                            // read resultsViewModel.categoriesNumberVisibility
                            resultsViewModelCategoriesNumberVisibility = resultsViewModel.getCategoriesNumberVisibility();
                        }
                        updateRegistration(1, resultsViewModelCategoriesNumberVisibility);


                        // A missing observable leaves the flag false, so the count view gets
                        // View.GONE and takes no space; true gives View.VISIBLE.
                        if (resultsViewModelCategoriesNumberVisibility != null) {
                            // read resultsViewModel.categoriesNumberVisibility.get()
                            resultsViewModelCategoriesNumberVisibilityGet = resultsViewModelCategoriesNumberVisibility.get();
                        }
                        if((dirtyFlags & 0xeL) != 0) {
                            if(resultsViewModelCategoriesNumberVisibilityGet) {
                                    dirtyFlags |= 0x20L;
                            }
                            else {
                                    dirtyFlags |= 0x10L;
                            }
                        }


                        // read resultsViewModelCategoriesNumberVisibilityGet ? View.VISIBLE : View.GONE
                        categoriesNumberViewVisibility = ((resultsViewModelCategoriesNumberVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }

        // Text and visibility are written under separate masks. When only the visibility flag
        // changes, the flags are 0x2: the 0xd test fails (0x2 & 0xd is 0), so the text is left
        // untouched, while the 0xe write still runs.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoriesNumberView, categoriesNumberViewAndroidStringInt);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.categoriesNumberView.setVisibility(categoriesNumberViewVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resultsViewModel.selectedCategoriesInt
        flag 1 (0x2L): resultsViewModel.categoriesNumberVisibility
        flag 2 (0x4L): resultsViewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): resultsViewModel.categoriesNumberVisibility.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): resultsViewModel.categoriesNumberVisibility.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
