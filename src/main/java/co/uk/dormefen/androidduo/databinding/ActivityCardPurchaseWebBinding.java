/*
 * Gives typed access to the activity_card_purchase_web layout: an app bar, a WebView, a loading
 * progress bar and a toolbar. The progress bar is an included layout, held as its own
 * ProgressBarCardBinding rather than as a plain view. inflate creates the tree and calls bind,
 * which checks the four ids in field order. It wraps the included layout's root with
 * ProgressBarCardBinding.bind, and it throws with the first missing id's resource name.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityCardPurchaseWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarToolbar;

  @NonNull
  public final WebView customWebView;

  /**
   * A nested binding for an included layout; its own child views are reached through this field.
   */
  @NonNull
  public final ProgressBarCardBinding loadingProgressBar;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCardPurchaseWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarToolbar, @NonNull WebView customWebView,
      @NonNull ProgressBarCardBinding loadingProgressBar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarToolbar = appBarToolbar;
    this.customWebView = customWebView;
    this.loadingProgressBar = loadingProgressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardPurchaseWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardPurchaseWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; addView below does so, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_card_purchase_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardPurchaseWebBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.app_bar_toolbar;
      AppBarLayout appBarToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appBarToolbar == null) {
        break missingId;
      }

      // The id name is camel case here, so it must match customWebView in the layout exactly.
      id = R.id.customWebView;
      WebView customWebView = ViewBindings.findChildViewById(rootView, id);
      if (customWebView == null) {
        break missingId;
      }

      id = R.id.loading_progress_bar;
      // Looked up as a plain View because it is the root of the included layout, not a widget of a
      // known type.
      View loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }
      // The nested bind runs before the toolbar check, so a missing toolbar still throws after
      // this binding was built.
      ProgressBarCardBinding loadingProgressBarBinding = ProgressBarCardBinding.bind(loadingProgressBar);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ActivityCardPurchaseWebBinding((ConstraintLayout) rootView, appBarToolbar,
          customWebView, loadingProgressBarBinding, toolbar);
    }
    // Reports the first missing id among the four checked above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
