/*
 * Handles response error messages and waiting-room data; the waiting-room callback defaults to
 * doing nothing.
 */
package co.uk.dormefen.networkv4.client.factory

import co.uk.dormefen.networkv4.globaldatas.waitingroom.WaitingRoom

interface IResponseErrorHandler {
    fun responseErrorMessageHandler(errorMessage: String)
    fun responseErrorWaitingRoomHandler(data: WaitingRoom, onError:() -> Unit = {})
}
