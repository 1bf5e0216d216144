/*
 * Opens the card purchase activity in renewal mode through the result launcher. requireActivity
 * throws if the fragment is not attached.
 */
package co.uk.dormefen.androidduo.main.account

import android.content.Intent

/**
 * Start Card Renewal flow.
 */
internal suspend fun AbstractAccountSettingsFragment.startCardRenewal() {
    val intent = Intent(requireActivity(), getCardPurchaseActivityClass())
    intent.putExtra("isRenewal", true)
    this@startCardRenewal.activityResultLauncher.launch(intent)
}
