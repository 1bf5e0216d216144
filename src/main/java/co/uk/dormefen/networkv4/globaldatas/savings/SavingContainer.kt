package co.uk.dormefen.networkv4.globaldatas.savings

import co.uk.dormefen.networkv4.uiutils.ImageFallbackAwareItem

data class SavingContainer(
    override val type: ISavingData.Type,
    /**
     * provide details to show for an individual saving item
     */
    val savingData: SavingsListingData,
    /**
     * company details, also the source of the item's images
     */
    val companyData: SavingsInfoData
) : ISavingData, ImageFallbackAwareItem {
    /**
     * Always builds a Data item, so pass type explicitly to make a Header.
     */
    constructor(savingData: SavingsListingData, companyData: SavingsInfoData) : this(
        type = ISavingData.Type.Data,
        savingData = savingData,
        companyData = companyData
    )

    /**
     * Both image URLs come from the company, not from the saving itself.
     */
    override val fallbackUrl: String
        get() = companyData.fallbackUrl
    override val s3Url: String
        get() = companyData.s3Url
}
