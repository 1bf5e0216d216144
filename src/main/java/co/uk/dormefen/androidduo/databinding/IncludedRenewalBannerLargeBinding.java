package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the ten required views of the large renewal banner. Instances come only from bind, which
 * checks every view first, so no field is ever null.
 */
public final class IncludedRenewalBannerLargeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView bannerSubtitle;

    @NonNull
    public final TextView bannerText;

    @NonNull
    public final TextView bannerTitle;

    @NonNull
    public final TextView bannerWhyRenewSubtitle;

    @NonNull
    public final TextView bannerWhyRenewText;

    @NonNull
    public final TextView bannerWhyRenewTitle;

    @NonNull
    public final ImageView renewBannerTopImage;

    @NonNull
    public final MaterialButton renewButton;

    @NonNull
    public final MaterialButton renewWhyRenewButton;

    @NonNull
    public final MaterialButton skipButton;

    private IncludedRenewalBannerLargeBinding(
            @NonNull FrameLayout rootView,
            @NonNull TextView bannerSubtitle,
            @NonNull TextView bannerText,
            @NonNull TextView bannerTitle,
            @NonNull TextView bannerWhyRenewSubtitle,
            @NonNull TextView bannerWhyRenewText,
            @NonNull TextView bannerWhyRenewTitle,
            @NonNull ImageView renewBannerTopImage,
            @NonNull MaterialButton renewButton,
            @NonNull MaterialButton renewWhyRenewButton,
            @NonNull MaterialButton skipButton
    ) {
        this.rootView = rootView;
        this.bannerSubtitle = bannerSubtitle;
        this.bannerText = bannerText;
        this.bannerTitle = bannerTitle;
        this.bannerWhyRenewSubtitle = bannerWhyRenewSubtitle;
        this.bannerWhyRenewText = bannerWhyRenewText;
        this.bannerWhyRenewTitle = bannerWhyRenewTitle;
        this.renewBannerTopImage = renewBannerTopImage;
        this.renewButton = renewButton;
        this.renewWhyRenewButton = renewWhyRenewButton;
        this.skipButton = skipButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached to anything.
     */
    @NonNull
    public static IncludedRenewalBannerLargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludedRenewalBannerLargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false and adds the view itself. This means parent
        // only supplies layout params. When attachToParent is true, parent must be non-null or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.included_renewal_banner_large, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each required child among rootView's descendants and stops at the first one that is
     * absent. rootView must be a FrameLayout; the cast only runs after every lookup succeeds.
     */
    @NonNull
    public static IncludedRenewalBannerLargeBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup, so after a break it still holds the id of the view
        // that was not found.
        int id;
        missingId:
        {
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

            id = R.id.banner_title;
            TextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
            if (bannerTitle == null) {
                break missingId;
            }

            id = R.id.banner_why_renew_subtitle;
            TextView bannerWhyRenewSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (bannerWhyRenewSubtitle == null) {
                break missingId;
            }

            id = R.id.banner_why_renew_text;
            TextView bannerWhyRenewText = ViewBindings.findChildViewById(rootView, id);
            if (bannerWhyRenewText == null) {
                break missingId;
            }

            id = R.id.banner_why_renew_title;
            TextView bannerWhyRenewTitle = ViewBindings.findChildViewById(rootView, id);
            if (bannerWhyRenewTitle == null) {
                break missingId;
            }

            id = R.id.renew_banner_top_image;
            ImageView renewBannerTopImage = ViewBindings.findChildViewById(rootView, id);
            if (renewBannerTopImage == null) {
                break missingId;
            }

            id = R.id.renew_button;
            MaterialButton renewButton = ViewBindings.findChildViewById(rootView, id);
            if (renewButton == null) {
                break missingId;
            }

            id = R.id.renew_why_renew_button;
            MaterialButton renewWhyRenewButton = ViewBindings.findChildViewById(rootView, id);
            if (renewWhyRenewButton == null) {
                break missingId;
            }

            id = R.id.skip_button;
            MaterialButton skipButton = ViewBindings.findChildViewById(rootView, id);
            if (skipButton == null) {
                break missingId;
            }

            return new IncludedRenewalBannerLargeBinding((FrameLayout) rootView, bannerSubtitle, bannerText,
                    bannerTitle, bannerWhyRenewSubtitle, bannerWhyRenewText, bannerWhyRenewTitle, renewBannerTopImage,
                    renewButton, renewWhyRenewButton, skipButton);
        }
        // Only the first missing view in lookup order is reported. If both renew_button and
        // skip_button are absent, the message names renew_button alone.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals a layout that lacks a required id as NullPointerException, with the resource
        // name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
