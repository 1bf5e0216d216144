/*
 * Binds the activity_webview_controll layout, which holds an app bar, a toolbar, a custom web
 * view, back and forward buttons in their containers, a placeholder view and an included loading
 * bar. Callers use one of the inflate overloads or pass an existing root to bind. bind looks up
 * the nine child views one by one in field order, wraps the loading view in its own binding, and
 * returns an instance only if every lookup succeeds. Otherwise the resource name of the first
 * missing view goes into the thrown NullPointerException.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;
import co.uk.dormefen.androidduo.uiutils.CustomWebView;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityWebviewControllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarToolbar;

  /**
   * Typed as a plain View, so callers get no widget-specific methods through it; bind only checks
   * that it exists.
   */
  @NonNull
  public final View buttonPlaceholder;

  @NonNull
  public final CustomWebView customWebView;

  /**
   * Nested binding built from the view found under R.id.load_progress, not that view itself.
   */
  @NonNull
  public final IncludedLoadingProgressBarBinding loadProgress;

  @NonNull
  public final RelativeLayout navBackContainer;

  @NonNull
  public final RelativeLayout navForwardContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageButton webViewBack;

  @NonNull
  public final ImageButton webViewForward;

  private ActivityWebviewControllBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarToolbar, @NonNull View buttonPlaceholder,
      @NonNull CustomWebView customWebView, @NonNull IncludedLoadingProgressBarBinding loadProgress,
      @NonNull RelativeLayout navBackContainer, @NonNull RelativeLayout navForwardContainer,
      @NonNull Toolbar toolbar, @NonNull ImageButton webViewBack,
      @NonNull ImageButton webViewForward) {
    this.rootView = rootView;
    this.appBarToolbar = appBarToolbar;
    this.buttonPlaceholder = buttonPlaceholder;
    this.customWebView = customWebView;
    this.loadProgress = loadProgress;
    this.navBackContainer = navBackContainer;
    this.navForwardContainer = navForwardContainer;
    this.toolbar = toolbar;
    this.webViewBack = webViewBack;
    this.webViewForward = webViewForward;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewControllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewControllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which is what bind needs;
    // when attachToParent is true the view is added manually, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_webview_controll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewControllBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported after the block.
    int id;
    missingId: {
      // Example of the reporting order: if both nav_back_container and toolbar are absent, the
      // search stops at nav_back_container, so id holds R.id.nav_back_container and only that name
      // appears in the message.
      id = R.id.app_bar_toolbar;
      AppBarLayout appBarToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appBarToolbar == null) {
        break missingId;
      }

      id = R.id.button_placeholder;
      View buttonPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlaceholder == null) {
        break missingId;
      }

      id = R.id.customWebView;
      CustomWebView customWebView = ViewBindings.findChildViewById(rootView, id);
      if (customWebView == null) {
        break missingId;
      }

      id = R.id.load_progress;
      View loadProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadProgress == null) {
        break missingId;
      }
      // The nested bind runs as soon as the view is found, before the remaining lookups, so it
      // executes even when a later lookup fails and the whole bind throws.
      IncludedLoadingProgressBarBinding binding_loadProgress = IncludedLoadingProgressBarBinding.bind(loadProgress);

      id = R.id.nav_back_container;
      RelativeLayout navBackContainer = ViewBindings.findChildViewById(rootView, id);
      if (navBackContainer == null) {
        break missingId;
      }

      id = R.id.nav_forward_container;
      RelativeLayout navForwardContainer = ViewBindings.findChildViewById(rootView, id);
      if (navForwardContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.web_view_back;
      ImageButton webViewBack = ViewBindings.findChildViewById(rootView, id);
      if (webViewBack == null) {
        break missingId;
      }

      id = R.id.web_view_forward;
      ImageButton webViewForward = ViewBindings.findChildViewById(rootView, id);
      if (webViewForward == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout whose root is some other type fails with
      // ClassCastException after all lookups have passed.
      return new ActivityWebviewControllBinding((ConstraintLayout) rootView, appBarToolbar,
          buttonPlaceholder, customWebView, binding_loadProgress, navBackContainer,
          navForwardContainer, toolbar, webViewBack, webViewForward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
