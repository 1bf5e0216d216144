/*
 * Publishes the app's launcher dynamic shortcuts and reports which shortcut opened the app. Each
 * emission of the observed company-data list calls resolveShortcuts, which clears every dynamic
 * shortcut and then rebuilds a favourites shortcut and, for an active card, a virtual-card
 * shortcut. Both shortcuts are built and added on IO coroutines, so they appear after
 * resolveShortcuts has returned. Each shortcut intent opens LoginActivity or LegacyLoginActivity,
 * depending on a flag, and carries its type in an extra. processShortcut reads that extra from the
 * launch extras into shortcutTypeLiveData, and resetShortcutType sets it back to "none".
 */
package co.uk.dormefen.androidduo.services

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.login.LegacyLoginActivity
import co.uk.dormefen.androidduo.login.LoginActivity
import co.uk.dormefen.androidduo.main.account.service.IFetchMyAccountFlagService
import co.uk.dormefen.androidduo.repository.AppDataLiveRepository
import co.uk.dormefen.androidduo.repository.CardRepository
import co.uk.dormefen.kmmflagkit.IFlagProvider
import co.uk.dormefen.kmmflagkit.asBool
import co.uk.dormefen.networkv4.globaldatas.card.status.CardStatusValue
import co.uk.dormefen.networkv4.globaldatas.company.companyoffer.CompanyData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * These values are both the shortcut ids and the values posted to shortcutTypeLiveData, so
 * observers compare against the same constants.
 */
const val VIRTUAL_CARD_SHORTCUT = "virtualCard"
const val DEFAULT_SHORTCUT_TYPE = "none"
const val FAVOURITE_SHORTCUT = "favourite"
/**
 * Extra key written into every shortcut intent and read back by processShortcut.
 */
private const val SHORTCUT_TYPE = "shortcut_type"

/**
 * ShortcutManager and ShortcutInfo exist only from API 25, so callers must check the SDK level
 * before creating this class.
 */
@RequiresApi(Build.VERSION_CODES.N_MR1)
class ShortcutManagerService(private val context: Context) : KoinComponent, Observer<List<CompanyData>> {

    private val cardRepository: CardRepository by inject()
    private val myAccountFlag: IFetchMyAccountFlagService by inject()
    /**
     * Holds the type of the shortcut that launched the app, or "none" after a reset; postValue
     * allows updates from any thread.
     */
    val shortcutTypeLiveData = MutableLiveData<String>()
    val appDataLiveRepository: AppDataLiveRepository by inject()
    private val flagProvider: IFlagProvider by inject()

    /**
     * The list contents are ignored; any change simply triggers a full rebuild.
     */
    override fun onChanged(t: List<CompanyData>) {
        resolveShortcuts()
    }

    fun resolveShortcuts() {
        val sm = context.getSystemService(ShortcutManager::class.java)
        // The removal runs synchronously on the caller's thread, while the additions below run
        // later on IO coroutines, so no stale shortcut survives a rebuild.
        sm.removeAllDynamicShortcuts()
        resolveFavouritesShortcuts(sm)
        resolveVirtualCardShortcut(sm)
    }

    private fun resolveFavouritesShortcuts(sm: ShortcutManager) {
        CoroutineScope(Dispatchers.IO).launch {
            // No favourites shortcut while the My Account feature flag is on
            if(myAccountFlag.fetchMyAccountFeatureFlag()) {return@launch}
            // A missing flag, or one that is not a boolean, counts as false and selects
            // LegacyLoginActivity.
            val cognitoUiEnabled = flagProvider.provideFlag("enableCognitoUI_Android")?.asBool() ?: false
            val clazz = if (cognitoUiEnabled) LoginActivity::class.java else LegacyLoginActivity::class.java
            val intent = Intent(context, clazz).apply {
                putExtra(SHORTCUT_TYPE, FAVOURITE_SHORTCUT)
                action = Intent.ACTION_VIEW
            }
            val shortTitle = context.getString(R.string.settings_bookmarked_button_label)
            val longTitle = context.getString(R.string.settings_bookmarked_button_label)
            sm.addDynamicShortcuts(
                mutableListOf(
                    createShortcut(
                        FAVOURITE_SHORTCUT,
                        shortTitle,
                        longTitle,
                        R.drawable.ic_favorite_filled_accent,
                        intent
                    )
                )
            )

        }

    }

    private fun resolveVirtualCardShortcut(sm: ShortcutManager) {
        // The card check runs on the caller's thread before the coroutine starts; an inactive or
        // unknown card status means no virtual-card shortcut.
        if (hasCard().not()) {
            sm.removeDynamicShortcuts(mutableListOf(VIRTUAL_CARD_SHORTCUT))
            return
        }

        CoroutineScope(Dispatchers.IO).launch {
            val cognitoUiEnabled = flagProvider.provideFlag("enableCognitoUI_Android")?.asBool() ?: false
            val clazz = if (cognitoUiEnabled) LoginActivity::class.java else LegacyLoginActivity::class.java
            val intent = Intent(context, clazz).apply {
                action = Intent.ACTION_VIEW
                putExtra(SHORTCUT_TYPE, VIRTUAL_CARD_SHORTCUT)
            }
            val shortTitle = context.getString(R.string.shortcut_virtual_card_short_title)
            val longTitle = context.getString(R.string.shortcut_virtual_card_short_title)
            sm.addDynamicShortcuts(
                mutableListOf(
                    createShortcut(
                        VIRTUAL_CARD_SHORTCUT,
                        shortTitle,
                        longTitle,
                        R.drawable.ic_card,
                        intent
                    )
                )
            )
        }
    }

    /**
     * A null cardStatus yields false; otherwise the parsed status value decides through
     * isActiveStatus.
     */
    private fun hasCard(): Boolean =
        cardRepository.get().cardStatus?.let { CardStatusValue.getCardStatusValue(it).isActiveStatus() } ?: false

    private fun createShortcut(
        id: String,
        shortTitle: String,
        longTitle: String,
        @DrawableRes icon: Int,
        intent: Intent
    ): ShortcutInfo {
        // The id passed here is what removeDynamicShortcuts matches on, so it must equal the
        // constant used there.
        return ShortcutInfo.Builder(context, id)
            .setShortLabel(shortTitle)
            .setLongLabel(longTitle)
            .setIcon(Icon.createWithResource(context, icon))
            .setIntent(intent)
            .build()
    }

    /**
     * Null extras leave the current value unchanged; extras without the key post null.
     */
    fun processShortcut(extras: Bundle?) {
        if (extras == null) return
        shortcutTypeLiveData.postValue(extras.getString(SHORTCUT_TYPE))
    }

    fun resetShortcutType() {
        shortcutTypeLiveData.postValue(DEFAULT_SHORTCUT_TYPE)
    }
}
