/*
 * Binds the frameless_web_ui layout, a ConstraintLayout root holding a ConstraintLayout container.
 * bind finds that container by id and reuses the root itself as the second field, so
 * framelessWebLayout and getRoot return the same object. Inflation and binding follow the same
 * path as in the other bindings.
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

public final class FramelessWebUiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout framelessWebLayout;

  @NonNull
  public final ConstraintLayout framelessWebviewContainer;

  private FramelessWebUiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout framelessWebLayout,
      @NonNull ConstraintLayout framelessWebviewContainer) {
    this.rootView = rootView;
    this.framelessWebLayout = framelessWebLayout;
    this.framelessWebviewContainer = framelessWebviewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FramelessWebUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FramelessWebUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; manual attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.frameless_web_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FramelessWebUiBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // This field is the root itself, taken by cast rather than by lookup. findChildViewById
      // searches only the root's descendants, so it could not return the root. A root that is not
      // a ConstraintLayout throws ClassCastException here.
      ConstraintLayout framelessWebLayout = (ConstraintLayout) rootView;

      // The only lookup, so a missing frameless_webview_container is the only failure that reaches
      // the throw.
      id = R.id.frameless_webview_container;
      ConstraintLayout framelessWebviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (framelessWebviewContainer == null) {
        break missingId;
      }

      return new FramelessWebUiBinding((ConstraintLayout) rootView, framelessWebLayout,
          framelessWebviewContainer);
    }
    // id can only be R.id.frameless_webview_container here, since no other lookup can break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
