/*
 * Declares the Retrofit GET endpoint that loads news into the News model, sending a mode query
 * value that defaults to 2.
 */
package co.uk.dormefen.androidduo.client

import co.uk.dormefen.androidduo.client.factory.ResponseHandlingAdapter
import co.uk.dormefen.androidduo.globaldatas.news.News

import retrofit2.http.GET
import retrofit2.http.Query

private const val NEWS_URI_GET = "news/list.php"

interface NewsClient {
    @GET(NEWS_URI_GET)
    fun getNews(@Query("mode") mode: Int = 2): ResponseHandlingAdapter.MyCall<News>
}
