package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.textview.MaterialTextView;

/**
 * Binds a layout whose root must be a ConstraintLayout; bind casts the root and throws
 * ClassCastException for any other view type.
 */
public final class IncludedCompanyListSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView previousSearchText;

  private IncludedCompanyListSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView previousSearchText) {
    this.rootView = rootView;
    this.previousSearchText = previousSearchText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedCompanyListSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludedCompanyListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout params from it, but attachment is always
    // false here and done below only on request.
    View root = inflater.inflate(R.layout.included_company_list_search, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedCompanyListSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The text view is required. If the root has no descendant with this id, bind throws with
      // the resource name.
      id = R.id.previous_search_text;
      MaterialTextView previousSearchText = ViewBindings.findChildViewById(rootView, id);
      if (previousSearchText == null) {
        break missingId;
      }

      return new IncludedCompanyListSearchBinding((ConstraintLayout) rootView, previousSearchText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
