/*
 * Gson reads a category list response into this GlobalData: the JSON data array fills value, next
 * to message and success.
 */
package co.uk.dormefen.networkv4.globaldatas.category

import co.uk.dormefen.networkv4.globaldatas.GlobalData

import com.google.gson.annotations.SerializedName

data class Categories(
    @SerializedName("data")
    override val value: List<CategoriesData>,
    override val message: String,
    override val success: Boolean
): GlobalData<List<CategoriesData>>
