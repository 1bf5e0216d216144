/*
 * Extracts the OfferValue regex match from text, using a regex provider that Koin injects lazily
 * on first use.
 */
package co.uk.dormefen.androidduo.utils

import co.uk.dormefen.androidduo.services.IRegexProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object OfferValueUtils: KoinComponent {
    private val regexProvider by inject<IRegexProvider>()

    /**
     * Null text is searched as empty, and no match returns an empty string; groupValues[0] is the
     * whole match.
     */
    fun getValue(text: String?): String = regexProvider.getRegex(IRegexProvider.RegexPattern.OfferValue)
        .find(text ?: "")?.groupValues?.firstOrNull() ?: ""
}
