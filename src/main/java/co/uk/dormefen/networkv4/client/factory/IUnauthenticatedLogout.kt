/*
 * Exposes a single logout action for implementers to supply.
 */
package co.uk.dormefen.networkv4.client.factory

interface IUnauthenticatedLogout {
    fun logout()
}
