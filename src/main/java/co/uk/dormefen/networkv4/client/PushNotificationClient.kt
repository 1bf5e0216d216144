/*
 * Declares the endpoints that register a device for push notifications and remove it.
 */
package co.uk.dormefen.networkv4.client

import co.uk.dormefen.networkv4.client.factory.MyCall
import retrofit2.http.GET
import retrofit2.http.Query

interface PushNotificationClient {

    companion object {
        private const val REGISTER_NOTIFICATION_URI = "push/device/update.php"
        private const val DISABLE_NOTIFICATIONS_URI = "push/device/remove.php"
        /**
         * Sent as ostype on register unless the caller passes another value.
         */
        private const val OS_TYPE_ANDROID = "a"
        private const val REMOVE = "remove"
    }

    /**
     * A null remove value is left out of the query. The position argument is sent as appversion.
     */
    @GET(REGISTER_NOTIFICATION_URI)
    fun register(
            @Query("add") add: String, @Query(REMOVE) remove: String?, @Query("appversion") position: String,
            @Query("ostype") osType: String = OS_TYPE_ANDROID
    ): MyCall<EmptyResponse>

    @GET(DISABLE_NOTIFICATIONS_URI)
    fun remove(@Query("uid") uid: String, @Query(REMOVE) remove: String): MyCall<EmptyResponse>
}
