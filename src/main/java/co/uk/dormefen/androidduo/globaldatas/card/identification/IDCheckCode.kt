/*
 * Lists the ID-check outcome codes: Gson maps each JSON string, such as "ID003", to the annotated
 * constant instead of the constant's own name.
 */
package co.uk.dormefen.androidduo.globaldatas.card.identification

import com.google.gson.annotations.SerializedName
import java.io.Serializable

enum class IDCheckCode : Serializable {
    @SerializedName("ID000")
    Success,

    @SerializedName("ID001")
    RejectedDrivingLicence,

    @SerializedName("ID002")
    RejectedBirthCertificate,

    @SerializedName("ID003")
    RejectedPassport,

    @SerializedName("ID004")
    WarningNameNotVisible,

    @SerializedName("ID005")
    RejectedEmpty
}
