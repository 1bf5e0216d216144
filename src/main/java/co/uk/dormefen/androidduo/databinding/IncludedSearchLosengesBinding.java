package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.card.MaterialCardView;

/**
 * lozengesSearchCard is the root card itself. image, lozenges_search_text and selected_image_view
 * must all be its descendants.
 */
public final class IncludedSearchLosengesBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final MaterialCardView lozengesSearchCard;

    @NonNull
    public final TextView lozengesSearchText;

    @NonNull
    public final ImageView selectedImageView;

    private IncludedSearchLosengesBinding(
            @NonNull MaterialCardView rootView,
            @NonNull ImageView image,
            @NonNull MaterialCardView lozengesSearchCard,
            @NonNull TextView lozengesSearchText,
            @NonNull ImageView selectedImageView
    ) {
        this.rootView = rootView;
        this.image = image;
        this.lozengesSearchCard = lozengesSearchCard;
        this.lozengesSearchText = lozengesSearchText;
        this.selectedImageView = selectedImageView;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludedSearchLosengesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludedSearchLosengesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then adds the root by hand. parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.included_search_losenges, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludedSearchLosengesBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // The cast comes after the image lookup. A missing image is reported before a root of
            // the wrong type is detected, and a wrong type then throws ClassCastException.
            MaterialCardView lozengesSearchCard = (MaterialCardView) rootView;

            id = R.id.lozenges_search_text;
            TextView lozengesSearchText = ViewBindings.findChildViewById(rootView, id);
            if (lozengesSearchText == null) {
                break missingId;
            }

            id = R.id.selected_image_view;
            ImageView selectedImageView = ViewBindings.findChildViewById(rootView, id);
            if (selectedImageView == null) {
                break missingId;
            }

            // getRoot() and lozengesSearchCard return the same instance.
            return new IncludedSearchLosengesBinding((MaterialCardView) rootView, image, lozengesSearchCard, lozengesSearchText, selectedImageView
            );
        }
        // id names the first missing child in the order image, lozenges_search_text,
        // selected_image_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
