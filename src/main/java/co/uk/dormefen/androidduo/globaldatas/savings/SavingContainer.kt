package co.uk.dormefen.androidduo.globaldatas.savings

import co.uk.dormefen.androidduo.uiutils.ImageFallbackAwareItem

/**
 * A saving entry paired with the info of the company it belongs to.
 */
data class SavingContainer(
        override val type: ISavingData.Type,
        val savingData: SavingsListingData,
        val companyData: SavingsInfoData
) : ISavingData, ImageFallbackAwareItem {

    /**
     * Saving entries always carry the Data type, so callers need not pass it.
     */
    constructor(
            savingData: SavingsListingData,
            companyData: SavingsInfoData
    ) : this(ISavingData.Type.Data, savingData, companyData)


    /**
     * Image URLs come from the company, so every saving of one company shows the same logo.
     */
    override fun getFallbackUrl(): String = companyData.getFallbackUrl()

    override fun getS3Url(): String = companyData.getS3Url()
}
