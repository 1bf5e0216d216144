/*
 * Result wrapper whose value is typed Nothing?, so it can only be null.
 */
package co.uk.dormefen.androidduo.globaldatas.card.status

import co.uk.dormefen.androidduo.globaldatas.GlobalData

data class ActiveLinkData(
    override val success: Boolean,
    override val message: String,
    override val value: Nothing?
) : GlobalData<Nothing?>
