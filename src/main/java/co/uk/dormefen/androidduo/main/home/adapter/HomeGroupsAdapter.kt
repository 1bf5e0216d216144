/*
 * Builds the home page as a list of titled rows, one per Group. Each row holds its own horizontal
 * RecyclerView of the group's items, shown through GroupItemAdapter. The see-all link passes the
 * whole Group to toSeeAllGroupItems. A tap on an inner card is logged to analytics, then passed to
 * toCompanyDetailsClick as a slider item together with the group title.
 */
package co.uk.dormefen.androidduo.main.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.AnalyticsParameter
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.globaldatas.homepage.toSliderItem
import co.uk.dormefen.androidduo.main.home.data.ISliderItem
import co.uk.dormefen.androidduo.uiutils.BaseRecyclerViewItemTouchListener
import co.uk.dormefen.androidduo.uiutils.CardViewRecyclerViewItemTouchListener
import co.uk.dormefen.androidduo.uiutils.CenterLayoutManager
import co.uk.dormefen.networkv4.globaldatas.homepage.Group

class HomeGroupsAdapter(
    private val context: Context,
    private val groups: List<Group>,
    private val toCompanyDetailsClick: (ISliderItem, String) -> Unit,
    private val toSeeAllGroupItems: (Group) -> Unit,
) : RecyclerView.Adapter<HomeGroupsAdapter.GroupViewHolder>() {

    /**
     * Row views are inflated with this inflater, which is built from the constructor context, not
     * the parent's.
     */
    private val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    class GroupViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
        val rv: RecyclerView = view.findViewById(R.id.rv)
        val seeAllLink : View = view.findViewById(R.id.see_all_link)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        val view = inflater.inflate(R.layout.included_titled_recyclerview, parent, false)
        return GroupViewHolder(view)
    }

    override fun getItemCount(): Int {
        return groups.size
    }

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        holder.title.text = groups[position].title.asString
        holder.rv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false)
        // Each inner card is 70% of the screen width.
        holder.rv.adapter = GroupItemAdapter(groups[position].items, 0.7f)
        holder.rv.layoutManager = CenterLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        holder.seeAllLink.visibility = View.VISIBLE
        holder.seeAllLink.setOnClickListener {
            toSeeAllGroupItems(groups[position])
        }

        addOnTouch(holder.rv, position)
        //for rv center snapping
        val snapHelper = LinearSnapHelper()
        // attachToRecyclerView throws if the list already has a different fling listener. A
        // recycled row that already snaps therefore keeps its earlier helper, and the new one is
        // dropped.
        if (holder.rv.onFlingListener == null) snapHelper.attachToRecyclerView(holder.rv)
    }

    private fun addOnTouch(rv: RecyclerView, index: Int) {
        (rv.getTag(R.id.rv) as? RecyclerView.OnItemTouchListener)?.let { rv.removeOnItemTouchListener(it) }
        val listener =
            CardViewRecyclerViewItemTouchListener(
                rv,
                object : BaseRecyclerViewItemTouchListener.ClickListener {
                    override fun onClick(view: View, position: Int) {
                            // index is the row captured at bind time, and position is the tapped
                            // card within that row. Both are logged 1-based, so the third card of
                            // the first row logs Position 3, Row 1.
                            val group = groups[index]
                            logEvent(
                                AnalyticsEvent.Group,
                                AnalyticsParameter.GroupName to group.title.asString,
                                AnalyticsParameter.Position to (position + 1),
                                AnalyticsParameter.Row to (index + 1)
                            )
                            toCompanyDetailsClick.invoke(toSliderItem(group.items[position]), group.title.asString)
                    }

                    override fun onLongClick(view: View, position: Int) { }
                }
            )
        // The listener is stored under R.id.rv so the next bind of this holder can find and remove
        // it.
        rv.setTag(R.id.rv, listener)
        rv.addOnItemTouchListener(listener)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
