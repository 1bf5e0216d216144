/*
 * Declares two ways to fetch the news list from the same endpoint.
 */
package co.uk.dormefen.networkv4.client

import co.uk.dormefen.networkv4.client.factory.MyCall
import co.uk.dormefen.networkv4.globaldatas.news.News
import retrofit2.http.GET
import retrofit2.http.Query

private const val NEWS_URI_GET = "news/list.php"

interface NewsClient {

    /**
     * getNews returns a MyCall, and fetchNews is the suspend variant. Both send mode=2 unless told
     * otherwise.
     */
    @GET(NEWS_URI_GET)
    fun getNews(@Query("mode") mode: Int = 2): MyCall<News>

    @GET(NEWS_URI_GET)
    suspend fun fetchNews(@Query("mode") mode: Int = 2): News

}
