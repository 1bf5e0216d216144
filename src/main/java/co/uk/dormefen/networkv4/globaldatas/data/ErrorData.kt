package co.uk.dormefen.networkv4.globaldatas.data

/**
 * When only a status is given, the message defaults to the generic text; a null message stays null.
 */
class ErrorData(val status: Int,
                val message: String? = "An error has occurred and the request has not gone through.")
