package co.uk.dormefen.androidduo.services

/**
 * Provides a centralised place to access
 * and re-use all key regexes
 */
object RegexProvider : IRegexProvider
