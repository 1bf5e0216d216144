/*
 * Wraps the included_single_ticket layout: a ConstraintLayout root with two TextViews and an
 * ImageView for a ticket's date, image and title. Each inflate ends in bind, which finds the
 * children by id in the order date, image, title and stops at the first one absent. The holder
 * keeps final references to one inflated view tree.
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

public final class IncludedSingleTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView singleTicketDate;

  @NonNull
  public final ImageView singleTicketImage;

  @NonNull
  public final TextView singleTicketTitle;

  private IncludedSingleTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView singleTicketDate, @NonNull ImageView singleTicketImage,
      @NonNull TextView singleTicketTitle) {
    this.rootView = rootView;
    this.singleTicketDate = singleTicketDate;
    this.singleTicketImage = singleTicketImage;
    this.singleTicketTitle = singleTicketTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedSingleTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludedSingleTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The parent only supplies layout params, and
    // the explicit addView below needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.included_single_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built from the detached or just-attached root either way, so callers get the
    // same fields regardless of the flag.
    return bind(root);
  }

  @NonNull
  public static IncludedSingleTicketBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.single_ticket_date;
      TextView singleTicketDate = ViewBindings.findChildViewById(rootView, id);
      if (singleTicketDate == null) {
        break missingId;
      }

      id = R.id.single_ticket_image;
      ImageView singleTicketImage = ViewBindings.findChildViewById(rootView, id);
      if (singleTicketImage == null) {
        break missingId;
      }

      id = R.id.single_ticket_title;
      TextView singleTicketTitle = ViewBindings.findChildViewById(rootView, id);
      if (singleTicketTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new IncludedSingleTicketBinding((ConstraintLayout) rootView, singleTicketDate,
          singleTicketImage, singleTicketTitle);
    }
    // If date and image were found but single_ticket_title was not, id still holds the title's id,
    // and getResourceName turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
