/*
 * Wraps the fragment_whats_new_item layout, rooted in a ConstraintLayout, with references to a
 * MaterialCardView, two MaterialButtons and two TextViews. inflate creates the tree and passes its
 * root to bind. bind finds the five children in order and either builds the binding or throws,
 * naming the first missing id.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class FragmentWhatsNewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final TextView textBody;

  @NonNull
  public final TextView textTitle;

  /**
   * Private: bind is the only caller and passes only non-null views.
   */
  private FragmentWhatsNewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView container, @NonNull MaterialButton negativeButton,
      @NonNull MaterialButton nextButton, @NonNull TextView textBody,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.container = container;
    this.negativeButton = negativeButton;
    this.nextButton = nextButton;
    this.textBody = textBody;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWhatsNewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWhatsNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, comes back for bind.
    // Attaching is done manually and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_whats_new_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWhatsNewItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Stops at the first null lookup. If container is found but negative_button is not, the
      // error names negative_button and the remaining views are never searched.
      id = R.id.container;
      MaterialCardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.negative_button;
      MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.text_body;
      TextView textBody = ViewBindings.findChildViewById(rootView, id);
      if (textBody == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // All five children were found; the cast still throws ClassCastException if the root is not
      // a ConstraintLayout.
      return new FragmentWhatsNewItemBinding((ConstraintLayout) rootView, container,
          negativeButton, nextButton, textBody, textTitle);
    }
    // Converts the failing id to its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
