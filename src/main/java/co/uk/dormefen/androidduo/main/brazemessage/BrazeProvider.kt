/*
 * Supplies the Braze instance that the messages view model talks to.
 */
package co.uk.dormefen.androidduo.main.brazemessage

import com.braze.Braze

interface BrazeProvider {
    fun getInstance(): Braze
}
