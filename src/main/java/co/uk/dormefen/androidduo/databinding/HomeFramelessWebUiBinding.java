/*
 * Binds the home_frameless_web_ui layout, a ConstraintLayout root, to two ConstraintLayout
 * children: a web view container and a renew banner container. The root is also exposed as
 * homeLayout. bind looks up both children by id and throws, naming the first one missing.
 * Inflation follows the usual path: the inflater returns the detached root, which is then attached
 * by hand if requested.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

public final class HomeFramelessWebUiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout framelessWebviewContainer;

  @NonNull
  public final ConstraintLayout homeLayout;

  @NonNull
  public final ConstraintLayout renewBannerHomeContainer;

  /**
   * Private, so homeLayout is always the same object as rootView, as bind passes it.
   */
  private HomeFramelessWebUiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout framelessWebviewContainer, @NonNull ConstraintLayout homeLayout,
      @NonNull ConstraintLayout renewBannerHomeContainer) {
    this.rootView = rootView;
    this.framelessWebviewContainer = framelessWebviewContainer;
    this.homeLayout = homeLayout;
    this.renewBannerHomeContainer = renewBannerHomeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFramelessWebUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFramelessWebUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes LayoutInflater return this layout's root for bind; a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.home_frameless_web_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFramelessWebUiBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Checked first, so if both containers are missing the message names
      // frameless_webview_container.
      id = R.id.frameless_webview_container;
      ConstraintLayout framelessWebviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (framelessWebviewContainer == null) {
        break missingId;
      }

      // The root itself, cast rather than looked up, because findChildViewById searches only below
      // the root. A non-ConstraintLayout root throws ClassCastException here, after the first
      // lookup has succeeded.
      ConstraintLayout homeLayout = (ConstraintLayout) rootView;

      // Reaching this lookup means the webview container exists, so a break here always reports
      // renew_banner_home_container.
      id = R.id.renew_banner_home_container;
      ConstraintLayout renewBannerHomeContainer = ViewBindings.findChildViewById(rootView, id);
      if (renewBannerHomeContainer == null) {
        break missingId;
      }

      return new HomeFramelessWebUiBinding((ConstraintLayout) rootView, framelessWebviewContainer,
          homeLayout, renewBannerHomeContainer);
    }
    // Maps whichever id last failed to its package:type/name string for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
