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
 * Like IncludedSearchCategoriesBinding, but it also requires image_view. categoryView is the same
 * object as the root.
 */
public final class IncludedSearchCategoriesFilterBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialCardView categoryView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView text;

    private IncludedSearchCategoriesFilterBinding(
            @NonNull MaterialCardView rootView,
            @NonNull MaterialCardView categoryView,
            @NonNull ConstraintLayout container,
            @NonNull ImageView image,
            @NonNull ImageView imageView,
            @NonNull TextView text
    ) {
        this.rootView = rootView;
        this.categoryView = categoryView;
        this.container = container;
        this.image = image;
        this.imageView = imageView;
        this.text = text;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludedSearchCategoriesFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludedSearchCategoriesFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then adds the root by hand. parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.included_search_categories_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludedSearchCategoriesFilterBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The root cannot be found by id among its own descendants, so it is cast directly. A
            // root of any other type throws ClassCastException before children are checked.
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

            // image and image_view are separate ids, and both must be present.
            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // getRoot() and categoryView return the same card instance.
            return new IncludedSearchCategoriesFilterBinding(
                    (MaterialCardView) rootView, categoryView, container, image, imageView, text
            );
        }
        // id names the first missing view in the order container, image, image_view, text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
