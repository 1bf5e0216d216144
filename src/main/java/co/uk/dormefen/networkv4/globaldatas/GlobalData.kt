/*
 * Read-only contract for a result: payload, message and success flag, with T covariant.
 */
package co.uk.dormefen.networkv4.globaldatas

interface GlobalData<out T> {
	val value: T
	val message: String
	val success: Boolean
}
