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

/**
 * Binding for the small notification banner. Its body is a nested include, exposed as its own
 * binding rather than as separate views.
 */
public final class IncludedRenewalBannerNotificationSmallBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView bannerTitle;

    @NonNull
    public final IncludedRenewalBannerSmallBodyBinding includedRenewalBannerSmallBody;

    private IncludedRenewalBannerNotificationSmallBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull TextView bannerTitle,
        @NonNull IncludedRenewalBannerSmallBodyBinding includedRenewalBannerSmallBody
    ) {
        this.rootView = rootView;
        this.bannerTitle = bannerTitle;
        this.includedRenewalBannerSmallBody = includedRenewalBannerSmallBody;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludedRenewalBannerNotificationSmallBinding inflate(
        @NonNull LayoutInflater inflater
    ) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludedRenewalBannerNotificationSmallBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflates without attaching, then adds the root by hand. parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(
            R.layout.included_renewal_banner_notification_small,
            parent,
            false
        );
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludedRenewalBannerNotificationSmallBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id looked up last, so the message after a break names the view that
        // was missing.
        missingId: {
            id = R.id.banner_title;
            TextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
            if (bannerTitle == null) {
                break missingId;
            }

            // The include's root carries this id, so it is found as a plain View and then handed
            // to the nested binding.
            id = R.id.included_renewal_banner_small_body;
            View includedRenewalBannerSmallBody = ViewBindings.findChildViewById(rootView, id);
            if (includedRenewalBannerSmallBody == null) {
                break missingId;
            }
            // The nested bind runs its own lookups and throws for its own missing children before
            // this object is built. An error raised here can therefore name a view from the body
            // layout rather than this one.
            IncludedRenewalBannerSmallBodyBinding binding_includedRenewalBannerSmallBody = IncludedRenewalBannerSmallBodyBinding
                .bind(includedRenewalBannerSmallBody);

            // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
            return new IncludedRenewalBannerNotificationSmallBinding(
                (ConstraintLayout) rootView,
                bannerTitle,
                binding_includedRenewalBannerSmallBody
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
