package co.uk.dormefen.corecommon.utils

/**
 * A conversation that TopicService hands out and TopicEvent subscribers filter on; two topics are the same when
 * their values are.
 */
data class Topic(val value: String)
