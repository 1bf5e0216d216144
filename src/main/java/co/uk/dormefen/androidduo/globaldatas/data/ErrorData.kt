/*
 * Holds a status code and message; an explicit null skips the default.
 */
package co.uk.dormefen.androidduo.globaldatas.data

class ErrorData(val status: Int, val message: String? = "An error has occurred and the request has not gone through.")
