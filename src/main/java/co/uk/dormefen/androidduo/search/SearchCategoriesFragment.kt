/*
 * Shows two grids of search shortcuts: categories taken from a shared observable value, and
 * offer-type lozenges read from a repository off the main thread. Each grid fades in once its data
 * arrives. A tap on either grid logs analytics, shows the progress overlay and opens search
 * results with the tapped id, except that local-service types open a separate activity. The map
 * and all-companies buttons also show the overlay before leaving, and onResume hides it again.
 * Scrolling is logged as a percentage depth in 25% steps.
 */
package co.uk.dormefen.androidduo.search

import android.os.Bundle
import android.content.Intent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.AnalyticsParameter
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.databinding.FragmentSearchCategoriesBinding
import co.uk.dormefen.androidduo.globaldatas.login.ResTypes
import co.uk.dormefen.androidduo.main.listitems.ListItemsActivity
import co.uk.dormefen.androidduo.repository.ITypeReadAllRepo
import co.uk.dormefen.androidduo.search.adapter.SearchCategoriesAdapter
import co.uk.dormefen.androidduo.search.adapter.SearchHomeTypesAdapter
import co.uk.dormefen.androidduo.services.SharedDataService
import co.uk.dormefen.androidduo.services.screenHeight
import co.uk.dormefen.androidduo.services.screenWidth
import co.uk.dormefen.androidduo.uiutils.BaseRecyclerViewItemTouchListener
import co.uk.dormefen.androidduo.uiutils.CardViewRecyclerViewItemTouchListener
import co.uk.dormefen.androidduo.uiutils.GridLayoutSpacingDecorationRV
import co.uk.dormefen.corecommon.utils.GlobalEvent
import co.uk.dormefen.corecommon.utils.GlobalEventBus
import co.uk.dormefen.corecommon.utils.PerishableSubscriber
import co.uk.dormefen.corecommon.utils.Subscriber
import co.uk.dormefen.networkv4.globaldatas.login.Type
import co.uk.dormefen.networkv4.globaldatas.login.isLocalServiceType
import com.dormefen.kmmlumberjack.IAnalyticsLogger
import com.dormefen.kmmlumberjack.LumberjackEvents
import dev.androidbroadcast.vbpd.viewBinding
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject

class SearchCategoriesFragment : Fragment(R.layout.fragment_search_categories) {

	private val viewBinding by viewBinding(FragmentSearchCategoriesBinding::bind)

	private val sharedDataService: SharedDataService by inject()
	private val eventBus: GlobalEventBus by inject()
	private val typeReadAllRepo: ITypeReadAllRepo by inject()
	private val analyticsLogger: IAnalyticsLogger by inject()

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		resolveCategories()
		resolveLozenges()
		viewBinding.actionMapSearch.setOnClickListener {
			analyticsLogger.logEvent(LumberjackEvents.searchOffersNearMe(true))
			showProgress()
			// deliver the event to its subscribers, dropping the one-shot ones
			val event: GlobalEvent = SearchActivity.Events.MapSearch
			val eventName = event.javaClass.simpleName
			// Subscribers are looked up by the event's simple class name. filterIsInstance builds
			// a new list, so removing a perishable subscriber from the bus's collection does not
			// disturb this loop.
			eventBus.subscribers[eventName]?.filterIsInstance<Subscriber<GlobalEvent>>()?.forEach { subscriber ->
				subscriber.receive(event)
				if (subscriber is PerishableSubscriber<*>) {
					eventBus.subscribers[eventName]?.remove(subscriber)
				}
			}
		}
		viewBinding.allCompaniesButton.setOnClickListener {
			analyticsLogger.logEvent(LumberjackEvents.searchByCompanyStarted())
			showProgress()
			startActivity(Intent(requireActivity(), ListItemsActivity::class.java))
		}

		// The lambda below captures this value. It starts at 0, so the top of the page is never
		// logged as a step until the user has scrolled away and come back.
		var lastScrollStep = 0

