/*
 * Binds the activity_set_up_login layout, exposing its paging view, its tab indicator and an
 * included progress-bar card as typed fields. Inflation ends in bind, which finds each child by ID
 * in order and wraps the loading view in its own binding. If a view is absent, bind throws an
 * exception naming the first one it could not find.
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
import co.uk.dormefen.androidduo.uiutils.NonSwipingViewPager;

import com.google.android.material.tabs.TabLayout;

public final class ActivitySetUpLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for the included progress card, not a raw view; the card's inner views are reached
   * through it.
   */
  @NonNull
  public final ProgressBarCardBinding loadingProgressBar;

  @NonNull
  public final NonSwipingViewPager pager;

  @NonNull
  public final TabLayout tabDots;

  private ActivitySetUpLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBarCardBinding loadingProgressBar, @NonNull NonSwipingViewPager pager,
      @NonNull TabLayout tabDots) {
    this.rootView = rootView;
    this.loadingProgressBar = loadingProgressBar;
    this.pager = pager;
    this.tabDots = tabDots;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetUpLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetUpLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root that bind expects;
    // attaching is done manually when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_set_up_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetUpLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.loading_progress_bar;
      View loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }
      // Wrapped right after the null check, so the nested bind never sees null; if the pager
      // lookup then fails, this nested binding is simply discarded.
      ProgressBarCardBinding binding_loadingProgressBar = ProgressBarCardBinding.bind(loadingProgressBar);

      id = R.id.pager;
      NonSwipingViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabDots;
      TabLayout tabDots = ViewBindings.findChildViewById(rootView, id);
      if (tabDots == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout root; any other root type throws
      // ClassCastException instead of the missing-view exception.
      return new ActivitySetUpLoginBinding((ConstraintLayout) rootView, binding_loadingProgressBar,
          pager, tabDots);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
