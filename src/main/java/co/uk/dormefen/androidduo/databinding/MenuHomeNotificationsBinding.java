/*
 * Binds the menu_home_notifications layout. Its FrameLayout root holds a second FrameLayout used
 * as a badge, an ImageButton and a TextView for an alert count. bind looks up the three children
 * by id. If one is missing, it throws a NullPointerException with that id's resource name. The
 * binding sets no count or click handling.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

public final class MenuHomeNotificationsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is a separate FrameLayout from the root. findChildViewById never matches the root view,
   * so the root could not fill this field.
   */
  @NonNull
  public final FrameLayout badgeView;

  @NonNull
  public final ImageButton notificationButton;

  @NonNull
  public final TextView viewAlertCountTextview;

  private MenuHomeNotificationsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout badgeView, @NonNull ImageButton notificationButton,
      @NonNull TextView viewAlertCountTextview) {
    this.rootView = rootView;
    this.badgeView = badgeView;
    this.notificationButton = notificationButton;
    this.viewAlertCountTextview = viewAlertCountTextview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuHomeNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuHomeNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind sees this layout's root; attaching afterward needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.menu_home_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuHomeNotificationsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run badge_view, notification_button, view_alert_count_textview, and stop at the
    // first one missing.
    missingId: {
      id = R.id.badge_view;
      FrameLayout badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.notification_button;
      ImageButton notificationButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationButton == null) {
        break missingId;
      }

      id = R.id.view_alert_count_textview;
      TextView viewAlertCountTextview = ViewBindings.findChildViewById(rootView, id);
      if (viewAlertCountTextview == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new MenuHomeNotificationsBinding((FrameLayout) rootView, badgeView, notificationButton,
          viewAlertCountTextview);
    }
    // Reached only after a failed lookup, with id still holding that lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
