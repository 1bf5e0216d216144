/*
 * Binds the drawer layout, whose root is itself a DrawerLayout, to two LinearLayout children found
 * by ID, plus a reference to the root. Both inflate methods end in bind, which throws a
 * NullPointerException naming the first of content or drawer that is missing.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

public final class DrawerBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout drawer;

  @NonNull
  public final DrawerLayout drawerLayout;

  private DrawerBinding(@NonNull DrawerLayout rootView, @NonNull LinearLayout content,
      @NonNull LinearLayout drawer, @NonNull DrawerLayout drawerLayout) {
    this.rootView = rootView;
    this.content = content;
    this.drawer = drawer;
    this.drawerLayout = drawerLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.drawer;
      LinearLayout drawer = ViewBindings.findChildViewById(rootView, id);
      if (drawer == null) {
        break missingId;
      }

      // drawerLayout is the root itself, cast rather than looked up, so it and getRoot return the
      // same object and no missing-ID check applies to it; a root of another type fails with
      // ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      return new DrawerBinding((DrawerLayout) rootView, content, drawer, drawerLayout);
    }
    // For example, if content is present but drawer is not, id still holds R.id.drawer, and the
    // message ends in id/drawer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
