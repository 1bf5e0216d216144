/*
 * Company id paired with a favourite flag that can change in place.
 */
package co.uk.dormefen.androidduo.entities

class CompanyDetailsEntity(
    val companyId: String,
    var isFavourite: Boolean
)
