/*
 * Binds the item_gender layout, a FrameLayout root with a single TextView, and exposes that
 * TextView as a field once bind has found it by id.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

public final class ItemGenderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textViewGender;

  private ItemGenderBinding(@NonNull FrameLayout rootView, @NonNull TextView textViewGender) {
    this.rootView = rootView;
    this.textViewGender = textViewGender;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and is added to parent only when asked; a null parent is
    // then not allowed.
    View root = inflater.inflate(R.layout.item_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGenderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned only on the failure branch. Java still accepts the read after the block,
      // because the only way out other than return passes through that assignment.
      TextView textViewGender = ViewBindings.findChildViewById(rootView, R.id.text_view_gender);
      if (textViewGender == null) {
        id = R.id.text_view_gender;
        break missingId;
      }
      return new ItemGenderBinding((FrameLayout) rootView, textViewGender);
    }
    // Reached only through the break, so id here is always text_view_gender.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
