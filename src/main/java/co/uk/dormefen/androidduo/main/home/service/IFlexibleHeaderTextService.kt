/*
 * Suspending contract that builds the header data for a Flexible homepage item.
 */
package co.uk.dormefen.androidduo.main.home.service

import co.uk.dormefen.androidduo.globaldatas.homepage.FlexibleHeaderData
import co.uk.dormefen.networkv4.globaldatas.homepage.Flexible

interface IFlexibleHeaderTextService {
    suspend fun getFlexibleHeaderText(flexible: Flexible): FlexibleHeaderData
}
