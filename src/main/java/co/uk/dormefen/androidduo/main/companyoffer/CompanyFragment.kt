package co.uk.dormefen.androidduo.main.companyoffer

const val COMPANY_ID_BUNDLE_PARAM = "companyId"
const val DESTINATION_BUNDLE_PARAM = "destination"
/**
 * Same string as DEEPLINK_TO_OFFER; the two are separate constants and do not change together.
 */
const val DESTINATION_OFFER = "toOffer"
const val OFFER_ID_BUNDLE_PARAM = "offerId"

private const val HTTP_SCHEME = "http"
private const val OFFSET_THRESHOLD = 100
