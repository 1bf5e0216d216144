/*
 * Holds typed references to the four views of the main tabs layout: a bottom app bar, a bottom
 * navigation view, the project's NonSwipingViewPager and a floating action button. The inflate
 * overloads build the tree from R.layout.activity_main_tabs and pass its root to bind. bind looks
 * up each ID in order and throws a NullPointerException naming the first one absent. The root must
 * be a CoordinatorLayout, since bind casts it to one before the private constructor stores the
 * views.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;
import co.uk.dormefen.androidduo.uiutils.NonSwipingViewPager;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityMainTabsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomAppBar bottomBar;

  @NonNull
  public final BottomNavigationView mainTab;

  @NonNull
  public final NonSwipingViewPager pager;

  @NonNull
  public final FloatingActionButton searchFab;

  private ActivityMainTabsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomAppBar bottomBar, @NonNull BottomNavigationView mainTab,
      @NonNull NonSwipingViewPager pager, @NonNull FloatingActionButton searchFab) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.mainTab = mainTab;
    this.pager = pager;
    this.searchFab = searchFab;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent itself only when asked; in that case
   * parent must be non-null, or addView throws.
   */
  @NonNull
  public static ActivityMainTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainTabsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID, which is then reported.
    int id;
    missingId: {
      // The order bottom_bar, main_tab, pager, search_fab decides which ID gets reported when more
      // than one is missing: with main_tab and search_fab both absent, only main_tab is named.
      id = R.id.bottom_bar;
      BottomAppBar bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.main_tab;
      BottomNavigationView mainTab = ViewBindings.findChildViewById(rootView, id);
      if (mainTab == null) {
        break missingId;
      }

      id = R.id.pager;
      NonSwipingViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.search_fab;
      FloatingActionButton searchFab = ViewBindings.findChildViewById(rootView, id);
      if (searchFab == null) {
        break missingId;
      }

      return new ActivityMainTabsBinding((CoordinatorLayout) rootView, bottomBar, mainTab, pager,
          searchFab);
    }
    // getResourceName gives the failing ID's full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
