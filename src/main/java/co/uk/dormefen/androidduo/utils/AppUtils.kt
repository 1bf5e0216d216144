/*
 * Joins the digits of the version name into an Int, so 2.3.1 gives 231; if the digits are missing
 * or too many for an Int, it returns the code of the first character.
 */
package co.uk.dormefen.androidduo.utils

import co.uk.dormefen.androidduo.BuildConfig

fun getIntVersionForApi() = BuildConfig.VERSION_NAME
    .filter { it.isDigit() }
    .toIntOrNull() ?: BuildConfig.VERSION_NAME.first().code
