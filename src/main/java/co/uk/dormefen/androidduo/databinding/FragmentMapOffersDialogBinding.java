/*
 * Binds the fragment_map_offers_dialog layout, rooted at a ConstraintLayout, to typed fields.
 * These are a floating action button, a RecyclerView, and two nested bindings for included
 * layouts. inflate creates the view tree and passes its root to bind. bind checks each ID in order
 * and wraps each included view in that layout's own binding class.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentMapOffersDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton down;

  /**
   * This nested binding for an included card gives access to the card's views through this object,
   * not as direct fields here.
   */
  @NonNull
  public final IncludedMapNoOffersCardBinding noOfferView;

  @NonNull
  public final ProgressBarCardBinding progressBar;

  @NonNull
  public final RecyclerView rv;

  private FragmentMapOffersDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton down, @NonNull IncludedMapNoOffersCardBinding noOfferView,
      @NonNull ProgressBarCardBinding progressBar, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.down = down;
    this.noOfferView = noOfferView;
    this.progressBar = progressBar;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapOffersDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapOffersDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that the layout root is what reaches bind. It is added to
    // parent only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_map_offers_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapOffersDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.down;
      FloatingActionButton down = ViewBindings.findChildViewById(rootView, id);
      if (down == null) {
        break missingId;
      }

      id = R.id.no_offer_view;
      View noOfferView = ViewBindings.findChildViewById(rootView, id);
      if (noOfferView == null) {
        break missingId;
      }
      // The view found under the include's ID is handed to the included layout's binding class, so
      // no cast to a concrete widget type is done here.
      IncludedMapNoOffersCardBinding binding_noOfferView = IncludedMapNoOffersCardBinding.bind(noOfferView);

      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      ProgressBarCardBinding binding_progressBar = ProgressBarCardBinding.bind(progressBar);

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when it is not a ConstraintLayout, rather than
      // producing the missing-view error.
      return new FragmentMapOffersDialogBinding((ConstraintLayout) rootView, down,
          binding_noOfferView, binding_progressBar, rv);
    }
    // Only a failed lookup reaches here. id still holds the ID of the first view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
