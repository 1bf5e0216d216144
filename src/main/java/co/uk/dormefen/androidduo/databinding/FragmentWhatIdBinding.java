/*
 * Binds the fragment_what_id layout, rooted in a ConstraintLayout, to ten TextViews grouped as
 * employed, forces veteran and retired titles and items, plus a payment info text. Callers inflate
 * to build the tree or call bind on an existing one. bind resolves each TextView by id and returns
 * only when every one was found, so each public field is non-null after construction. The
 * references are final, so a binding always points at the views of the tree passed to bind.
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

public final class FragmentWhatIdBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed ConstraintLayout because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView employedItem1;

  @NonNull
  public final TextView employedItem2;

  @NonNull
  public final TextView forcesVeteranItem1;

  @NonNull
  public final TextView forcesVeteranItem2;

  @NonNull
  public final TextView forcesVeteranItem3;

  @NonNull
  public final TextView forcesVeteranTitle;

  @NonNull
  public final TextView idEmployedTitle;

  @NonNull
  public final TextView idPaymentInfoText;

  @NonNull
  public final TextView retiredItem1;

  @NonNull
  public final TextView retiredTitle;

  /**
   * Private so that every instance passes through bind's null checks first.
   */
  private FragmentWhatIdBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView employedItem1, @NonNull TextView employedItem2,
      @NonNull TextView forcesVeteranItem1, @NonNull TextView forcesVeteranItem2,
      @NonNull TextView forcesVeteranItem3, @NonNull TextView forcesVeteranTitle,
      @NonNull TextView idEmployedTitle, @NonNull TextView idPaymentInfoText,
      @NonNull TextView retiredItem1, @NonNull TextView retiredTitle) {
    this.rootView = rootView;
    this.employedItem1 = employedItem1;
    this.employedItem2 = employedItem2;
    this.forcesVeteranItem1 = forcesVeteranItem1;
    this.forcesVeteranItem2 = forcesVeteranItem2;
    this.forcesVeteranItem3 = forcesVeteranItem3;
    this.forcesVeteranTitle = forcesVeteranTitle;
    this.idEmployedTitle = idEmployedTitle;
    this.idPaymentInfoText = idPaymentInfoText;
    this.retiredItem1 = retiredItem1;
    this.retiredTitle = retiredTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWhatIdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container-derived layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWhatIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, so bind finds the TextViews beneath
    // it. A true attachToParent adds root to parent afterwards; a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_what_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWhatIdBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Each block overwrites id before its lookup, so on a break id names exactly the view that
      // was missing. With employed_item_1 and employed_item_2 present and forces_veteran_item_1
      // absent, the message names forces_veteran_item_1.
      id = R.id.employed_item_1;
      TextView employedItem1 = ViewBindings.findChildViewById(rootView, id);
      if (employedItem1 == null) {
        break missingId;
      }

      id = R.id.employed_item_2;
      TextView employedItem2 = ViewBindings.findChildViewById(rootView, id);
      if (employedItem2 == null) {
        break missingId;
      }

      id = R.id.forces_veteran_item_1;
      TextView forcesVeteranItem1 = ViewBindings.findChildViewById(rootView, id);
      if (forcesVeteranItem1 == null) {
        break missingId;
      }

      id = R.id.forces_veteran_item_2;
      TextView forcesVeteranItem2 = ViewBindings.findChildViewById(rootView, id);
      if (forcesVeteranItem2 == null) {
        break missingId;
      }

      id = R.id.forces_veteran_item_3;
      TextView forcesVeteranItem3 = ViewBindings.findChildViewById(rootView, id);
      if (forcesVeteranItem3 == null) {
        break missingId;
      }

      id = R.id.forces_veteran_title;
      TextView forcesVeteranTitle = ViewBindings.findChildViewById(rootView, id);
      if (forcesVeteranTitle == null) {
        break missingId;
      }

      id = R.id.id_employed_title;
      TextView idEmployedTitle = ViewBindings.findChildViewById(rootView, id);
      if (idEmployedTitle == null) {
        break missingId;
      }

      id = R.id.id_payment_info_text;
      TextView idPaymentInfoText = ViewBindings.findChildViewById(rootView, id);
      if (idPaymentInfoText == null) {
        break missingId;
      }

      id = R.id.retired_item_1;
      TextView retiredItem1 = ViewBindings.findChildViewById(rootView, id);
      if (retiredItem1 == null) {
        break missingId;
      }

      id = R.id.retired_title;
      TextView retiredTitle = ViewBindings.findChildViewById(rootView, id);
      if (retiredTitle == null) {
        break missingId;
      }

      // Reached only when all ten TextViews were found; a non-ConstraintLayout root throws
      // ClassCastException at this cast.
      return new FragmentWhatIdBinding((ConstraintLayout) rootView, employedItem1, employedItem2,
          forcesVeteranItem1, forcesVeteranItem2, forcesVeteranItem3, forcesVeteranTitle,
          idEmployedTitle, idPaymentInfoText, retiredItem1, retiredTitle);
    }
    // Turns the failing integer id into its package:type/name string so the exception text
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
