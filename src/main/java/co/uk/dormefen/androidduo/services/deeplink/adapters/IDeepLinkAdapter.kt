package co.uk.dormefen.androidduo.services.deeplink.adapters

import android.content.Intent
import android.net.Uri

import co.uk.dormefen.androidduo.utils.StringUtils

interface IDeepLinkAdapter {

    /**
     * Resolves the deep link from the intent, returning it only if it is valid.
     */
    fun getDeepLinkUri(intent: Intent) : Uri? {
        val uri = retrieveDeepLinkFromIntent(intent)
        return if (uri != null) {
            // The host check lives here so each adapter can return any uri it finds without
            // validating it.
            if (isDeepLink(uri)) uri else null
        } else {
            null
        }
    }

    /**
     * Determines if the passed deep link is a deep link that can be processed.
     */
    fun isDeepLink(data: Uri) : Boolean =
        try {
            // A NullPointerException during the host comparison counts as not a deep link rather
            // than failing.
            data.host == StringUtils.getStringRes("BASE_URL_HOST")
        } catch (npe: NullPointerException) {
            false
        }

    /**
     * Resolves the uri from the passed in intent. Shouldnt include any validation.
     */
    fun retrieveDeepLinkFromIntent(intent: Intent) : Uri?

}
