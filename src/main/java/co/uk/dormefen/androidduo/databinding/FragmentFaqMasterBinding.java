/*
 * Holds the FAQ list screen's views: the list itself, a card and a warning text. The static
 * inflate methods build the layout and pass its root to bind. bind resolves all three ids before
 * it constructs the binding, so a returned instance always has every field filled.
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

import com.google.android.material.card.MaterialCardView;

public final class FragmentFaqMasterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView faqListRv;

  @NonNull
  public final MaterialCardView unavailableMessageDisplay;

  @NonNull
  public final TextView warningMessage;

  private FragmentFaqMasterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView faqListRv,
      @NonNull MaterialCardView unavailableMessageDisplay, @NonNull TextView warningMessage) {
    this.rootView = rootView;
    this.faqListRv = faqListRv;
    this.unavailableMessageDisplay = unavailableMessageDisplay;
    this.warningMessage = warningMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqMasterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root is inflated without parent layout parameters and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the returned root the layout's own root.
    // With true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_faq_master, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqMasterBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order, and the first missing id wins. getResourceName turns it into a
    // name such as "co.uk.dormefen.androidduo:id/faq_list_rv".
    missingId: {
      id = R.id.faq_list_rv;
      RecyclerView faqListRv = ViewBindings.findChildViewById(rootView, id);
      if (faqListRv == null) {
        break missingId;
      }

      id = R.id.unavailable_message_display;
      // Reached only when the list was found. A missing card breaks out with id still set to
      // R.id.unavailable_message_display, so the message names the card.
      MaterialCardView unavailableMessageDisplay = ViewBindings.findChildViewById(rootView, id);
      if (unavailableMessageDisplay == null) {
        break missingId;
      }

      id = R.id.warning_message;
      TextView warningMessage = ViewBindings.findChildViewById(rootView, id);
      if (warningMessage == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other type throws ClassCastException here
      // instead of reaching the NullPointerException below.
      return new FragmentFaqMasterBinding((ConstraintLayout) rootView, faqListRv,
          unavailableMessageDisplay, warningMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
