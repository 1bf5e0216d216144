/*
 * Merges favourites stored as JSON in legacy preferences with the server's bookmarks and writes
 * the union back. The fetch's success callback enqueues the update, so onSuccess runs only after
 * both calls succeed. A missing or null-parsed favourites value, an empty array, a null body or a
 * failed fetch ends in cancel, which only logs. A failed update logs an error and never calls
 * onSuccess.
 */
package co.uk.dormefen.androidduo.services

import android.content.SharedPreferences
import android.util.Log
import co.uk.dormefen.networkv4.client.CompanyBookmarkClient
import co.uk.dormefen.networkv4.client.factory.MyCallBackImpl
import co.uk.dormefen.networkv4.globaldatas.listitem.CompanyData
import co.uk.dormefen.networkv4.globaldatas.listitem.CompanyList
import com.google.gson.Gson
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@Deprecated("Not needed")
class FavouritesUpgrade : LegacyUpgrade, KoinComponent {
    private val client: CompanyBookmarkClient by inject()

    private val gson: Gson by inject()

    override val key = "upgrade.favourites"
    override suspend fun upgrade(legacySharedPreferences: SharedPreferences, onSuccess: () -> Unit) {
        val favouritesJson = legacySharedPreferences.getString("favourites", null) ?: return cancel()
        val oldFavourites = gson.fromJson(favouritesJson, Array<CompanyData>::class.java) ?: return cancel()
        if (oldFavourites.isEmpty()) return cancel()
        client.getBookmarks(getUserId()).enqueue(MyCallBackImpl(
                {
                    val newFavourites = it.body()?.value ?: return@MyCallBackImpl cancel()
                    // Duplicates are dropped only as far as CompanyData equality finds them;
                    // server entries come first, then legacy ones not already present.
                    val union = (newFavourites.toSet() + oldFavourites.toSet()).joinToString(",") { favourite -> favourite.cid.asString }
                    client.updateBookmarks(union, getUserId()).enqueue(MyCallBackImpl(
                            {
                                Log.d("LEGACY", "Favourites upgrade complete")
                                onSuccess()
                            },
                            {
                                Log.e("LEGACY", "Favourites upgrade failed")
                            }

                    ))

                },
                {
                    cancel()
                }
        ))
    }

    private fun cancel() {
        Log.d("LEGACY", "Favourites upgrade cancelled")
    }

}
