/*
 * Pairs an event with its push time in milliseconds.
 */
package co.uk.dormefen.androidduo.trackstack

data class TrackingRecord(
    val event: TrackingEvent,
    val timestamp: Long
) {
    /**
     * Equal when the identifier and timestamp match, other event fields ignored; prune's
     * Stack.remove deletes the first equal record.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is TrackingRecord) {
            other.event.uniqueIdentifier == this.event.uniqueIdentifier &&
                    other.timestamp == this.timestamp
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return 31 * event.hashCode() + timestamp.hashCode()
    }
}
