package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.card.MaterialCardView;

/**
 * categoryView and the root are the same card object, exposed under two names.
 */
public final class IncludedSearchCategoriesBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialCardView categoryView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView text;

    private IncludedSearchCategoriesBinding(
            @NonNull MaterialCardView rootView,
            @NonNull MaterialCardView categoryView,
            @NonNull ConstraintLayout container,
            @NonNull ImageView image,
            @NonNull TextView text
    ) {
        this.rootView = rootView;
        this.categoryView = categoryView;
        this.container = container;
        this.image = image;
        this.text = text;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludedSearchCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludedSearchCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then adds the root by hand. parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.included_search_categories, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludedSearchCategoriesBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The card is the root itself. findChildViewById searches only descendants, so the
            // card is taken by a cast rather than by id. A root that is not a MaterialCardView
            // throws ClassCastException before any child lookup.
            MaterialCardView categoryView = (MaterialCardView) rootView;

            id = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // rootView is passed twice, so getRoot() and categoryView return the same instance.
            return new IncludedSearchCategoriesBinding((MaterialCardView) rootView, categoryView, container, image, text);
        }
        // id names the first of container, image and text that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
