/*
 * Declares one parameterless GET that fetches the offer category list as MyCall<Categories>.
 */
package co.uk.dormefen.androidduo.client

import co.uk.dormefen.androidduo.client.factory.ResponseHandlingAdapter.MyCall
import co.uk.dormefen.androidduo.globaldatas.category.Categories

import retrofit2.http.GET

private const val CATEGORIES_URI_GET: String = "offer/categories.php"

internal interface CategoriesClient {
    @GET(CATEGORIES_URI_GET)
    fun getCategories(): MyCall<Categories>
}
