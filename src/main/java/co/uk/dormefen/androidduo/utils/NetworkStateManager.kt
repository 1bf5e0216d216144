package co.uk.dormefen.androidduo.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.MutableLiveData

object NetworkStateManager {

    /**
     * Network connected as a LiveData which can be used with a lifecycle observer
     */
    val connected = MutableLiveData<Boolean?>()

    /**
     * Checks the ConnectivityManager for connection.
     */
    private fun checkConnection(connectivityManager: ConnectivityManager): Boolean {
        // With no active network the capabilities come back null, which counts as disconnected.
        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                ?: return false

        // VALIDATED is also required, so a network that reports internet but has not passed
        // validation counts as offline.
        return networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }

    /**
     * Attempts to get the ConnectivityManager system service and returns whether the device is
     * connected to the internet
     */
    fun isConnected(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE)
                // If the service is missing or of another type, the result is false.
                as? ConnectivityManager ?: return false

        return checkConnection(connectivityManager)
    }

    /**
     * Checks the current connection and posts the state to the [connected] live data so an
     * observer can react to a change of connection
     */
    fun checkConnection(context: Context): Boolean {
        val isConnected = isConnected(context)
        // postValue makes this safe to call off the main thread. Observers get the value later,
        // and rapid posts may collapse to the last one.
        this.connected.postValue(isConnected)
        return isConnected
    }
}
