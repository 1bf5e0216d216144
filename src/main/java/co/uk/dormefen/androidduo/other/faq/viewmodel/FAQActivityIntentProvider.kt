/*
 * Builds an Intent that opens FAQActivity from the context it was given.
 */
package co.uk.dormefen.androidduo.other.faq.viewmodel

import android.content.Context
import android.content.Intent
import co.uk.dormefen.androidduo.other.faq.FAQActivity

class FAQActivityIntentProvider(private val context: Context) {
    operator fun invoke() = Intent(context, FAQActivity::class.java)
}
