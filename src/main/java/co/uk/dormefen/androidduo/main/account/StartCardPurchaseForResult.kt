/*
 * Launches the card purchase activity through activityResultLauncher, so its result comes back to
 * the fragment.
 */
package co.uk.dormefen.androidduo.main.account

import co.uk.dormefen.androidduo.extensions.startActivityForResult

/**
 * Starts new Card Purchase flow.
 */
internal suspend fun AbstractAccountSettingsFragment.startCardPurchaseForResult() {
    startActivityForResult(
        getCardPurchaseActivityClass(),
        activityResultLauncher
    )
}
