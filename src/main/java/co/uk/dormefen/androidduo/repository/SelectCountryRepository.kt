/*
 * Loads the country list from the bundled asset country_codes.json through an injected Memoizer,
 * returning a MemoizedResult.
 */
package co.uk.dormefen.androidduo.repository

import co.uk.dormefen.androidduo.extensions.parseJson
import co.uk.dormefen.androidduo.utils.ContextAssetManagerApi
import co.uk.dormefen.androidduo.utils.Memoizer
import co.uk.dormefen.androidduo.utils.MemoizedResult
import co.uk.dormefen.androidduo.utils.loadFileContents
import co.uk.dormefen.androidduo.utils.memoize
import co.uk.dormefen.networkv4.utils.Country
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SelectCountryRepository : ISelectCountryRepository, KoinComponent {
    private val contextAssetManagerApi: ContextAssetManagerApi by inject()
    private val gson: Gson by inject()

    private val memo: Memoizer<List<Country>> by inject()

    override suspend fun get(): MemoizedResult<List<Country>> {
        return memoize(memo) {
            // A missing asset and a parse that yields null both end in an empty list, so the
            // loader never returns null.
            contextAssetManagerApi.loadFileContents("country_codes.json")?.let { json ->
                val typeToken = object : TypeToken<List<Country>>() {}
                // The anonymous TypeToken subclass carries List<Country>, so Gson can build
                // Country elements rather than generic maps.
                gson.parseJson(json, typeToken) ?: listOf()
            } ?: listOf()
        }
    }
}
