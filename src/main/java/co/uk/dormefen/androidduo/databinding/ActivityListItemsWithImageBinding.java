/*
 * Gives typed access to the views of the activity_list_items_with_image layout. inflate creates
 * the tree and passes its root to bind. bind checks that the eight required children exist, wraps
 * the included loading_progress_bar layout in a ProgressBarCardBinding, and only then calls the
 * private constructor. A returned instance therefore never holds a null field, and a layout that
 * lacks any of these ids fails at bind time with the name of the first missing id.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.card.MaterialCardView;

public final class ActivityListItemsWithImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout defaultContent;

  @NonNull
  public final ImageView iconEmpty;

  @NonNull
  public final RecyclerView listItemsRv;

  /**
   * A nested binding rather than a view; its inner views are reached through the
   * ProgressBarCardBinding that bind built from the included root.
   */
  @NonNull
  public final ProgressBarCardBinding loadingProgressBar;

  @NonNull
  public final TextView textDefaultEmpty;

  @NonNull
  public final TextView textDefaultMessage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialCardView unavailableMessageDisplay;

  /**
   * Private, so instances come only from bind, after every lookup has passed its null check.
   */
  private ActivityListItemsWithImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout defaultContent, @NonNull ImageView iconEmpty,
      @NonNull RecyclerView listItemsRv, @NonNull ProgressBarCardBinding loadingProgressBar,
      @NonNull TextView textDefaultEmpty, @NonNull TextView textDefaultMessage,
      @NonNull Toolbar toolbar, @NonNull MaterialCardView unavailableMessageDisplay) {
    this.rootView = rootView;
    this.defaultContent = defaultContent;
    this.iconEmpty = iconEmpty;
    this.listItemsRv = listItemsRv;
    this.loadingProgressBar = loadingProgressBar;
    this.textDefaultEmpty = textDefaultEmpty;
    this.textDefaultMessage = textDefaultMessage;
    this.toolbar = toolbar;
    this.unavailableMessageDisplay = unavailableMessageDisplay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent; the caller is responsible for placing getRoot() in a window
   * or container.
   */
  @NonNull
  public static ActivityListItemsWithImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListItemsWithImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false resolves layout params without attaching; attachToParent true with
    // a null parent throws a NullPointerException on the next line.
    View root = inflater.inflate(R.layout.activity_list_items_with_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListItemsWithImageBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    // id is updated before each lookup, so after a break it names the view that was not found;
    // later ids in this order are never checked once one is missing.
    missingId: {
      id = R.id.default_content;
      ConstraintLayout defaultContent = ViewBindings.findChildViewById(rootView, id);
      if (defaultContent == null) {
        break missingId;
      }

      id = R.id.icon_empty;
      ImageView iconEmpty = ViewBindings.findChildViewById(rootView, id);
      if (iconEmpty == null) {
        break missingId;
      }

      id = R.id.list_items_rv;
      RecyclerView listItemsRv = ViewBindings.findChildViewById(rootView, id);
      if (listItemsRv == null) {
        break missingId;
      }

      // Found as a plain View and only wrapped after the null check, because
      // ProgressBarCardBinding.bind needs an existing included root.
      id = R.id.loading_progress_bar;
      View loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }
      ProgressBarCardBinding binding_loadingProgressBar = ProgressBarCardBinding.bind(loadingProgressBar);

      id = R.id.text_default_empty;
      TextView textDefaultEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textDefaultEmpty == null) {
        break missingId;
      }

      id = R.id.text_default_message;
      TextView textDefaultMessage = ViewBindings.findChildViewById(rootView, id);
      if (textDefaultMessage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.unavailable_message_display;
      MaterialCardView unavailableMessageDisplay = ViewBindings.findChildViewById(rootView, id);
      if (unavailableMessageDisplay == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; otherwise it throws
      // a ClassCastException even though every child was found.
      return new ActivityListItemsWithImageBinding((ConstraintLayout) rootView, defaultContent,
          iconEmpty, listItemsRv, binding_loadingProgressBar, textDefaultEmpty, textDefaultMessage,
          toolbar, unavailableMessageDisplay);
    }
    // Maps the int id saved at the break to its resource name, so a missing toolbar is reported as
    // co.uk.dormefen.androidduo:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
