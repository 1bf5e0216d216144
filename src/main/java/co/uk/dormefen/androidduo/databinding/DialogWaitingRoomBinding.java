/*
 * Binds the dialog_waiting_room layout, whose root is a ConstraintLayout, to typed references for
 * its nine required child views. Callers can use either inflate method, and both end in bind, or
 * they can pass an already inflated root to bind directly. bind looks each child up by ID and
 * constructs the object only once all nine are found; otherwise it throws a NullPointerException
 * naming the first missing ID. The fields are final, so a binding keeps the views it was built
 * with.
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

import com.google.android.material.button.MaterialButton;

public final class DialogWaitingRoomBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout imageContainer;

  @NonNull
  public final ImageView loginLogo;

  @NonNull
  public final MaterialButton refreshButton;

  @NonNull
  public final ConstraintLayout textContainer;

  @NonNull
  public final TextView waitingRoomHeader;

  @NonNull
  public final ImageView waitingRoomImage;

  @NonNull
  public final TextView waitingRoomNotAMemberText;

  @NonNull
  public final TextView waitingRoomTime;

  @NonNull
  public final TextView warningText;

  /**
   * Private so that instances come only from bind, which has found every argument before this
   * runs.
   */
  private DialogWaitingRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout imageContainer, @NonNull ImageView loginLogo,
      @NonNull MaterialButton refreshButton, @NonNull ConstraintLayout textContainer,
      @NonNull TextView waitingRoomHeader, @NonNull ImageView waitingRoomImage,
      @NonNull TextView waitingRoomNotAMemberText, @NonNull TextView waitingRoomTime,
      @NonNull TextView warningText) {
    this.rootView = rootView;
    this.imageContainer = imageContainer;
    this.loginLogo = loginLogo;
    this.refreshButton = refreshButton;
    this.textContainer = textContainer;
    this.waitingRoomHeader = waitingRoomHeader;
    this.waitingRoomImage = waitingRoomImage;
    this.waitingRoomNotAMemberText = waitingRoomNotAMemberText;
    this.waitingRoomTime = waitingRoomTime;
    this.warningText = warningText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWaitingRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached and the root has no parent to
    // build its layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWaitingRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout parameters without adding
    // the view; adding it separately below means bind receives the same root either way.
    View root = inflater.inflate(R.layout.dialog_waiting_room, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWaitingRoomBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.image_container;
      ConstraintLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.login_logo;
      ImageView loginLogo = ViewBindings.findChildViewById(rootView, id);
      if (loginLogo == null) {
        break missingId;
      }

      // For example, if refresh_button is absent, id still holds R.id.refresh_button at the break,
      // so the message names that entry, after image_container and login_logo were already found.
      id = R.id.refresh_button;
      MaterialButton refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.text_container;
      ConstraintLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.waiting_room_header;
      TextView waitingRoomHeader = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomHeader == null) {
        break missingId;
      }

      id = R.id.waiting_room_image;
      ImageView waitingRoomImage = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomImage == null) {
        break missingId;
      }

      id = R.id.waiting_room_not_a_member_text;
      TextView waitingRoomNotAMemberText = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomNotAMemberText == null) {
        break missingId;
      }

      id = R.id.waiting_room_time;
      TextView waitingRoomTime = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomTime == null) {
        break missingId;
      }

      id = R.id.warning_text;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      // The root cast runs only after every child was found, so a root that is not a
      // ConstraintLayout fails here with a ClassCastException rather than a missing-ID error.
      return new DialogWaitingRoomBinding((ConstraintLayout) rootView, imageContainer, loginLogo,
          refreshButton, textContainer, waitingRoomHeader, waitingRoomImage,
          waitingRoomNotAMemberText, waitingRoomTime, warningText);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, for example ending in
    // id/warning_text, so the exception names a layout entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
