/*
 * Null-safe readers for CompanyData: a missing name gives an empty string and a missing id gives
 * 0.
 */
package co.uk.dormefen.androidduo.globaldatas.company.companyoffer

import co.uk.dormefen.networkv4.globaldatas.company.companyoffer.CompanyData

val CompanyData.companyName: String get() = name?.asString.orEmpty()

val CompanyData.companyId: Int get() = id?.asInt ?: 0
