/*
 * Gives typed, non-null references to the views of the activity_account_merge layout: its root
 * ConstraintLayout, the app bar and the merge-account toolbar. Callers either inflate the layout
 * here or pass an already inflated root to bind. bind looks up each required child by id and
 * throws, naming the missing id, when one is absent. Both inflate overloads end in bind, so
 * removing or renaming either id in the layout makes every path fail.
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

public final class ActivityAccountMergeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Toolbar mergeAccountToolbar;

  /**
   * Private, so instances come only from bind, which has already checked that each view exists.
   */
  private ActivityAccountMergeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Toolbar mergeAccountToolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.mergeAccountToolbar = mergeAccountToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountMergeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done afterwards with addView, and
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_account_merge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountMergeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.merge_account_toolbar;
      Toolbar mergeAccountToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mergeAccountToolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // gives ClassCastException.
      return new ActivityAccountMergeBinding((ConstraintLayout) rootView, appBar,
          mergeAccountToolbar);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
