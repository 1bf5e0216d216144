/*
 * Gives typed references to the views of the activity_delete_account layout: a button, a warning
 * icon, intro title and text with their container, a full-screen container, a toolbar and a nested
 * progress-bar binding. Both inflate overloads inflate the layout and hand the root to bind. bind
 * finds each view in a fixed order and builds the object only when all of them exist; otherwise it
 * throws with the resource name of the first view that was not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.button.MaterialButton;

public final class ActivityDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton csButton;

  /**
   * Holds a nested IncludedLoadingProgressBarBinding built from the view with id
   * delete_accocunt_progress_bar, not the raw view.
   */
  @NonNull
  public final IncludedLoadingProgressBarBinding deleteAccocuntProgressBar;

  /**
   * Found by id under the root, so unlike the root returned by getRoot it is a descendant view.
   */
  @NonNull
  public final ConstraintLayout deleteAccountFullView;

  @NonNull
  public final ImageView deleteAccountWarningIcon;

  @NonNull
  public final ConstraintLayout introContainer;

  @NonNull
  public final TextView introText;

  @NonNull
  public final TextView introTitle;

  @NonNull
  public final Toolbar toolbar;

  private ActivityDeleteAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton csButton,
      @NonNull IncludedLoadingProgressBarBinding deleteAccocuntProgressBar,
      @NonNull ConstraintLayout deleteAccountFullView, @NonNull ImageView deleteAccountWarningIcon,
      @NonNull ConstraintLayout introContainer, @NonNull TextView introText,
      @NonNull TextView introTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.csButton = csButton;
    this.deleteAccocuntProgressBar = deleteAccocuntProgressBar;
    this.deleteAccountFullView = deleteAccountFullView;
    this.deleteAccountWarningIcon = deleteAccountWarningIcon;
    this.introContainer = introContainer;
    this.introText = introText;
    this.introTitle = introTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed for attaching, so root is the layout's own root rather than the
    // parent; the parent, when present, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
    // attachToParent true needs a non-null parent, since addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    // id is set before each search, so after a break it still holds the id that failed; csButton
    // is checked first, so its absence hides any other missing view.
    missingId: {
      id = R.id.cs_button;
      MaterialButton csButton = ViewBindings.findChildViewById(rootView, id);
      if (csButton == null) {
        break missingId;
      }

      id = R.id.delete_accocunt_progress_bar;
      // Looked up as a plain View and passed on to IncludedLoadingProgressBarBinding.bind; an
      // exception from that nested bind leaves this method before the later views are checked.
      View deleteAccocuntProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccocuntProgressBar == null) {
        break missingId;
      }
      IncludedLoadingProgressBarBinding binding_deleteAccocuntProgressBar = IncludedLoadingProgressBarBinding.bind(deleteAccocuntProgressBar);

      id = R.id.delete_account_full_view;
      ConstraintLayout deleteAccountFullView = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountFullView == null) {
        break missingId;
      }

      id = R.id.delete_account_warning_icon;
      ImageView deleteAccountWarningIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountWarningIcon == null) {
        break missingId;
      }

      id = R.id.intro_container;
      ConstraintLayout introContainer = ViewBindings.findChildViewById(rootView, id);
      if (introContainer == null) {
        break missingId;
      }

      id = R.id.intro_text;
      TextView introText = ViewBindings.findChildViewById(rootView, id);
      if (introText == null) {
        break missingId;
      }

      id = R.id.intro_title;
      TextView introTitle = ViewBindings.findChildViewById(rootView, id);
      if (introTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout; this
      // runs only after all seven lookups succeeded.
      return new ActivityDeleteAccountBinding((ConstraintLayout) rootView, csButton,
          binding_deleteAccocuntProgressBar, deleteAccountFullView, deleteAccountWarningIcon,
          introContainer, introText, introTitle, toolbar);
    }
    // getResourceName maps the failed id to its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
