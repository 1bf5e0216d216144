/*
 * Favourite company record that implements IRepoEntity; id defaults to 0 and only s3logos may be
 * null.
 */
package co.uk.dormefen.androidduo.entities

import co.uk.dormefen.networkv4.utils.FilteredString
import co.uk.dormefen.networkv4.utils.Id

class FavouriteCompany(
    val id: Int=0,
    val cid: Id,
    val companyName: FilteredString,
    val logos: String,
    val s3logos: String?) : IRepoEntity
