/*
 * Declares two Retrofit GETs that add or remove this device's push registration; both return
 * EmptyResponse.
 */
package co.uk.dormefen.androidduo.client

import co.uk.dormefen.androidduo.client.factory.ResponseHandlingAdapter
import co.uk.dormefen.androidduo.services.getUserId
import co.uk.dormefen.androidduo.utils.getIntVersionForApi

import retrofit2.http.GET
import retrofit2.http.Query

interface PushNotificationClient {
    /**
     * Sends the add and remove values in one request; appversion is the text of
     * getIntVersionForApi() and ostype is OS_TYPE_ANDROID, and both are filled in on each call.
     */
    @GET(REGISTER_NOTIFICATION_URI)
    fun register(
        @Query("add") add: String,
        @Query(REMOVE) remove: String,
        @Query("appversion") position: String = getIntVersionForApi().toString(),
        @Query("ostype") osType: String = OS_TYPE_ANDROID
    ): ResponseHandlingAdapter.MyCall<EmptyResponse>

    /**
     * Only this call sends uid, which comes from getUserId() unless the caller passes one.
     */
    @GET(DISABLE_NOTIFICATIONS_URI)
    fun remove(
        @Query("uid") uid: String = getUserId(),
        @Query(REMOVE) remove: String
    ): ResponseHandlingAdapter.MyCall<EmptyResponse>

    companion object {
        private const val REGISTER_NOTIFICATION_URI = "push/device/update.php"
        private const val DISABLE_NOTIFICATIONS_URI = "push/device/remove.php"
        private const val REMOVE = "remove"
        private const val OS_TYPE_ANDROID = "a"
    }
}
