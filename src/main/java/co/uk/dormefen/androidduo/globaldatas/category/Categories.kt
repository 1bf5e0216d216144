/*
 * Gson-mapped response wrapping a list of CategoriesData read from the JSON "data" key, plus a
 * message and a success flag, exposed through GlobalData.
 */
package co.uk.dormefen.androidduo.globaldatas.category

import co.uk.dormefen.androidduo.globaldatas.GlobalData
import com.google.gson.annotations.SerializedName

data class Categories(@SerializedName("data")
                      override val value: List<CategoriesData>,
                      override val message: String,
                      override val success: Boolean): GlobalData<List<CategoriesData>>
