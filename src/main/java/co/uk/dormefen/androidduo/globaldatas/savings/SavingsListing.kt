package co.uk.dormefen.androidduo.globaldatas.savings

import co.uk.dormefen.androidduo.globaldatas.GlobalData

import com.google.gson.annotations.SerializedName

/**
 * Savings bind to specific id (sync_id)
 */
data class SavingsListing(
        @SerializedName("data") override val value: List<SavingsListingData>,
        override val success: Boolean,
        override val message: String
) : GlobalData<List<SavingsListingData>>
