package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

/**
 * Binding for R.layout.included_message with six required views. messageIdCheckLayout is a
 * separate ConstraintLayout found below the root, not the root itself.
 */
public final class IncludedMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkboxSelect;

  @NonNull
  public final TextView messageDate;

  @NonNull
  public final ConstraintLayout messageIdCheckLayout;

  @NonNull
  public final ImageView messageImage;

  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final RelativeLayout textContainer;

  private IncludedMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkboxSelect, @NonNull TextView messageDate,
      @NonNull ConstraintLayout messageIdCheckLayout, @NonNull ImageView messageImage,
      @NonNull TextView messageTitle, @NonNull RelativeLayout textContainer) {
    this.rootView = rootView;
    this.checkboxSelect = checkboxSelect;
    this.messageDate = messageDate;
    this.messageIdCheckLayout = messageIdCheckLayout;
    this.messageImage = messageImage;
    this.messageTitle = messageTitle;
    this.textContainer = textContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludedMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.included_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedMessageBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups in field order. id is reassigned before each one, so a break always reports the
    // view that just came back null.
    missingId: {
      id = R.id.checkbox_select;
      CheckBox checkboxSelect = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSelect == null) {
        break missingId;
      }

      id = R.id.message_date;
      TextView messageDate = ViewBindings.findChildViewById(rootView, id);
      if (messageDate == null) {
        break missingId;
      }

      id = R.id.message_id_check_layout;
      // The result type is inferred from this variable. A view with this id but of another type
      // throws ClassCastException here instead of breaking out.
      ConstraintLayout messageIdCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageIdCheckLayout == null) {
        break missingId;
      }

      id = R.id.message_image;
      ImageView messageImage = ViewBindings.findChildViewById(rootView, id);
      if (messageImage == null) {
        break missingId;
      }

      id = R.id.message_title;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.text_container;
      RelativeLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new IncludedMessageBinding((ConstraintLayout) rootView, checkboxSelect, messageDate,
          messageIdCheckLayout, messageImage, messageTitle, textContainer);
    }
    // Reports only the first missing id even when several views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
