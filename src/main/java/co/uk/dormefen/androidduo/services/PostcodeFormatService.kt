/*
 * A stateless singleton whose behaviour comes wholly from IPostcodeFormatService's default
 * members.
 */
package co.uk.dormefen.androidduo.services

object PostcodeFormatService : IPostcodeFormatService
