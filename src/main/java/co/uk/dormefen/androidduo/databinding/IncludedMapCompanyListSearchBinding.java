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

/**
 * Binding for R.layout.included_map_company_list_search with the company, distance and item image
 * views.
 */
public final class IncludedMapCompanyListSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView company;

  @NonNull
  public final TextView distance;

  @NonNull
  public final ImageView itemImage;

  private IncludedMapCompanyListSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView company, @NonNull TextView distance, @NonNull ImageView itemImage) {
    this.rootView = rootView;
    this.company = company;
    this.distance = distance;
    this.itemImage = itemImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedMapCompanyListSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludedMapCompanyListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout's own root rather than the parent, and bind's
    // cast relies on that.
    View root = inflater.inflate(R.layout.included_map_company_list_search, parent, false);
    // parent is @Nullable, but this branch dereferences it, so attachToParent true needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedMapCompanyListSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before its lookup. A null result breaks out with that id still set.
    missingId: {
      id = R.id.company;
      TextView company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      return new IncludedMapCompanyListSearchBinding((ConstraintLayout) rootView, company, distance,
          itemImage);
    }
    // Thrown as NullPointerException rather than a dedicated type, so callers that catch
    // missing-view errors must catch that.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
