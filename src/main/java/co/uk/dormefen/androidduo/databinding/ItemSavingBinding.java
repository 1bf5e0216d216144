/*
 * Binds one saving entry from the item_saving layout. Its root is a MaterialCardView with a
 * company ImageView, a LinearLayout and three TextViews for amount, company and date found beneath
 * it. The inflate overloads hand the root to bind, which resolves the five children by id in
 * order. The first missing child ends the search with a NullPointerException naming it.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.card.MaterialCardView;

public final class ItemSavingBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView iconCompany;

  /**
   * findChildViewById searches each child's whole subtree but never the root itself, so a TextView
   * is found whether or not it sits inside this LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutText;

  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView textCompany;

  @NonNull
  public final TextView textDate;

  private ItemSavingBinding(@NonNull MaterialCardView rootView, @NonNull ImageView iconCompany,
      @NonNull LinearLayout layoutText, @NonNull TextView textAmount,
      @NonNull TextView textCompany, @NonNull TextView textDate) {
    this.rootView = rootView;
    this.iconCompany = iconCompany;
    this.layoutText = layoutText;
    this.textAmount = textAmount;
    this.textCompany = textCompany;
    this.textDate = textDate;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSavingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSavingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the item root, not the parent, depends on attachToRoot being false here; attaching
    // follows only on request.
    View root = inflater.inflate(R.layout.item_saving, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSavingBinding bind(@NonNull View rootView) {
    int id;
    // Order is icon_company, layout_text, text_amount, text_company, text_date. For example, with
    // text_amount and text_date both absent, only text_amount is named.
    missingId: {
      id = R.id.icon_company;
      ImageView iconCompany = ViewBindings.findChildViewById(rootView, id);
      if (iconCompany == null) {
        break missingId;
      }

      id = R.id.layout_text;
      LinearLayout layoutText = ViewBindings.findChildViewById(rootView, id);
      if (layoutText == null) {
        break missingId;
      }

      id = R.id.text_amount;
      TextView textAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      id = R.id.text_company;
      TextView textCompany = ViewBindings.findChildViewById(rootView, id);
      if (textCompany == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a MaterialCardView.
      return new ItemSavingBinding((MaterialCardView) rootView, iconCompany, layoutText, textAmount,
          textCompany, textDate);
    }
    // Only reached through a break, so id is the one lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
