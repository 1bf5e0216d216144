/*
 * Declares a single authentication setup step that takes an Android Context.
 */
package co.uk.dormefen.androidduo.authentication

import android.content.Context

interface IAuthInitialiser {
    fun initialise(context: Context)
}
