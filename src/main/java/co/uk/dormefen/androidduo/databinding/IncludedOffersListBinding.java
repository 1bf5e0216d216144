package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

/**
 * Binds the included_offers_list layout. Its root must be a RelativeLayout, and that same root
 * object is also exposed as onlineTagContainer.
 */
public final class IncludedOffersListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ItemOfferTypeTagBinding offerTypeTag;

  @NonNull
  public final RecyclerView offersList;

  @NonNull
  public final RelativeLayout onlineTagContainer;

  private IncludedOffersListBinding(@NonNull RelativeLayout rootView,
      @NonNull ItemOfferTypeTagBinding offerTypeTag, @NonNull RecyclerView offersList,
      @NonNull RelativeLayout onlineTagContainer) {
    this.rootView = rootView;
    this.offerTypeTag = offerTypeTag;
    this.offersList = offersList;
    this.onlineTagContainer = onlineTagContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedOffersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludedOffersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, so bind
    // always gets that root. A non-null parent still supplies layout params, and addView attaches
    // the root only when asked.
    View root = inflater.inflate(R.layout.included_offers_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedOffersListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.offer_type_tag;
      View offerTypeTag = ViewBindings.findChildViewById(rootView, id);
      if (offerTypeTag == null) {
        break missingId;
      }
      // The tag view gets its own nested binding, so that binding's child lookups run under the
      // tag view, not under rootView.
      ItemOfferTypeTagBinding binding_offerTypeTag = ItemOfferTypeTagBinding.bind(offerTypeTag);

      id = R.id.offers_list;
      RecyclerView offersList = ViewBindings.findChildViewById(rootView, id);
      if (offersList == null) {
        break missingId;
      }

      // The container is the root itself, so it is cast rather than looked up. It can never be the
      // ID reported as missing.
      RelativeLayout onlineTagContainer = (RelativeLayout) rootView;

      return new IncludedOffersListBinding((RelativeLayout) rootView, binding_offerTypeTag,
          offersList, onlineTagContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
