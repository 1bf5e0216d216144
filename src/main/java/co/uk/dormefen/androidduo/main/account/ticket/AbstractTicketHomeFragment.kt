package co.uk.dormefen.androidduo.main.account.ticket

/**
 * Upper length limits for a ticket's title and message.
 */
const val MAXIMUM_TITLE_LENGTH = 50
const val MAXIMUM_MESSAGE_LENGTH = 500
