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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Typed references to the views of fragment_set_up_notifications. It has a negative and a next
 * button, but no neutral button, unlike the biometrics screen.
 */
public final class FragmentSetUpNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final ImageView setUpNotificationImage1;

  @NonNull
  public final TextView setUpNotificationTitle;

  /**
   * Private, so bind is the only way in. The argument order must match the call in bind.
   */
  private FragmentSetUpNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView container, @NonNull MaterialButton negativeButton,
      @NonNull MaterialButton nextButton, @NonNull ImageView setUpNotificationImage1,
      @NonNull TextView setUpNotificationTitle) {
    this.rootView = rootView;
    this.container = container;
    this.negativeButton = negativeButton;
    this.nextButton = nextButton;
    this.setUpNotificationImage1 = setUpNotificationImage1;
    this.setUpNotificationTitle = setUpNotificationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetUpNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach off, the root is standalone and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetUpNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below, so bind gets the inflated
    // root and not the parent. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_set_up_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetUpNotificationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, and the first absent one decides the reported id.
      id = R.id.container;
      MaterialCardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.negative_button;
      MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.set_up_notification_image1;
      ImageView setUpNotificationImage1 = ViewBindings.findChildViewById(rootView, id);
      if (setUpNotificationImage1 == null) {
        break missingId;
      }

      id = R.id.set_up_notification_title;
      TextView setUpNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (setUpNotificationTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentSetUpNotificationsBinding((ConstraintLayout) rootView, container,
          negativeButton, nextButton, setUpNotificationImage1, setUpNotificationTitle);
    }
    // The exception carries the full resource name of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
