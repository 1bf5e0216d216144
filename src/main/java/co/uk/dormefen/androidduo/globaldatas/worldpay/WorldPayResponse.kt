/*
 * Marker interface for responses that expose links; it adds no members.
 */
package co.uk.dormefen.androidduo.globaldatas.worldpay

interface WorldPayResponse : WorldPayLinksAware
