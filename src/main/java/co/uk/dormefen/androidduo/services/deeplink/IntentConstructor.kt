/*
 * Pairs a search activity class with string key-value parameters, empty by default.
 */
package co.uk.dormefen.androidduo.services.deeplink

import co.uk.dormefen.androidduo.search.ISearchActivity

class IntentConstructor(
    val intentClazz: Class<out ISearchActivity>,
    val params: List<Pair<String, String>> = emptyList(),
)
