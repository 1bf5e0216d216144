package co.uk.dormefen.androidduo.utils

import android.content.Context
import com.google.firebase.FirebaseOptions

/**
 * Duo Firebase Initialization Provider
 *
 * Use this class to define means of providing multiple firebase projects which the front end will
 * be initialize and configured to receive firebase messages from.
 *
 * Used as follows:
 *
 * ```
 * [Add multiple firebase project config to build variants]
 *
 * [Add enum constant to define which project will provide push notifications to the system.]
 *
 * val duoFirebaseInitProvider = DuoFirebaseInitProvider(DuoFirebaseProject.Secondary)
 *
 * duoFirebaseInitProvider.toFirebaseOptions(context)
 * ```
 *
 * See [DuoFirebaseProject]
 *
 * @deprecated from 4.13.0. Will be removed alongside the legacy push implementation
 * @property project Firebase Project
 */
@Deprecated("Initial stage of deprecation at version 4.13.0. Once legacy push system is deprecated, the secondary firebase instance will be removed.")
internal data class DuoFirebaseInitProvider(private val project: DuoFirebaseProject) {
    /**
     * Firebase options
     *
     * Initialises the firebase options object for a chosen project.
     *
     * @param context Android context
     * @return Firebase options initialized accordingly
     */
    fun toFirebaseOptions(context: Context): FirebaseOptions {
        val firebaseOptions = FirebaseOptions.Builder()
            .setProjectId(context.getString(project.projectId))
            .setApiKey(context.getString(project.apiKey))
            .setApplicationId(context.getString(project.appId))
            .setGcmSenderId(context.getString(project.gcmSenderId))
            .build()
        return firebaseOptions
    }
}
