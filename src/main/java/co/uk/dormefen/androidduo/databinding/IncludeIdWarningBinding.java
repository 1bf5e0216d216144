/*
 * Inflates or wraps the include_id_warning layout and exposes its ConstraintLayout root together
 * with a warning image and warning text. The inflate overloads end in bind. bind requires both
 * children and reports the first missing one through a NullPointerException that carries its
 * resource name.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

public final class IncludeIdWarningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgWarning;

  @NonNull
  public final TextView textWarning;

  private IncludeIdWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgWarning, @NonNull TextView textWarning) {
    this.rootView = rootView;
    this.imgWarning = imgWarning;
    this.textWarning = textWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeIdWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeIdWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, which lets the same path serve both the attach and
    // no-attach cases.
    View root = inflater.inflate(R.layout.include_id_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeIdWarningBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image first, then text; a break from either one carries the current id out of
    // the block.
    missingId: {
      id = R.id.img_warning;
      ImageView imgWarning = ViewBindings.findChildViewById(rootView, id);
      if (imgWarning == null) {
        break missingId;
      }

      id = R.id.text_warning;
      TextView textWarning = ViewBindings.findChildViewById(rootView, id);
      if (textWarning == null) {
        break missingId;
      }

      // No view is stored until both lookups succeed, so a returned binding never holds a null
      // field.
      return new IncludeIdWarningBinding((ConstraintLayout) rootView, imgWarning, textWarning);
    }
    // This point is reached only through a break, and id then names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
