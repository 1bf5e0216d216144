/*
 * Builds a view binding for included_select_all_banner by hand, without the data binding library.
 * inflate creates the layout and then calls bind, which finds the checkbox, the text and the
 * cancel button under the root by id and stores them with the root. bind stops at the first id it
 * cannot find and throws with that id's resource name, so any binding it returns holds all three
 * views. getRoot returns the ConstraintLayout the views were found in.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.button.MaterialButton;

public final class IncludedSelectAllBannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox checkboxSelectAll;

    @NonNull
    public final TextView selectAllText;

    @NonNull
    public final MaterialButton selectCancelButton;

    private IncludedSelectAllBannerBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull CheckBox checkboxSelectAll,
            @NonNull TextView selectAllText,
            @NonNull MaterialButton selectCancelButton
    ) {
        this.rootView = rootView;
        this.checkboxSelectAll = checkboxSelectAll;
        this.selectAllText = selectAllText;
        this.selectCancelButton = selectCancelButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludedSelectAllBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached: with no parent, the root tag's layout_* attributes give no LayoutParams yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludedSelectAllBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false so the call returns the layout's own root rather than
        // parent; attaching afterwards keeps that root for bind.
        View root = inflater.inflate(R.layout.included_select_all_banner, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, because addView is called
            // on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludedSelectAllBannerBinding bind(@NonNull View rootView) {
        // id holds the id being looked up, so after a break it still names the view that was
        // missing.
        int id;
        missingId:
        {
            id = R.id.checkbox_select_all;
            // Searches only the views under rootView, so a matching id elsewhere in the window is
            // not picked up.
            CheckBox checkboxSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (checkboxSelectAll == null) {
                break missingId;
            }

            id = R.id.select_all_text;
            TextView selectAllText = ViewBindings.findChildViewById(rootView, id);
            if (selectAllText == null) {
                break missingId;
            }

            id = R.id.select_cancel_button;
            MaterialButton selectCancelButton = ViewBindings.findChildViewById(rootView, id);
            if (selectCancelButton == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root view is not a ConstraintLayout.
            return new IncludedSelectAllBannerBinding((ConstraintLayout) rootView, checkboxSelectAll, selectAllText, selectCancelButton
            );
        }
        // Example: if select_all_text is absent, id still holds R.id.select_all_text, so the
        // message ends with that id's full resource name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
