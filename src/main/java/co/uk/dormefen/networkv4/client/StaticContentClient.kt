/*
 * Fetches the privacy policy and the terms pages as HTMLData through GET calls that take no
 * parameters.
 */
package co.uk.dormefen.networkv4.client

import co.uk.dormefen.networkv4.client.factory.MyCall
import co.uk.dormefen.networkv4.globaldatas.staticcontent.HTMLData
import retrofit2.http.GET

interface StaticContentClient {

    @GET(MISC_PRIVACY_POLICY)
    fun privacyPolicy():
            MyCall<HTMLData>

    @GET(MISC_TERMS)
    fun terms():
            MyCall<HTMLData>

    /**
     * These paths are not private, so code outside the interface can read them.
     */
    companion object {
        const val MISC_PRIVACY_POLICY = "misc/privacy.php"
        const val MISC_TERMS = "misc/terms.php"
    }
}
