/*
 * Typed list, so Gson can parse a top-level JSON array of status items.
 */
package co.uk.dormefen.androidduo.globaldatas.liveChat

class LiveChatStatus : ArrayList<LiveChatStatusItem>()
