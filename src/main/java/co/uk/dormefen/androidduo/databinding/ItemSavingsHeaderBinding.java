/*
 * Binds the item_savings_header layout, a ConstraintLayout root with one month TextView. The
 * inflate overloads pass the root to bind, which finds that TextView by id or throws naming
 * text_month.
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

public final class ItemSavingsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textMonth;

  private ItemSavingsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textMonth) {
    this.rootView = rootView;
    this.textMonth = textMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSavingsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSavingsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true the header is added to parent afterward,
    // which must then be non-null.
    View root = inflater.inflate(R.layout.item_savings_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSavingsHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set only on failure; the single lookup needs no running record of the id being
      // tried.
      TextView textMonth = ViewBindings.findChildViewById(rootView, R.id.text_month);
      if (textMonth == null) {
        id = R.id.text_month;
        break missingId;
      }
      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemSavingsHeaderBinding((ConstraintLayout) rootView, textMonth);
    }
    // id here is always text_month, the only way into this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
