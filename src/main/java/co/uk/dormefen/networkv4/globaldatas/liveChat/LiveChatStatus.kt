/*
 * A concrete list type of LiveChatStatusItem entries for a JSON array response.
 */
package co.uk.dormefen.networkv4.globaldatas.liveChat

import java.util.ArrayList

class LiveChatStatus : ArrayList<LiveChatStatusItem>()
