package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

/**
 * Both the root field and companiesResultsContainerCard refer to the same CardView instance. Only
 * the label is looked up as a child.
 */
public final class IncludedListItemEmptyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView companiesResultsContainerCard;

  @NonNull
  public final TextView noCompaniesFoundLabel;

  private IncludedListItemEmptyBinding(@NonNull CardView rootView,
      @NonNull CardView companiesResultsContainerCard, @NonNull TextView noCompaniesFoundLabel) {
    this.rootView = rootView;
    this.companiesResultsContainerCard = companiesResultsContainerCard;
    this.noCompaniesFoundLabel = noCompaniesFoundLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedListItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludedListItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.included_list_item_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedListItemEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before id is first assigned. A root that is not a CardView throws
      // ClassCastException here, never the missing-view exception.
      CardView companiesResultsContainerCard = (CardView) rootView;

      // The label is the only required child. Its absence throws with the resource name.
      id = R.id.no_companies_found_label;
      TextView noCompaniesFoundLabel = ViewBindings.findChildViewById(rootView, id);
      if (noCompaniesFoundLabel == null) {
        break missingId;
      }

      return new IncludedListItemEmptyBinding((CardView) rootView,
          companiesResultsContainerCard, noCompaniesFoundLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
