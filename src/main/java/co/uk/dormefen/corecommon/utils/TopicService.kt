package co.uk.dormefen.corecommon.utils

import java.util.Date

/**
 * Topic Service provides a service for requesting new topics to register some conversation on
 * and receive corresponding events.
 *
 * New topics are named after their creation time in milliseconds.
 */
class TopicService(
    private val topics: MutableList<Topic> = mutableListOf(),
) {
    /**
     * The topic value is the date's epoch milliseconds, so Date(1000) gives "1000". The new topic
     * is not registered until addTopic is called.
     */
    fun createTopic(date: Date = Date()): Topic {
        return Topic(date.time.toString())
    }

    fun addTopic(topic: Topic) = topics.add(topic)

    /**
     * Returns null when no registered topic has this value.
     */
    fun valueOf(value: String) = topics.firstOrNull { value == it.value }

    fun removeTopic(topic: Topic) {
        topics.remove(topic)
    }
}