		// Depth is scrollY over the scrollable range (content bottom minus visible height), turned
		// into a percentage and rounded to the nearest 25. For example, scrollY 300 with bottom
		// 1500 and height 900 gives 300/600 = 0.5, then 50, then 2 steps, then 50.
		viewBinding.scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
			val currentScrollStep = ((scrollY.toFloat() / (viewBinding.scrollView.getChildAt(0).bottom - viewBinding.scrollView.height) * 100 / 25).roundToInt()) * 25

			// Many scroll callbacks fall in the same band, so an event is sent only when the band
			// changes.
			if (currentScrollStep != lastScrollStep) {
				analyticsLogger.logEvent(LumberjackEvents.searchViewed(currentScrollStep.toString()))
				lastScrollStep = currentScrollStep
			}
		}
	}

	private fun showProgress() {
		viewBinding.loadingProgressBar.root.visibility = View.VISIBLE
	}

	private fun resolveCategories() {
		// The observer is bound to the view lifecycle. Each emission builds a new adapter and a
		// new three-column grid.
		sharedDataService.categories.observe(viewLifecycleOwner) {
			viewBinding.searchCategoriesRv.adapter = SearchCategoriesAdapter(it, size)
			viewBinding.searchCategoriesRv.layoutManager =
				GridLayoutManager(
					requireContext(), 3
				)
			addOnCategoriesTouch(viewBinding.searchCategoriesRv)
			showCategories()
		}
	}

	/**
	 * One third of the screen width minus the base margin. For example, 1080 and 16 give 344. This
	 * is passed to the categories adapter as the cell size.
	 */
	private val size: Int
		get() {
			val margin = resources.getDimension(R.dimen.base_margin)
			return (screenWidth() / 3 - margin).toInt()
		}

	/**
	 * Lozenge height is a fifteenth of the screen height. For example, 1920 gives 128.
	 */
	private fun getTypesHeightSize(): Int {
		return screenHeight() / 15
	}

	/**
	 * Lozenge width is half the screen minus the larger margin. For example, 1080 and 24 give 516.
	 */
	private fun getTypesWidthSize(): Int {
		val margin = resources.getDimension(R.dimen.base_plus_margin)
		return (screenWidth() / 2 - margin).toInt()
	}

	private fun addOnCategoriesTouch(viewsRV: RecyclerView) {
		//send a search with the id of the tapped category
		viewsRV.addOnItemTouchListener(
			CardViewRecyclerViewItemTouchListener(
				viewsRV,
				object : BaseRecyclerViewItemTouchListener.ClickListener {
					override fun onClick(view: View, position: Int) {
						// The list is read again at tap time, and position indexes into it. If the
						// value is null, the tap does nothing. The result screen gets the id under
						// "cat" as a one-element int array.
						sharedDataService.categories.value?.let {
							logAmpSearchCategoryEvent(it[position].id.asInt, it[position].name.asString)
							showProgress()
							val bundle = bundleOf("cat" to intArrayOf(it[position].id.asInt))
							findNavController().navigate(R.id.action_global_search_result_list, bundle)
						}
					}

					override fun onLongClick(view: View, position: Int) {
					}
				}
			)
		)
	}

	private fun logAmpSearchCategoryEvent(
		categoryId: Int,
		categoryName: String,
	) {
		analyticsLogger.logEvent(LumberjackEvents.searchByCategory(categoryId.toString(), categoryName))
	}

	/**
	 * Each ResTypes is converted one to one, so the order and the count are kept.
	 */
	private fun convertToType(data: List<ResTypes>): List<Type> =
		data.map { it.toType() }

	private fun resolveLozenges() {
		// load the offer types and show them as lozenges when there are any
		viewLifecycleOwner.lifecycleScope.launch {
			// The repository read and the conversion run on the IO dispatcher. The code after this
			// resumes on lifecycleScope's main dispatcher, and the coroutine stops when the view
			// is destroyed.
			val types = withContext(Dispatchers.IO) { convertToType(typeReadAllRepo.getAll()) }
			// With no types, the lozenges grid and its label are left as they are and get no touch
			// listener.
			if (types.isEmpty()) return@launch
			viewBinding.lozengesRv.visibility = View.VISIBLE
			viewBinding.lozengesRv.adapter = SearchHomeTypesAdapter(types, getTypesWidthSize(), getTypesHeightSize())
			// The spacing decoration uses 2 columns, the same span count as the grid manager
			// below.
			viewBinding.lozengesRv.addItemDecoration(
				GridLayoutSpacingDecorationRV(
					requireContext(),
					R.dimen.small_base_margin,
					2
				)
			)
			viewBinding.lozengesRv.layoutManager =
				GridLayoutManager(
					requireContext(),
					2
				)
			// The same list given to the adapter is captured, so tap positions match the displayed
			// items.
			addOnTypesTouch(viewBinding.lozengesRv, types)
			showTypes()
		}
	}

	private fun showView(
		view: View,
		top: Boolean,
		onEnd: () -> Unit = {}
	) {
		// The view becomes visible before the animation starts, so the fade-in is what the user
		// sees.
		view.visibility = View.VISIBLE
		val animation = AnimationUtils.loadAnimation(
			requireContext(),
			R.anim.recyclerview_fadein_animation
		)
		AnimationUtils.loadAnimation(
			requireContext(),
			R.anim.top_down
		)
		AnimationUtils.loadAnimation(
			requireContext(),
			R.anim.top_down
		)
		// An AnimationSet built with true shares its interpolator with its children. The
		// accelerate curve therefore drives the loaded fade-in.
		val animationSet = AnimationSet(true)
		(animationSet).interpolator = AccelerateInterpolator()
		(animationSet).addAnimation(animation)
		animationSet.setAnimationListener(object : Animation.AnimationListener {
				override fun onAnimationStart(animation: Animation) {}
				override fun onAnimationRepeat(animation: Animation) {}
				// onEnd defaults to a no-op, and neither caller in this class passes one.
				override fun onAnimationEnd(animation: Animation) {
					onEnd()
				}
			})

		(view).startAnimation(animationSet)
	}

	/**
	 * The label and its grid animate together so the heading appears with its content.
	 */
	private fun showCategories() {
		showView(viewBinding.categoriesLabel, false)
		showView(viewBinding.searchCategoriesRv, false)
	}

	private fun showTypes() {
		showView(viewBinding.lozengersLabel, true)
		showView(viewBinding.lozengesRv, true)
	}

	private fun addOnTypesTouch(
		viewsRV: RecyclerView,
		types: List<Type>
	) {
		viewsRV.addOnItemTouchListener(
			CardViewRecyclerViewItemTouchListener(
				viewsRV,
				object : BaseRecyclerViewItemTouchListener.ClickListener {
					override fun onClick(view: View, position: Int) {
						// The overlay is shown first so it covers the screen while the events are
						// logged and the next screen opens.
						showProgress()
						types[position].let { type ->
							logAmpSearchTypeEvent(type.id.asInt, type.name.asString)
							// The tap is also recorded through the separate analytics helper, with
							// the same id and name as the logger event.
							logEvent(
								AnalyticsEvent.TypeList,
								AnalyticsParameter.TypeID to type.id.asInt,
								AnalyticsParameter.TypeName to type.name.asString,
							)
						}
						// Local-service types leave this navigation graph for their own activity.
						// All other types navigate with the id under "type".
						if (isLocalServiceType(types[position])) {
							val resultsIntent = Intent(requireContext(), LocalServicesSearchActivity::class.java)
							startActivity(resultsIntent)
						} else {
							val bundle = bundleOf("type" to intArrayOf(types[position].id.asInt))
							findNavController().navigate(R.id.action_global_search_result_list, bundle)
						}
					}

					override fun onLongClick(view: View, position: Int) {
					}
				}
			)
		)
	}

	private fun logAmpSearchTypeEvent(
		typeId: Int,
		typeName: String,
	) {
		analyticsLogger.logEvent(LumberjackEvents.searchByType(typeId.toString(), typeName))
	}

	/**
	 * This clears the overlay raised by any tap or button once the user comes back to this screen.
	 * It also hides it when the screen is first shown.
	 */
	override fun onResume() {
		super.onResume()
		viewBinding.loadingProgressBar.root.visibility = View.GONE
	}
}
