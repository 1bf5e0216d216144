/*
 * Gives typed access to the two text views of the alert_contact_us layout, a message and a privacy
 * text. Whether it is built by inflating or by binding an existing view, each instance comes from
 * bind. bind requires both views to exist under a ConstraintLayout root and throws otherwise.
 */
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

public final class AlertContactUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contactUsMessage;

  @NonNull
  public final TextView contactUsPrivacy;

  private AlertContactUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contactUsMessage, @NonNull TextView contactUsPrivacy) {
    this.rootView = rootView;
    this.contactUsMessage = contactUsMessage;
    this.contactUsPrivacy = contactUsPrivacy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root; attaching is done by addView
    // afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.alert_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertContactUsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported after the block.
    int id;
    missingId: {
      // The message view is checked before the privacy view, so when both are missing the
      // exception names contact_us_message.
      id = R.id.contact_us_message;
      TextView contactUsMessage = ViewBindings.findChildViewById(rootView, id);
      if (contactUsMessage == null) {
        break missingId;
      }

      id = R.id.contact_us_privacy;
      TextView contactUsPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (contactUsPrivacy == null) {
        break missingId;
      }

      // Both text views are known to be non-null here; only the root cast can still fail, with a
      // ClassCastException for a root that is not a ConstraintLayout.
      return new AlertContactUsBinding((ConstraintLayout) rootView, contactUsMessage,
          contactUsPrivacy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
