/*
 * Holds a company's id, filtered name and logo references as a repository entity, and copies them
 * into a FavouriteCompany whose first constructor argument is always 0.
 */
package co.uk.dormefen.androidduo.globaldatas.listitem

import co.uk.dormefen.androidduo.entities.FavouriteCompany
import co.uk.dormefen.androidduo.entities.IRepoEntity
import co.uk.dormefen.networkv4.utils.FilteredString
import co.uk.dormefen.networkv4.utils.Id

data class CompanyDataRepo(
    val cid: Id,
    val companyName: FilteredString,
    val logos: String,
    val s3logos: String?) : IRepoEntity {
    fun toFavouriteCompany(): FavouriteCompany = FavouriteCompany(0, cid = cid, companyName = companyName, logos = logos, s3logos = s3logos)
}
