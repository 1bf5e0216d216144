/*
 * Holds shared app-level state and provides helpers that run code or choose values by build
 * variant or by Android SDK level. The build variant is read from the VARIANT string resource.
 */
package co.uk.dormefen.androidduo.repository

import androidx.lifecycle.MutableLiveData
import co.uk.dormefen.androidduo.uiutils.BaseActivity
import co.uk.dormefen.androidduo.utils.StringUtils
import co.uk.dormefen.networkv4.globaldatas.login.Type
import co.uk.dormefen.networkv4.globaldatas.liveChat.ChatToggleData
import android.os.Build
import org.koin.core.component.KoinComponent

const val VARIANT_BLC = "BLC"
const val VARIANT_DDS = "DDS"

class AppDataLiveRepository : KoinComponent {
    var currentActivity: BaseActivity? = null
    var serviceMessage: String? = null
    val chatToggle = MutableLiveData<ChatToggleData>()
    var lozenges: List<Type>? = null
}

fun executeIfVariant(variant: BuildVariant, block: () -> Unit) {
    // A variant string that maps to no BuildVariant makes this a no-op.
    val currentVariant = BuildVariant.from(StringUtils.getStringRes("VARIANT")) ?: return
    if (variant == currentVariant) {
        block()
    }
}

fun <T> ifElseVariant(variant: BuildVariant, ifValue: T, elseValue: T): T {
    // A variant string that maps to no BuildVariant gives elseValue.
    val currentVariant = BuildVariant.from(StringUtils.getStringRes("VARIANT")) ?: return elseValue
    return if (variant == currentVariant) ifValue else elseValue
}

fun forkVariant(blcBlock: () -> Unit, ddsBlock: () -> Unit) {
    // Neither block runs if the resource maps to no variant.
    executeIfVariant(BuildVariant.BLC, blcBlock)
    executeIfVariant(BuildVariant.DDS, ddsBlock)
}

fun <T> executeIfVersion(buildVersion: Int, yesBlock: () -> T, noBlock: () -> T): T {
    // The check is inclusive: with buildVersion 26, a device on API 26 runs yesBlock and one on
    // API 25 runs noBlock.
    return if (Build.VERSION.SDK_INT >= buildVersion) yesBlock() else noBlock()
}
