/*
 * Intent extra key under which LoginHelpItemsActivity expects its LoginHelpItem.
 */
package co.uk.dormefen.androidduo.login

const val HELP_ID_BUNDLE_PARAM = "helpId"
