/*
 * Declares two parameterless Retrofit GETs that fetch the privacy policy and the terms, and parses
 * each into HTMLData.
 */
package co.uk.dormefen.androidduo.client

import co.uk.dormefen.androidduo.client.factory.ResponseHandlingAdapter
import co.uk.dormefen.androidduo.globaldatas.staticcontent.HTMLData

import retrofit2.http.GET

interface StaticContentClient {
    @GET(MISC_PRIVACY_POLICY)
    fun privacyPolicy(): ResponseHandlingAdapter.MyCall<HTMLData>

    @GET(MISC_TERMS)
    fun terms(): ResponseHandlingAdapter.MyCall<HTMLData>

    /**
     * These paths are public, so code outside the interface can refer to them.
     */
    companion object {
        const val MISC_PRIVACY_POLICY = "misc/privacy.php"
        const val MISC_TERMS = "misc/terms.php"
    }
}
