/*
 * Passes build data, a base URL and a connectivity check straight to the network library's
 * initNetwork, so callers set up networking through one call.
 */
package co.uk.dormefen.androidduo

import co.uk.dormefen.networkv4.globaldatas.BuildDataNetwork
import co.uk.dormefen.networkv4.utils.initNetwork

object NetworkV4 {
    fun initialise(
        buildData : BuildDataNetwork,
        baseURL : String,
        networkConnectionChecker:  () -> Boolean
    ){
        initNetwork(
            buildData = buildData,
            baseURL = baseURL,
            connectionChecker = networkConnectionChecker
        )
    }
}
