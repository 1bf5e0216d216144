/*
 * Declares a file-private relative path for the renewal interaction logging endpoint.
 */
package co.uk.dormefen.networkv4.client

private const val RENEWAL_INTERACTION_URI_POST = "logging/renewal_interaction.php"
