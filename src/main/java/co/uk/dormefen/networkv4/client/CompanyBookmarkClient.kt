/*
 * Declares two form POSTs against a user's company bookmarks: one retrieves them and one updates
 * them. Both return a CompanyList.
 */
package co.uk.dormefen.networkv4.client

import co.uk.dormefen.networkv4.client.factory.MyCall
import co.uk.dormefen.networkv4.globaldatas.listitem.CompanyList
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

const val BOOKMARKS_URI_GET = "user/bookmark/retrieve.php"
private const val BOOKMARKS_URI_UPDATE = "user/bookmark/update.php"

interface CompanyBookmarkClient {

    @FormUrlEncoded
    @POST(BOOKMARKS_URI_GET)
    fun getBookmarks(@Field(USER_ID) userId: String): MyCall<CompanyList>

    /**
     * cids is a single String field, so a set of company ids is sent as one value that the caller
     * has already joined.
     */
    @FormUrlEncoded
    @POST(BOOKMARKS_URI_UPDATE)
    fun updateBookmarks(
        @Field(COMPANY_IDS) cids: String,
        @Field(USER_ID) userId: String
    ): MyCall<CompanyList>
}
