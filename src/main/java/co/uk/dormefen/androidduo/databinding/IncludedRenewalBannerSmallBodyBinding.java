package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for the body of the small renewal banner. It is also bound nested inside
 * IncludedRenewalBannerNotificationSmallBinding.
 */
public final class IncludedRenewalBannerSmallBodyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView bannerSubtitle;

    @NonNull
    public final TextView bannerText;

    @NonNull
    public final MaterialButton renewButton;

    private IncludedRenewalBannerSmallBodyBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull TextView bannerSubtitle,
        @NonNull TextView bannerText,
        @NonNull MaterialButton renewButton
    ) {
        this.rootView = rootView;
        this.bannerSubtitle = bannerSubtitle;
        this.bannerText = bannerText;
        this.renewButton = renewButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludedRenewalBannerSmallBodyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludedRenewalBannerSmallBodyBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflates without attaching, then adds the root by hand. parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.included_renewal_banner_small_body, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludedRenewalBannerSmallBodyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.banner_subtitle;
            TextView bannerSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (bannerSubtitle == null) {
                break missingId;
            }

            id = R.id.banner_text;
            TextView bannerText = ViewBindings.findChildViewById(rootView, id);
            if (bannerText == null) {
                break missingId;
            }

            id = R.id.renew_button;
            MaterialButton renewButton = ViewBindings.findChildViewById(rootView, id);
            if (renewButton == null) {
                break missingId;
            }

            return new IncludedRenewalBannerSmallBodyBinding(
                (ConstraintLayout) rootView,
                bannerSubtitle,
                bannerText,
                renewButton
            );
        }
        // Turns the int id into its resource name so the exception says which view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
