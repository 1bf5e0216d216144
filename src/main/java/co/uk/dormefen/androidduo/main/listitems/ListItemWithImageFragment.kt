/*
 * Shows a list of items with images and opens a company page when a card is tapped. The list mode
 * comes from the fragment arguments and goes to the view model once, in onCreate. The view model's
 * live list then drives the screen. Each emission replaces the RecyclerView adapter with one built
 * from a copy of the list, and attaches a touch listener bound to that same list, so tap positions
 * index into it. The activity-scoped navigation view model is told about this screen on each
 * resume.
 */
package co.uk.dormefen.androidduo.main.listitems

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.main.listitems.adapter.ListItemWithImageAdapter
import co.uk.dormefen.networkv4.globaldatas.listitem.ListItemData
import co.uk.dormefen.androidduo.main.listitems.model.ListMode
import co.uk.dormefen.androidduo.main.listitems.viewmodel.ListItemWithImageViewModel
import co.uk.dormefen.androidduo.main.shared.NavigationViewModel
import co.uk.dormefen.androidduo.search.services.handleNavigateToCompanyByOfferId
import co.uk.dormefen.androidduo.uiutils.BaseRecyclerViewItemTouchListener
import co.uk.dormefen.androidduo.uiutils.CardViewRecyclerViewItemTouchListener
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ListItemWithImageFragment : Fragment() {

    private val viewModel: ListItemWithImageViewModel by viewModel()
    private val navigationViewModel: NavigationViewModel by activityViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a mode argument, this falls back to ListMode.default as a string, so fetchData
        // always gets a non-null mode.
        val mode = arguments?.getString("mode") ?: ListMode.default.toString()
        viewModel.fetchData(mode)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_list_items_with_image, container, false)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so
        // requireView inside the callback finds the inflated view.
        viewModel.itemListLive.observe(viewLifecycleOwner, object : Observer<List<ListItemData>> {
            override fun onChanged(list: List<ListItemData>) {
                val rv: RecyclerView = requireView().findViewById(R.id.list_items_rv)
                rv.adapter =
                    ListItemWithImageAdapter(list.toMutableList())
                val itemsView: RecyclerView = requireView().findViewById(R.id.list_items_rv)
                itemsView.addOnItemTouch(list)
            }
        })

        return view
    }

    private fun RecyclerView.addOnItemTouch(items: List<ListItemData>) {
        this.addOnItemTouchListener(
            CardViewRecyclerViewItemTouchListener(
                this,
                object : BaseRecyclerViewItemTouchListener.ClickListener {
                    override fun onClick(view: View, position: Int) {
                        // The tapped position is used directly as an index into the captured list,
                        // and that item's id is passed on as an offer id.
                        toCompanyPage(items[position].id)
                    }

                    override fun onLongClick(view: View, position: Int) {}
                }
            )
        )
    }

    private fun toCompanyPage(itemId: String) {
        handleNavigateToCompanyByOfferId(itemId, findNavController())
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on first display.
        navigationViewModel.navigateToListOfItems("Hidden Companies")
    }
}
