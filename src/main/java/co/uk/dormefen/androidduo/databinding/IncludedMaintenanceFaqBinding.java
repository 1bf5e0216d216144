/*
 * Wraps the included_maintenance_faq layout so callers get its root ConstraintLayout and three
 * child views as typed fields instead of repeated lookups. Both inflate overloads hand the new
 * root to bind, which finds each required child by id and builds an immutable holder. If the tree
 * lacks any of those ids, bind throws an exception naming the missing id.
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

import com.google.android.material.card.MaterialCardView;

public final class IncludedMaintenanceFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView faqButton;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final MaterialCardView viewFaqButton;

  private IncludedMaintenanceFaqBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView faqButton, @NonNull TextView questionText,
      @NonNull MaterialCardView viewFaqButton) {
    this.rootView = rootView;
    this.faqButton = faqButton;
    this.questionText = questionText;
    this.viewFaqButton = viewFaqButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedMaintenanceFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludedMaintenanceFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root the parent's layout params without
    // adding it; when attachToParent is true, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.included_maintenance_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedMaintenanceFaqBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, the message names the first view that was not
    // found.
    int id;
    missingId: {
      id = R.id.faq_button;
      TextView faqButton = ViewBindings.findChildViewById(rootView, id);
      if (faqButton == null) {
        break missingId;
      }

      id = R.id.question_text;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.view_faq_button;
      MaterialCardView viewFaqButton = ViewBindings.findChildViewById(rootView, id);
      if (viewFaqButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new IncludedMaintenanceFaqBinding((ConstraintLayout) rootView, faqButton, questionText,
          viewFaqButton);
    }
    // Gives a name such as "co.uk.dormefen.androidduo:id/question_text" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
