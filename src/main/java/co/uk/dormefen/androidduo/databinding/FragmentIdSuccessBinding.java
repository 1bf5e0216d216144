/*
 * Binds the fragment_id_success layout, exposing its two text views as typed fields next to the
 * ConstraintLayout root. The inflate overloads build the tree and defer to bind. Bind finds the
 * two views by id, in order, and either returns a complete object or throws naming the first id it
 * could not find.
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

/**
 * Only bind creates instances, so both text fields are always non-null.
 */
public final class FragmentIdSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textStatusTitle;

  private FragmentIdSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textMessage, @NonNull TextView textStatusTitle) {
    this.rootView = rootView;
    this.textMessage = textMessage;
    this.textStatusTitle = textStatusTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIdSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root without parent layout params; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching is a separate step so the inflated root
    // is what gets bound.
    View root = inflater.inflate(R.layout.fragment_id_success, parent, false);
    // A true flag with a null parent throws, since addView runs on parent unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdSuccessBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out with its id for the error message.
    int id;
    // text_message is checked before text_status_title, so when both are absent text_message is
    // reported.
    missingId: {
      id = R.id.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.text_status_title;
      TextView textStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (textStatusTitle == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, or the cast throws.
      return new FragmentIdSuccessBinding((ConstraintLayout) rootView, textMessage,
          textStatusTitle);
    }
    // Converts the failed id into a name like package:id/text_status_title for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
