/*
 * Stores one RenewalBannerEntity as Gson JSON in a private SharedPreferences file and caches it in
 * memory. update writes storage and cache together. get returns the cache if it is set; otherwise
 * it reads storage once, or builds a default entity, and caches whichever it got so later calls
 * skip storage.
 */
package co.uk.dormefen.androidduo.repository

import android.annotation.SuppressLint
import android.content.Context
import co.uk.dormefen.androidduo.entities.RenewalBannerEntity
import com.google.gson.Gson
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Used as the key inside the file named by RENEWAL_BANNERS_BUCKET, not as the file name.
 */
private const val RENEWAL_BANNERS_PREFERENCES: String = "renewalBannersPreferences"
private const val RENEWAL_BANNERS_BUCKET = "renewalBanners"

/**
 * Repository to get/update the renewal banner entity
 */
class RenewalBannerRepository(private val context: Context) : KoinComponent {
    private var renewalBanner: RenewalBannerEntity? = null
    private val gson: Gson by inject()

    /**
     * Allow you to insert a [RenewalBannerEntity] for later retrieval.
     */
    fun update(entity: RenewalBannerEntity) {
        @SuppressLint("CommitPrefEdits")
        val editor = context.getSharedPreferences(
            RENEWAL_BANNERS_BUCKET,
            Context.MODE_PRIVATE,
        ).edit()

        editor.putString(
            RENEWAL_BANNERS_PREFERENCES,
            gson.toJson(entity),
        )
        editor.apply()

        renewalBanner = entity
    }

    /**
     * Get a [RenewalBannerEntity]
     * Will return a default object if none is found.
     */
    fun get(): RenewalBannerEntity {
        // Once set by update or a first get, the cache is never cleared, so storage edits made
        // elsewhere are not seen.
        renewalBanner?.let {
            return it
        }

        val sharedPreferences = context.getSharedPreferences(
            RENEWAL_BANNERS_BUCKET,
            Context.MODE_PRIVATE,
        )
        val renewalBannersJsonString = sharedPreferences.getString(RENEWAL_BANNERS_PREFERENCES, null)

        renewalBanner = if (renewalBannersJsonString != null) {
            gson.fromJson(renewalBannersJsonString, RenewalBannerEntity::class.java)
        } else {
            RenewalBannerEntity()
        }

        // The cast cannot fail, because both branches above assign a non-null entity.
        return renewalBanner as RenewalBannerEntity
    }
}
