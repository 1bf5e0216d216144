/*
 * Supplies an Android Context to whatever needs to build UI from it.
 */
package co.uk.dormefen.androidduo.main.home.service

import android.content.Context

interface ContextProvider {
    fun provideContext(): Context
}
