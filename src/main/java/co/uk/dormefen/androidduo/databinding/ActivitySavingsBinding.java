package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.card.MaterialCardView;

/**
 * Typed references to the views of activity_savings. The root is a NestedScrollView, so getRoot
 * returns that type, not a ConstraintLayout.
 */
public final class ActivitySavingsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout defaultContent;

  @NonNull
  public final LinearLayout defaultLayout;

  @NonNull
  public final ImageView iconSavings;

  @NonNull
  public final IncludedLoadingProgressBarBinding loadingProgressBar;

  @NonNull
  public final TextView noVaultMessage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textDefaultMessage;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTotalSaved;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialCardView unavailableMessageDisplay;

  /**
   * Only bind calls this constructor, after each view and included binding has been found. No
   * field can be null.
   */
  private ActivitySavingsBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout defaultContent, @NonNull LinearLayout defaultLayout,
      @NonNull ImageView iconSavings,
      @NonNull IncludedLoadingProgressBarBinding loadingProgressBar,
      @NonNull TextView noVaultMessage, @NonNull RecyclerView recyclerView,
      @NonNull TextView textDefaultMessage, @NonNull TextView textTitle,
      @NonNull TextView textTotalSaved, @NonNull Toolbar toolbar,
      @NonNull MaterialCardView unavailableMessageDisplay) {
    this.rootView = rootView;
    this.defaultContent = defaultContent;
    this.defaultLayout = defaultLayout;
    this.iconSavings = iconSavings;
    this.loadingProgressBar = loadingProgressBar;
    this.noVaultMessage = noVaultMessage;
    this.recyclerView = recyclerView;
    this.textDefaultMessage = textDefaultMessage;
    this.textTitle = textTitle;
    this.textTotalSaved = textTotalSaved;
    this.toolbar = toolbar;
    this.unavailableMessageDisplay = unavailableMessageDisplay;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySavingsBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating with no parent and no attaching. The root's layout_ attributes
    // stay unresolved until it is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySavingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means inflate returns the NestedScrollView root itself. With true it would return
    // parent, and the cast in bind would fail.
    View root = inflater.inflate(R.layout.activity_savings, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySavingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out lands on the throw with id set to the failed lookup. Lookups run top to bottom,
    // so the earliest missing view is reported.
    missingId: {
      id = R.id.default_content;
      ConstraintLayout defaultContent = ViewBindings.findChildViewById(rootView, id);
      if (defaultContent == null) {
        break missingId;
      }

      id = R.id.default_layout;
      LinearLayout defaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultLayout == null) {
        break missingId;
      }

      id = R.id.icon_savings;
      ImageView iconSavings = ViewBindings.findChildViewById(rootView, id);
      if (iconSavings == null) {
        break missingId;
      }

      id = R.id.loading_progress_bar;
      // loading_progress_bar is an include. It is found as a View, then its own binding checks the
      // views inside it.
      View loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }
      IncludedLoadingProgressBarBinding binding_loadingProgressBar = IncludedLoadingProgressBarBinding.bind(loadingProgressBar);

      id = R.id.no_vault_message;
      TextView noVaultMessage = ViewBindings.findChildViewById(rootView, id);
      if (noVaultMessage == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_default_message;
      TextView textDefaultMessage = ViewBindings.findChildViewById(rootView, id);
      if (textDefaultMessage == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_total_saved;
      TextView textTotalSaved = ViewBindings.findChildViewById(rootView, id);
      if (textTotalSaved == null) {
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

      // This cast needs rootView to be the NestedScrollView root. Binding to a ConstraintLayout or
      // another view throws ClassCastException.
      return new ActivitySavingsBinding((NestedScrollView) rootView, defaultContent, defaultLayout,
          iconSavings, binding_loadingProgressBar, noVaultMessage, recyclerView,
          textDefaultMessage, textTitle, textTotalSaved, toolbar, unavailableMessageDisplay);
    }
    // The error names the view as "<package>:id/recycler_view" instead of its int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
