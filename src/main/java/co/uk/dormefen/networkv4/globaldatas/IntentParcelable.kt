/*
 * Marker interface with no members, so implementing types only gain this type.
 */
package co.uk.dormefen.networkv4.globaldatas

interface IntentParcelable
