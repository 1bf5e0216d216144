/*
 * Lets a list of OpenStreet result items be used as one named type.
 */
package co.uk.dormefen.androidduo.globaldatas.openstreet

class OpenStreetResponse : ArrayList<OpenStreetResponseItem>()
