package co.uk.dormefen.networkv4.client

import co.uk.dormefen.networkv4.globaldatas.GlobalData

/**
 * Useful when you just need valid api response and do not care about the actual data returned by it.
 */

data class EmptyResponse(
    override val value: Any? = null,
    override val message: String,
    override val success: Boolean
) : GlobalData<Any?>
