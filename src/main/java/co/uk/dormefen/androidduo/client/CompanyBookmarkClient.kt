/*
 * Declares form-encoded POSTs that read and update a user's bookmarked companies. Both return
 * CompanyList, so an update can be answered with the list it produces.
 */
package co.uk.dormefen.androidduo.client

import co.uk.dormefen.androidduo.client.factory.ResponseHandlingAdapter.MyCall
import co.uk.dormefen.androidduo.globaldatas.listitem.CompanyList
import co.uk.dormefen.androidduo.services.userId as defaultUserId

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

private const val BOOKMARKS_URI_GET = "user/bookmark/retrieve.php"

private const val BOOKMARKS_URI_UPDATE = "user/bookmark/update.php"

internal interface CompanyBookmarkClient {
    /**
     * All company ids travel in this one String field, and the caller sets its format.
     */
    @FormUrlEncoded
    @POST(BOOKMARKS_URI_UPDATE)
    fun updateBookmarks(
        @Field(COMPANY_IDS) cids: String,
        @Field(USER_ID) userId: String = defaultUserId
    ): MyCall<CompanyList>

    /**
     * Retrieval also uses POST with a form field, so the user id goes in the body rather than the
     * URL.
     */
    @FormUrlEncoded
    @POST(BOOKMARKS_URI_GET)
    fun getBookmarks(@Field(USER_ID) userId: String = defaultUserId): MyCall<CompanyList>
}
