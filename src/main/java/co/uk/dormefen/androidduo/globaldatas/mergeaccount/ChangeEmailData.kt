/*
 * Change-email payload in which both code and email may be null.
 */
package co.uk.dormefen.androidduo.globaldatas.mergeaccount

data class ChangeEmailData(val code: String?, val email: String?)
