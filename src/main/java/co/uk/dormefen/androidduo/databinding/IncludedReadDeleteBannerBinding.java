/*
 * Binds the read-or-delete banner layout with view binding. inflate creates the root detached and
 * optionally adds it to the parent, and bind checks the two required children before it builds the
 * holder.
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

import com.google.android.material.card.MaterialCardView;

public final class IncludedReadDeleteBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView markReadText;

  @NonNull
  public final MaterialCardView readButton;

  /**
   * Only bind calls this, and only after both lookups succeed.
   */
  private IncludedReadDeleteBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView markReadText, @NonNull MaterialCardView readButton) {
    this.rootView = rootView;
    this.markReadText = markReadText;
    this.readButton = readButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedReadDeleteBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludedReadDeleteBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true needs a non-null parent, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.included_read_delete_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedReadDeleteBannerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Lookup order decides which id is reported: if both views are missing, mark_read_text is
    // named because it is checked first.
    missingId: {
      id = R.id.mark_read_text;
      TextView markReadText = ViewBindings.findChildViewById(rootView, id);
      if (markReadText == null) {
        break missingId;
      }

      id = R.id.read_button;
      MaterialCardView readButton = ViewBindings.findChildViewById(rootView, id);
      if (readButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException rather than with the missing-view error.
      return new IncludedReadDeleteBannerBinding((ConstraintLayout) rootView, markReadText,
          readButton);
    }
    // id still holds the value of the failed lookup when control arrives here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
