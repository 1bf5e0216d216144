/*
 * Name constants for the favourites entity; each column value matches a FavouriteCompany property
 * name.
 */
package co.uk.dormefen.androidduo.entities

const val FAVOURITES_DETAILS_ENTITY = "favouritesDetails"
const val FAVOURITES_ID = "id"
const val FAVOURITES_COMPANY_ID = "cid"
const val FAVOURITES_COMPANY_NAME = "companyName"
const val FAVOURITES_LOGOS = "logos"
const val FAVOURITES_S3LOGOS = "s3logos"
