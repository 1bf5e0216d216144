/*
 * Gives typed access to the activity_card_purchase layout: an app bar and the card toolbar under a
 * ConstraintLayout root. The two inflate overloads create the view tree and pass it to bind. bind
 * checks that both children exist and wraps them with the root. If either is missing, it throws
 * NullPointerException naming the first absent id.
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

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityCardPurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Toolbar found by the card_toolbar id, not the plain toolbar id used by other layouts.
   */
  @NonNull
  public final Toolbar cardToolbar;

  private ActivityCardPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Toolbar cardToolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cardToolbar = cardToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds getRoot to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind expects.
    View root = inflater.inflate(R.layout.activity_card_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardPurchaseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.app_bar;
      // Checked first: when both views are missing, app_bar is the one reported.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.card_toolbar;
      Toolbar cardToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cardToolbar == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; another root type gives
      // ClassCastException.
      return new ActivityCardPurchaseBinding((ConstraintLayout) rootView, appBar, cardToolbar);
    }
    // id still holds the view whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
