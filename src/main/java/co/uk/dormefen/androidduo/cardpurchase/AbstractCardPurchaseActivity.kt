package co.uk.dormefen.androidduo.cardpurchase

import android.app.Activity
import android.content.Intent
import co.uk.dormefen.androidduo.R

const val IS_REGISTRATION_INTENT_PARAM = "isRegistration"
const val RENEWAL_INTENT_PARAM = "isRenewal"

/**
 * Both extras are always written, defaulting to false, and every given flag is added to the
 * intent.
 */
fun getCardPurchaseActivityIntent(
    act: Activity,
    isRegistration: Boolean = false,
    isRenewal: Boolean = false,
    flags: Array<Int> = emptyArray()
): Intent {
    val intent = Intent(act, CardPurchaseActivity::class.java)
    intent.putExtra(IS_REGISTRATION_INTENT_PARAM, isRegistration)
    intent.putExtra(RENEWAL_INTENT_PARAM, isRenewal)
    flags.map { intent.addFlags(it) }
    act.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
    return intent
}
