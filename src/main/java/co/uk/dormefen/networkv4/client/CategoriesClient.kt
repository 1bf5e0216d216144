package co.uk.dormefen.networkv4.client

import co.uk.dormefen.networkv4.client.factory.MyCall
import co.uk.dormefen.networkv4.globaldatas.category.Categories
import retrofit2.http.GET

private const val CATEGORIES_URI_GET = "offer/categories.php"

interface CategoriesClient {
    /**
     * Takes no parameters and returns the whole category set.
     */
    @GET(CATEGORIES_URI_GET)
    fun getCategories(): MyCall<Categories>
}
