/*
 * Binds the messages_frameless_web_ui layout. The ConstraintLayout root is exposed twice, through
 * getRoot and as homeLayout, alongside two ConstraintLayout containers looked up by id. Both
 * inflate overloads pass the fresh root to bind. bind builds the binding, or throws naming
 * whichever of the two containers is missing first.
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

public final class MessagesFramelessWebUiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout framelessWebviewContainer;

  /**
   * Holds the very object getRoot returns, so changes made through either reference act on one
   * view.
   */
  @NonNull
  public final ConstraintLayout homeLayout;

  @NonNull
  public final ConstraintLayout renewBannerHomeContainer;

  private MessagesFramelessWebUiBinding(@NonNull ConstraintLayout rootView,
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
  public static MessagesFramelessWebUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagesFramelessWebUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.messages_frameless_web_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagesFramelessWebUiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because homeLayout needs no lookup, only frameless_webview_container and
      // renew_banner_home_container can reach the error path.
      id = R.id.frameless_webview_container;
      ConstraintLayout framelessWebviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (framelessWebviewContainer == null) {
        break missingId;
      }

      // The root layout itself is the home layout.
      ConstraintLayout homeLayout = (ConstraintLayout) rootView;

      id = R.id.renew_banner_home_container;
      ConstraintLayout renewBannerHomeContainer = ViewBindings.findChildViewById(rootView, id);
      if (renewBannerHomeContainer == null) {
        break missingId;
      }

      // The same cast object serves as both rootView and homeLayout. A root that is not a
      // ConstraintLayout would already have failed at the homeLayout cast.
      return new MessagesFramelessWebUiBinding((ConstraintLayout) rootView,
          framelessWebviewContainer, homeLayout, renewBannerHomeContainer);
    }
    // id names whichever container lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
