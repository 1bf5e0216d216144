/*
 * Does the same renewal launch as startCardRenewal, but returns quietly instead of throwing when
 * the fragment has no activity.
 */
package co.uk.dormefen.androidduo.main.account

import android.content.Intent

/**
 * Start Card Renewal flow.
 */
internal suspend fun AbstractAccountSettingsFragment.startCardStatusRenewal() {
    val activity = this.activity ?: return
    val intent = Intent(activity, getCardPurchaseActivityClass()).apply {
        putExtra("isRenewal", true)
    }
    activityResultLauncher.launch(intent)
}
