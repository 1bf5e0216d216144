/*
 * Binds included_map_no_offers_card, whose MaterialCardView root has no child views looked up by
 * id, so the binding holds only that root.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.card.MaterialCardView;

public final class IncludedMapNoOffersCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  private IncludedMapNoOffersCardBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedMapNoOffersCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludedMapNoOffersCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the view detached, then adds it to parent only when asked; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.included_map_no_offers_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedMapNoOffersCardBinding bind(@NonNull View rootView) {
    // With no child lookups nothing else would touch rootView, and casting null succeeds, so only
    // this check stops a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IncludedMapNoOffersCardBinding((MaterialCardView) rootView);
  }
}
