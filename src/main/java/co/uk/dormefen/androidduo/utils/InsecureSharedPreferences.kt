/*
 * Backs the shared-preferences helpers: each bucket key opens a private preferences file of this
 * context, and the Gson used for object values comes from Koin.
 */
package co.uk.dormefen.androidduo.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class InsecureSharedPreferences(private val context: Context) : ISharedPreferences(), KoinComponent {
    override val gson: Gson by inject()

    override fun getSharedPreferences(bucket: SharedPreferencesBucket): SharedPreferences? {
        return context.getSharedPreferences(bucket.key, Context.MODE_PRIVATE)
    }
}
