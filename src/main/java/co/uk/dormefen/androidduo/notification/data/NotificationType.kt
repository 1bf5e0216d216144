/*
 * Notification kinds, chosen by NotificationData.getNotificationType from url and deep link.
 */
package co.uk.dormefen.androidduo.notification.data

enum class NotificationType {
    WEB, DEEPLINK, OTHER
}
