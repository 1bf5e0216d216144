/*
 * Stores IntentParcelable objects in Intents as JSON strings and reads them back. Each call
 * resolves a Gson instance through Koin.
 */
package co.uk.dormefen.androidduo.extensions

import android.content.Intent
import co.uk.dormefen.networkv4.globaldatas.IntentParcelable
import com.google.gson.Gson
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

fun <T: IntentParcelable> Intent.putExtra(name: String, parcelable: T): Intent {
    return putExtra(name, object : KoinComponent { val value : Gson by inject() }.value.toJson(parcelable))
}

inline fun <reified T: IntentParcelable> Intent.getJsonExtra(name: String, clazz: Class<T>): T? {
    return getStringExtra(name)?.let {
        // Yields null only when the extra is absent; this resolves to Gson's own fromJson(String,
        // Class), not the catching wrappers.
        object : KoinComponent { val value : Gson by inject() }.value.fromJson(it, clazz)
    }
}
