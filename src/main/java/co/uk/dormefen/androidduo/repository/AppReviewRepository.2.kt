package co.uk.dormefen.androidduo.repository

private const val APP_REVIEW_DATA_STORE = "appReviewData"
private const val APP_REVIEW_DATA_POST_CARD_COUNT = "appReviewDataPostCardCount"
private const val APP_REVIEW_DATA_LOGIN_COUNT = "appReviewDataLoginCount"
/**
 * Public caps for the post-card and login review counters.
 */
const val MAX_POST_CARD_COUNT = 3
const val MAX_LOGIN_COUNT = 8
