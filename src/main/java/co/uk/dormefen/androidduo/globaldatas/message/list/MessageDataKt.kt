package co.uk.dormefen.androidduo.globaldatas.message.list

import co.uk.dormefen.networkv4.globaldatas.message.list.MessageData

/**
 * Sets [read] to `true`.
 */
fun MessageData.markAsRead() {
    // Changes this object in place; no copy is returned.
    read = true
}
