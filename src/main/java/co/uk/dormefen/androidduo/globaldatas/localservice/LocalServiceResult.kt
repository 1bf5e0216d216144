/*
 * Gson model of a response whose "data" array becomes the list of local service results, alongside
 * message and success.
 */
package co.uk.dormefen.androidduo.globaldatas.localservice

import co.uk.dormefen.androidduo.globaldatas.GlobalData

import com.google.gson.annotations.SerializedName

data class LocalServiceResult (@SerializedName("data") override val value : List<LocalServiceResultData>,
                               override val message : String,
                               override val success : Boolean) : GlobalData<List<LocalServiceResultData>>
