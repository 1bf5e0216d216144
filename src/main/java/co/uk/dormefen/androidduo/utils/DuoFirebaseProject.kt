package co.uk.dormefen.androidduo.utils

import co.uk.dormefen.androidduo.R

/**
 * Firebase project configurations, given as string resource ids.
 */
internal enum class DuoFirebaseProject(
    val projectId: Int,
    val apiKey: Int,
    val appId: Int,
    val gcmSenderId: Int,
) {

    // Add secondary firebase project config
    Secondary(
        R.string.firebase_secondary_project_id,
        R.string.firebase_secondary_api_key,
        R.string.firebase_secondary_app_id,
        R.string.firebase_secondary_gcm_sender,
    ),
}
