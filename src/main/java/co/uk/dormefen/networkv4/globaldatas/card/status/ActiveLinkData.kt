/*
 * Models a response that carries only a success flag and a message, since its payload type
 * Nothing? can only ever hold null.
 */
package co.uk.dormefen.networkv4.globaldatas.card.status

import co.uk.dormefen.networkv4.globaldatas.GlobalData

data class ActiveLinkData(
    override val success: Boolean,
    override val message: String,
    override val value: Nothing?
) : GlobalData<Nothing?>
