/*
 * Wraps the included_ticket_category layout: a ConstraintLayout root with a TextView title and a
 * RecyclerView of tickets. inflate always defers to bind, which checks category_title first, then
 * ticket_list_rv, and throws naming whichever is missing. The holder does not set an adapter or
 * layout manager on the RecyclerView; the caller must set both.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

public final class IncludedTicketCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final RecyclerView ticketListRv;

  private IncludedTicketCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categoryTitle, @NonNull RecyclerView ticketListRv) {
    this.rootView = rootView;
    this.categoryTitle = categoryTitle;
    this.ticketListRv = ticketListRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedTicketCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludedTicketCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches, which keeps attaching to
    // the single addView call below.
    View root = inflater.inflate(R.layout.included_ticket_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedTicketCategoryBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.category_title;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.ticket_list_rv;
      RecyclerView ticketListRv = ViewBindings.findChildViewById(rootView, id);
      if (ticketListRv == null) {
        break missingId;
      }

      // The RecyclerView is handed over as found; any adapter set later belongs to the caller's
      // code.
      return new IncludedTicketCategoryBinding((ConstraintLayout) rootView, categoryTitle,
          ticketListRv);
    }
    // With category_title present but ticket_list_rv absent, id holds ticket_list_rv's id and the
    // exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
