/*
 * Holds typed references to the views of the fragment_message layout, whose root is a
 * NestedScrollView. These are two date and detail labels, an image, the message text, a title
 * container and a button. inflate builds the view tree unattached, optionally adds it to a parent,
 * and passes the root to bind. bind looks up each child by ID in order. It constructs the binding
 * only when all lookups succeed, otherwise it throws with the first missing ID. The constructor is
 * private, so bind is the only place in this class that creates instances.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialTextView messageDateLabel;

  @NonNull
  public final MaterialTextView messageDetailsLabel;

  @NonNull
  public final ImageView messageImage;

  /**
   * This is the root view, found by cast rather than lookup, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final NestedScrollView messageScrollableView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final RelativeLayout messageTitleContainer;

  @NonNull
  public final MaterialButton visitMessageButton;

  private FragmentMessageBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialTextView messageDateLabel, @NonNull MaterialTextView messageDetailsLabel,
      @NonNull ImageView messageImage, @NonNull NestedScrollView messageScrollableView,
      @NonNull TextView messageText, @NonNull RelativeLayout messageTitleContainer,
      @NonNull MaterialButton visitMessageButton) {
    this.rootView = rootView;
    this.messageDateLabel = messageDateLabel;
    this.messageDetailsLabel = messageDetailsLabel;
    this.messageImage = messageImage;
    this.messageScrollableView = messageScrollableView;
    this.messageText = messageText;
    this.messageTitleContainer = messageTitleContainer;
    this.visitMessageButton = visitMessageButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it is not attached and its layout_* attributes are
    // not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching so that the returned view is the layout root
    // rather than the parent. attachToParent then adds it by hand, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Each null lookup breaks out of this block with id set to the view that failed. For example,
    // if message_text is absent, id is R.id.message_text when the block exits, and the title
    // container and button are never looked up.
    missingId: {
      id = R.id.message_date_label;
      MaterialTextView messageDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (messageDateLabel == null) {
        break missingId;
      }

      id = R.id.message_details_label;
      MaterialTextView messageDetailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailsLabel == null) {
        break missingId;
      }

      id = R.id.message_image;
      ImageView messageImage = ViewBindings.findChildViewById(rootView, id);
      if (messageImage == null) {
        break missingId;
      }

      // The root carries this ID itself, so it is cast instead of searched for. A root that is not
      // a NestedScrollView throws ClassCastException here.
      NestedScrollView messageScrollableView = (NestedScrollView) rootView;

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.message_title_container;
      RelativeLayout messageTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageTitleContainer == null) {
        break missingId;
      }

      id = R.id.visit_message_button;
      MaterialButton visitMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (visitMessageButton == null) {
        break missingId;
      }

      return new FragmentMessageBinding((NestedScrollView) rootView, messageDateLabel,
          messageDetailsLabel, messageImage, messageScrollableView, messageText,
          messageTitleContainer, visitMessageButton);
    }
    // Only a break reaches this point. The failed ID is turned into its resource name for the
    // exception message, and an unknown ID makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
