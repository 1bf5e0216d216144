/*
 * Wraps an inflated message-list layout in typed references. Both inflate overloads inflate that
 * layout and hand its root to bind. bind looks up four child views by id, wraps the two included
 * banners in their own bindings and returns the holder with the root cast to ConstraintLayout.
 * bind stops at the first id it cannot find and throws, so a returned instance always has every
 * field filled.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

public final class FragmentMessageListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding of the included read/delete banner, built by its own bind from the view found under
   * delete_read_options_banner, so its children are reached through this object rather than
   * through this class.
   */
  @NonNull
  public final IncludedReadDeleteBannerBinding deleteReadOptionsBanner;

  @NonNull
  public final RecyclerView messageListRv;

  @NonNull
  public final ConstraintLayout renewBannerNotificationContainer;

  @NonNull
  public final IncludedSelectAllBannerBinding selectAllLayout;

  private FragmentMessageListBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludedReadDeleteBannerBinding deleteReadOptionsBanner,
      @NonNull RecyclerView messageListRv,
      @NonNull ConstraintLayout renewBannerNotificationContainer,
      @NonNull IncludedSelectAllBannerBinding selectAllLayout) {
    this.rootView = rootView;
    this.deleteReadOptionsBanner = deleteReadOptionsBanner;
    this.messageListRv = messageListRv;
    this.renewBannerNotificationContainer = renewBannerNotificationContainer;
    this.selectAllLayout = selectAllLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches afterwards, because inflating straight into
    // the parent would return the parent, and bind would then search from the parent instead of
    // the layout's own root.
    View root = inflater.inflate(R.layout.fragment_message_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out of this block when its view is missing, and id still holds that
    // lookup's id, so the error names the first missing view. For example, a layout lacking
    // message_list_rv reports that id, and the delete banner binding already built is discarded.
    missingId: {
      id = R.id.delete_read_options_banner;
      View deleteReadOptionsBanner = ViewBindings.findChildViewById(rootView, id);
      if (deleteReadOptionsBanner == null) {
        break missingId;
      }
      IncludedReadDeleteBannerBinding binding_deleteReadOptionsBanner = IncludedReadDeleteBannerBinding.bind(deleteReadOptionsBanner);

      id = R.id.message_list_rv;
      RecyclerView messageListRv = ViewBindings.findChildViewById(rootView, id);
      if (messageListRv == null) {
        break missingId;
      }

      id = R.id.renew_banner_notification_container;
      ConstraintLayout renewBannerNotificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (renewBannerNotificationContainer == null) {
        break missingId;
      }

      id = R.id.select_all_layout;
      View selectAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectAllLayout == null) {
        break missingId;
      }
      IncludedSelectAllBannerBinding binding_selectAllLayout = IncludedSelectAllBannerBinding.bind(selectAllLayout);

      return new FragmentMessageListBinding((ConstraintLayout) rootView, binding_deleteReadOptionsBanner,
          messageListRv, renewBannerNotificationContainer, binding_selectAllLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
