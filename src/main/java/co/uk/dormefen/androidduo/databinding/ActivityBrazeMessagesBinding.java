/*
 * Gives typed access to the activity_braze_messages layout, whose only required child is the
 * messages toolbar. inflate builds the view tree and hands it to bind. bind confirms that the
 * toolbar exists below the root and wraps both views. When the toolbar is absent, it throws
 * NullPointerException carrying the resource name of its id.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

public final class ActivityBrazeMessagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar messagesToolbar;

  private ActivityBrazeMessagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar messagesToolbar) {
    this.rootView = rootView;
    this.messagesToolbar = messagesToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrazeMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrazeMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so bind always receives the layout's own root and never
    // the parent.
    View root = inflater.inflate(R.layout.activity_braze_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrazeMessagesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.messages_toolbar;
      // findChildViewById searches the descendants of rootView, not rootView itself.
      Toolbar messagesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (messagesToolbar == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, as this cast requires.
      return new ActivityBrazeMessagesBinding((ConstraintLayout) rootView, messagesToolbar);
    }
    // The id still holds the value that failed, so the message names the toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
