/*
 * Defines the flag name the company deeplink handler resolves for every experiment check.
 */
@file:JvmName("CompanyDeeplinkDestinationHandlerKt")

package co.uk.dormefen.androidduo.services.deeplink

const val COMPANY_EXPERIMENT_FEATURE_FLAG = "company_page_experiment_flag"
