/*
 * Binds the alert_notifications layout's two TextViews, an ImageView and a MaterialCardView to
 * typed fields under a ConstraintLayout root. inflate inflates the layout and passes the root to
 * bind. bind resolves the four children in order and returns a binding only when every one is
 * present; otherwise it throws with the missing id's resource name.
 */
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

public final class AlertNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView notificationMessage;

  @NonNull
  public final TextView notificationText;

  @NonNull
  public final ImageView pushNoteImage;

  /**
   * Typed as MaterialCardView, so bind fails with a ClassCastException, not the missing-id
   * exception, if the view with this id is any other class.
   */
  @NonNull
  public final MaterialCardView randomImageCardContainer;

  private AlertNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView notificationMessage, @NonNull TextView notificationText,
      @NonNull ImageView pushNoteImage, @NonNull MaterialCardView randomImageCardContainer) {
    this.rootView = rootView;
    this.notificationMessage = notificationMessage;
    this.notificationText = notificationText;
    this.pushNoteImage = pushNoteImage;
    this.randomImageCardContainer = randomImageCardContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_notifications, parent, false);
    // parent must be non-null here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertNotificationsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // id is overwritten before each of the four lookups, so after a break it identifies the first
    // view not found, and the later lookups are skipped.
    missingId: {
      id = R.id.notification_message;
      TextView notificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (notificationMessage == null) {
        break missingId;
      }

      id = R.id.notification_text;
      TextView notificationText = ViewBindings.findChildViewById(rootView, id);
      if (notificationText == null) {
        break missingId;
      }

      id = R.id.push_note_image;
      ImageView pushNoteImage = ViewBindings.findChildViewById(rootView, id);
      if (pushNoteImage == null) {
        break missingId;
      }

      id = R.id.random_image_card_container;
      MaterialCardView randomImageCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (randomImageCardContainer == null) {
        break missingId;
      }

      // The root cast assumes the layout's root is a ConstraintLayout.
      return new AlertNotificationsBinding((ConstraintLayout) rootView, notificationMessage,
          notificationText, pushNoteImage, randomImageCardContainer);
    }
    // Resolves the id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
