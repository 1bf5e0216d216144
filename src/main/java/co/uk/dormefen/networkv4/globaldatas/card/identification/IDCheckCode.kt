/*
 * ID check result codes, read by Gson from the JSON strings ID000 to ID005.
 */
package co.uk.dormefen.networkv4.globaldatas.card.identification

import com.google.gson.annotations.SerializedName
import java.io.Serializable

enum class IDCheckCode: Serializable {
    @SerializedName("ID000") Success,
    @SerializedName("ID001") RejectedDrivingLicence,
    @SerializedName("ID002") RejectedBirthCertificate,
    @SerializedName("ID003") RejectedPassport,
    /**
     * Only this entry is a warning; every other entry is Success or a rejection.
     */
    @SerializedName("ID004") WarningNameNotVisible,
    @SerializedName("ID005") RejectedEmpty
}
