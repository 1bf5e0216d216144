/*
 * Name constants for a company details entity and its two columns.
 */
package co.uk.dormefen.androidduo.entities

const val COMPANY_ID_COLUMN = "companyId"
const val FAVOURITE_COLUMN = "isFavourite"
const val COMPANY_DETAILS_ENTITY = "companyDetails"
