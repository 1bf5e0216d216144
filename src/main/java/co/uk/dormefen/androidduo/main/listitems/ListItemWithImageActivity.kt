/*
 * Shows a list of image items for one list mode, taken from the launching intent, and reloads it
 * each time the screen resumes. onCreate fixes the mode, sets the toolbar title and the
 * empty-state text and icon for it, then subscribes to the view model's list. onResume shows the
 * progress bar and asks the view model to fetch for that mode. Each list it emits hides the bar,
 * then either shows the empty-state layout or fills the RecyclerView and rebinds the tap listener.
 * A tap opens the company offer screen for that item.
 */
package co.uk.dormefen.androidduo.main.listitems

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.AnalyticsParameter
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.main.companyoffer.CompanyOfferActivity
import co.uk.dormefen.androidduo.main.listitems.adapter.ListItemWithImageAdapter
import co.uk.dormefen.networkv4.globaldatas.listitem.ListItemData
import co.uk.dormefen.androidduo.main.listitems.model.ListMode
import co.uk.dormefen.androidduo.main.listitems.viewmodel.ListItemWithImageViewModel
import co.uk.dormefen.androidduo.uiutils.BaseActivity
import co.uk.dormefen.androidduo.uiutils.BaseRecyclerViewItemTouchListener
import co.uk.dormefen.androidduo.uiutils.CardViewRecyclerViewItemTouchListener

import org.koin.androidx.viewmodel.ext.android.getViewModel

class ListItemWithImageActivity : BaseActivity() {

  /**
   * Name of a ListMode constant, set first thing in onCreate; onResume passes it to fetchData.
   */
  private lateinit var mode: String

