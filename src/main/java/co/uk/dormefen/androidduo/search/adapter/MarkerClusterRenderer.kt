/*
 * Draws offer search results on a Google Map through the map utils clustering library, turning
 * single offers into default pins and groups into numbered badge icons. The constructor wires the
 * map's info window, info window click, camera idle and marker click callbacks, mostly through the
 * cluster manager. Each rendered item marker stores its offer in the marker tag. The info window
 * adapter and the info window click handler both read that tag back, and a click hands the
 * converted offer to onMarkerClick.
 */
package co.uk.dormefen.androidduo.search.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.globaldatas.offermapsearch.OfferMapSearchDataRetrieve
import co.uk.dormefen.networkv4.globaldatas.offermapsearch.OfferMapSearchData

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer

internal class MarkerClusterRenderer(
    context: Context,
    private val googleMap: GoogleMap,
    clusterManager: ClusterManager<OfferMapSearchDataRetrieve>,
    private val onMarkerClick: (data: OfferMapSearchData) -> Unit
) : DefaultClusterRenderer<OfferMapSearchDataRetrieve>(context, googleMap, clusterManager),
    ClusterManager.OnClusterClickListener<OfferMapSearchDataRetrieve>, GoogleMap.OnInfoWindowClickListener {

    private val layoutInflater = LayoutInflater.from(context)
    /**
     * Hook the caller can replace; it runs on every camera idle, just before the cluster manager
     * re-clusters for the new view.
     */
    var onCameraAnimationFinishAction: () -> Unit = {}
    /**
     * The order matters: onBeforeClusterRendered picks an entry by the cluster size divided by
     * five, so entries run from the smallest badge to the largest.
     */
    private val clusterIconGenerators = listOf(
        setUpClusterIcon(R.layout.cluster_small_marker_view),
        setUpClusterIcon(R.layout.cluster_small_plus_marker_view),
        setUpClusterIcon(R.layout.cluster_medium_marker_view),
        setUpClusterIcon(R.layout.cluster_medium_plus_marker_view),
        setUpClusterIcon(R.layout.cluster_large_marker_view),
        setUpClusterIcon(R.layout.cluster_large_plus_marker_view)
    )

    init {
        clusterManager.setOnClusterClickListener(this)
        // The marker manager passes each info window request to the adapter of the collection that
        // owns the marker, which for item markers is MyCustomClusterItemInfoView.
        googleMap.setInfoWindowAdapter(clusterManager.markerManager)
        googleMap.setOnInfoWindowClickListener(this)
        clusterManager.markerCollection.setInfoWindowAdapter(MyCustomClusterItemInfoView())
        googleMap.setOnCameraIdleListener {
            onCameraAnimationFinishAction()
            clusterManager.onCameraIdle()
        }
        // Marker taps go to the cluster manager, which calls onClusterClick for cluster markers.
        googleMap.setOnMarkerClickListener(clusterManager)
    }

    /**
     * Builds an icon generator with a transparent background around the given cluster layout.
     */
    private fun setUpClusterIcon(layout: Int): IconGeneratorExtension {
        val view = layoutInflater.inflate(layout, null)
        val iconGeneratorOffer = IconGeneratorExtension(layoutInflater.context)
        iconGeneratorOffer.setBackground(
            ContextCompat.getDrawable(layoutInflater.context, android.R.color.transparent)
        )
        iconGeneratorOffer.setContentView(view)
        return iconGeneratorOffer
    }

    /**
     * One view is inflated once and refilled for each marker, so only the last filled text is
     * shown.
     */
    private inner class MyCustomClusterItemInfoView : GoogleMap.InfoWindowAdapter {
        private val clusterItemView: View =
            layoutInflater.inflate(R.layout.included_map_marker_item_with_image, null)

        override fun getInfoWindow(marker: Marker): View? {
            // Markers with no offer tag get the view unchanged, still showing whatever was last
            // filled into it.
            val data = marker.tag as OfferMapSearchDataRetrieve? ?: return clusterItemView

            clusterItemView.findViewById<TextView>(R.id.item_title).text = data.name
            clusterItemView.findViewById<TextView>(R.id.item_distance).text =
                data.getDistanceText(clusterItemView.context)

            return clusterItemView
        }

        /**
         * Never reached for offer markers, because getInfoWindow returns a whole window for them.
         */
        override fun getInfoContents(marker: Marker): View? = null
    }

    override fun onBeforeClusterItemRendered(
        item: OfferMapSearchDataRetrieve, markerOptions: MarkerOptions
    ) {
        markerOptions.icon(BitmapDescriptorFactory.defaultMarker())
        markerOptions.title(item.title)
    }

    override fun onBeforeClusterRendered(
        cluster: Cluster<OfferMapSearchDataRetrieve>, markerOptions: MarkerOptions
    ) {
        // Integer division buckets the count. For example 7 gives 1, 12 gives 2 and so the second
        // badge, 27 gives 5 and so the fifth, and 30 or more falls to the else branch and the
        // largest badge.
        val layoutIndexCases = cluster.size / 5

        val iconGeneratorOffer = when (layoutIndexCases) {
            0 -> clusterIconGenerators[0]
            1 -> clusterIconGenerators[0]
            2 -> clusterIconGenerators[1]
            3 -> clusterIconGenerators[2]
            4 -> clusterIconGenerators[3]
            5 -> clusterIconGenerators[4]
            else -> clusterIconGenerators[5]
        }

        (iconGeneratorOffer.getView().findViewById(R.id.singleClusterMarkerSizeTextView) as TextView).text =
            cluster.size.toString()

        val icon = BitmapDescriptorFactory.fromBitmap(iconGeneratorOffer.makeIcon())

        markerOptions.icon(icon)
    }

    override fun onClusterItemRendered(clusterItem: OfferMapSearchDataRetrieve, marker: Marker) {
        // Saves the offer on the marker so that getInfoWindow and onInfoWindowClick can read it
        // back.
        marker.tag = clusterItem
    }

    override fun onClusterClick(cluster: Cluster<OfferMapSearchDataRetrieve>?): Boolean {
        if (cluster == null) return false
        // The bounds grow to hold every item position, and the camera then fits them with 100
        // pixels of padding.
        val builder = LatLngBounds.Builder()
        for (item in cluster.items) {
            // Extend the bounds of the request for every marker
            builder.include(item.position)
        }
        val bounds = builder.build()
        try {
            googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    override fun onInfoWindowClick(marker: Marker) {
        val context = layoutInflater.context
        val data = marker.tag as OfferMapSearchDataRetrieve?
        if (context == null || data == null) {
            return
        }

        onMarkerClick(data.toOfferMapSearchData())
    }
}
