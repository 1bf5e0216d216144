/*
 * Gives callers typed access to the views of the included_vault_single layout: a ConstraintLayout
 * root with two TextViews, an ImageView and a RelativeLayout found beneath it. Both inflate
 * overloads end in bind, which looks each child up by id in a fixed order. It either builds the
 * binding or throws, naming the first id it could not find. The binding only holds references and
 * sets no content on the views.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

public final class IncludedVaultSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView singleVaultDate;

  @NonNull
  public final ImageView singleVaultImage;

  @NonNull
  public final TextView singleVaultTitle;

  @NonNull
  public final RelativeLayout textContainer;

  private IncludedVaultSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView singleVaultDate, @NonNull ImageView singleVaultImage,
      @NonNull TextView singleVaultTitle, @NonNull RelativeLayout textContainer) {
    this.rootView = rootView;
    this.singleVaultDate = singleVaultDate;
    this.singleVaultImage = singleVaultImage;
    this.singleVaultTitle = singleVaultTitle;
    this.textContainer = textContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedVaultSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludedVaultSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent then only supplies
    // layout params, and bind still receives the layout's own root, not the parent the inflater
    // would return if it attached.
    View root = inflater.inflate(R.layout.included_vault_single, parent, false);
    // Attaching calls addView on parent, so callers passing attachToParent true must also pass a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedVaultSingleBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out to the one shared error path below. Because id always holds
    // the id last tried, the message names the view that was missing.
    missingId: {
      id = R.id.single_vault_date;
      TextView singleVaultDate = ViewBindings.findChildViewById(rootView, id);
      if (singleVaultDate == null) {
        break missingId;
      }

      id = R.id.single_vault_image;
      ImageView singleVaultImage = ViewBindings.findChildViewById(rootView, id);
      if (singleVaultImage == null) {
        break missingId;
      }

      id = R.id.single_vault_title;
      TextView singleVaultTitle = ViewBindings.findChildViewById(rootView, id);
      if (singleVaultTitle == null) {
        break missingId;
      }

      id = R.id.text_container;
      RelativeLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root view throws
      // ClassCastException here after all four children were found.
      return new IncludedVaultSingleBinding((ConstraintLayout) rootView, singleVaultDate,
          singleVaultImage, singleVaultTitle, textContainer);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