  /**
   * Resolved through Koin on first access, which happens when observeItemList subscribes.
   */
  private val viewModel by lazy { getViewModel<ListItemWithImageViewModel>() }
  private lateinit var toolbar: Toolbar
  /**
   * Holds the listener bound to the latest list, so the next non-empty emission can remove it
   * before adding a new one.
   */
  private lateinit var onListTouch: RecyclerView.OnItemTouchListener

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Falls back to ListMode.default when the extra is absent; the value must be a ListMode
    // constant name, because the getMode helpers call valueOf, which throws
    // IllegalArgumentException for any other string.
    mode = intent?.extras?.getString(LIST_MODE) ?: ListMode.default.toString()
    setContentView(R.layout.activity_list_items_with_image)
    toolbar = findViewById(com.dormefen.user.R.id.toolbar)
    // Must come before setUpAppBar, which writes the title through supportActionBar.
    setSupportActionBar(toolbar)
    setUpAppBar(mode)
    // Hidden mode replaces the layout's default empty-state text with its own.
    if (mode == ListMode.HIDDEN.toString()) {
      findViewById<TextView>(R.id.text_default_empty).setText(R.string.list_items_hidding_companies_empty_text)
    } else {
      getModeString(mode)
    }
    findViewById<ImageView>(R.id.icon_empty).setImageDrawable(
      getDrawable(
        getModeIcon(
          mode
        )
      )
    )
    findViewById<TextView>(R.id.text_default_message).setText(getModeCopy(mode))
    observeItemList()
    if (ListMode.BOOKMARKED.toString() == mode) {
      logEvent(AnalyticsEvent.FavouritesSeeAll)
    }
  }

  private fun setUpAppBar(mode: String) {
    toolbar.setNavigationOnClickListener {
      onBackPressedDispatcher.onBackPressed()
    }
    supportActionBar?.title = getModeString(mode)
  }

  private fun getModeString(mode: String): String {
    // The when has no else, so each ListMode constant must map to a title here; the same holds for
    // the icon and copy helpers below.
    return when (ListMode.valueOf(mode)) {
      ListMode.HIDDEN -> getString(R.string.settings_hidden_toolbar_title)
      ListMode.SUBSCRIBED -> getString(R.string.settings_subscribed_toolbar_title)
      ListMode.COMPANY -> getString(R.string.companies_label)
      ListMode.BOOKMARKED -> getString(R.string.settings_bookmarked_toolbar_title)
    }
  }

  private fun getModeIcon(mode: String): Int {
    return when (ListMode.valueOf(mode)) {
      ListMode.HIDDEN -> R.drawable.ic_unhide
      ListMode.SUBSCRIBED -> R.drawable.ic_subscribe
      // COMPANY and BOOKMARKED share the filled favourite icon.
      ListMode.COMPANY -> R.drawable.ic_favorite_filled
      ListMode.BOOKMARKED -> R.drawable.ic_favorite_filled
    }
  }

  private fun getModeCopy(mode: String): String {
    return when (ListMode.valueOf(mode)) {
      ListMode.HIDDEN -> getString(R.string.default_hidden)
      ListMode.SUBSCRIBED -> getString(R.string.default_subscribed)
      ListMode.COMPANY -> ""
      ListMode.BOOKMARKED -> getString(R.string.default_favourites)
    }
  }

  private fun observeItemList() {
    // Bound to the activity's lifecycle, so emissions arrive only while it is started.
    viewModel.itemListLive.observe(this, Observer {
      findViewById<View>(R.id.loading_progress_bar).visibility = View.GONE
      if (it.isEmpty()) {
          findViewById<ConstraintLayout>(R.id.default_content).visibility = View.VISIBLE
          findViewById<RecyclerView>(R.id.list_items_rv).visibility = View.GONE
      } else {
        // A null adapter marks the first non-empty emission, which creates the adapter from a
        // mutable copy; later emissions reuse it through updateAll.
        if (findViewById<RecyclerView>(R.id.list_items_rv).adapter != null) {
          findViewById<ConstraintLayout>(R.id.default_content).visibility = View.GONE
          findViewById<RecyclerView>(R.id.list_items_rv).visibility = View.VISIBLE
          (findViewById<RecyclerView>(R.id.list_items_rv).adapter as ListItemWithImageAdapter).updateAll(it)
          // The old listener captured the previous list; leaving it attached would fire both
          // listeners on one tap and index a stale list.
          findViewById<RecyclerView>(R.id.list_items_rv).removeOnItemTouchListener(onListTouch)
          addOnItemTouch(findViewById(R.id.list_items_rv), it)
        } else {
          findViewById<ConstraintLayout>(R.id.default_content).visibility = View.GONE
          findViewById<RecyclerView>(R.id.list_items_rv).visibility = View.VISIBLE
          findViewById<RecyclerView>(R.id.list_items_rv).adapter = ListItemWithImageAdapter(it.toMutableList())
          addOnItemTouch(findViewById(R.id.list_items_rv), it)
        }
      }
    })
  }

  private fun addOnItemTouch(rv: RecyclerView, items: List<ListItemData>) {
    // Each listener captures the list it was built with, so positions index that exact list.
    onListTouch = CardViewRecyclerViewItemTouchListener(
      rv,
      object : BaseRecyclerViewItemTouchListener.ClickListener {
        override fun onClick(view: View, position: Int) {
          if (ListMode.BOOKMARKED.toString() == mode) {
            val data = items[position]
            logEvent(
                AnalyticsEvent.Favourites,
                AnalyticsParameter.CID to data.id,
                AnalyticsParameter.CompanyName to data.name,
                AnalyticsParameter.Position to position + 1
            )
          }
          // Runs in every mode, after the bookmarked-only analytics event.
          toCompanyPage(items[position].id)
        }

        override fun onLongClick(view: View, position: Int) {
          // do nothing
        }
      }
    )
    rv.addOnItemTouchListener(onListTouch)
  }

  private fun toCompanyPage(itemId: String) {
    startActivity(Intent(this, CompanyOfferActivity::class.java).apply {
      // CompanyOfferActivity receives the item id under the "companyId" extra.
      putExtra("companyId", itemId)
    })
  }

  override fun onResume() {
    super.onResume()
    // The bar stays visible until the observer's next emission hides it; fetching on every resume
    // refreshes the list after returning from a company page.
    findViewById<View>(R.id.loading_progress_bar).visibility = View.VISIBLE
    viewModel.fetchData(mode)
  }
}
