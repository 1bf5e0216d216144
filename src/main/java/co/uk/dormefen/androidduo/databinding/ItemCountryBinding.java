/*
 * Binds the item_country layout, a LinearLayout root with a MaterialCardView, an ImageView and a
 * TextView found under it. The inflate overloads create the layout and pass its root to bind,
 * which looks the three children up by id. If any child is absent, bind throws a
 * NullPointerException naming that id.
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

public final class ItemCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView flagCard;

  @NonNull
  public final ImageView flagIcon;

  @NonNull
  public final TextView text;

  private ItemCountryBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView flagCard,
      @NonNull ImageView flagIcon, @NonNull TextView text) {
    this.rootView = rootView;
    this.flagCard = flagCard;
    this.flagIcon = flagIcon;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below, so this call always returns the item's own root and not
    // the parent.
    View root = inflater.inflate(R.layout.item_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run flag_card, flag_icon, then text. The first null breaks out with id still set to
    // it, so only that id is reported even if later ones are also missing.
    missingId: {
      id = R.id.flag_card;
      MaterialCardView flagCard = ViewBindings.findChildViewById(rootView, id);
      if (flagCard == null) {
        break missingId;
      }

      id = R.id.flag_icon;
      ImageView flagIcon = ViewBindings.findChildViewById(rootView, id);
      if (flagIcon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemCountryBinding((LinearLayout) rootView, flagCard, flagIcon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
