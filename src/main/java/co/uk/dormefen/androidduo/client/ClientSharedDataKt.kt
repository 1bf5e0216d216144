/*
 * Shared names for the client interfaces: query and form keys, header names and values, and URL
 * lists that requests are compared against. Several keys share a value, so renaming one of them
 * does not change the others.
 */
@file:JvmName("ClientSharedDataKt")

package co.uk.dormefen.androidduo.client

import co.uk.dormefen.androidduo.services.basicToken

const val USER_ID = "uid"
const val SERVICE = "service"

const val AUTHORIZATION_HEADER = "Authorization"
/**
 * Read once from basicToken when this file's class initializes, so a later change to basicToken is
 * not reflected here.
 */
val BASIC_AUTHORIZATION_VALUE: String = basicToken

/**
 * Has the same value as TYPE and EMAIL_TYPE.
 */
const val CLIENT_TYPE_PARAM = "type"
const val CONTENT_TYPE_HEADER = "Content-Type"
const val CONTENT_TYPE_MULTIPART_FORM_VALUE = "multipart/form-data"

/**
 * Has the same value as CLIENT_MESSAGE_ID.
 */
const val MESSAGE_ID = "mid"
const val MESSAGE_IDS = "mids"
const val COMPANY_IDS = "cids"
const val CLICK_LOCATION = "clickLocation"
const val TYPE = "type"
const val PAGE_SIZE = "pagesize"
const val SLIDER_NAME = "slider"
/**
 * Has the same value as PAGE_NO.
 */
const val PAGE = "page"
const val LIMIT = "limit"

/**
 * The entries are relative endpoint paths plus one absolute URL. core/onboard.php equals
 * CARD_PAYMENT_INFO_URI.
 */
val NON_AUTH_URLS = arrayListOf(
    "help/faq.php",
    "user/login.php",
    "core/lookups.php",
    "user/register.php",
    "user/password/reset.php",
    "user/password/set.php",
    "core/onboard.php",
    "help/request.php",
    "https://nominatim.openstreetmap.org/search",
    "misc/privacy.php",
    "misc/terms.php",
    "help/chattoggle.php"
)

val BYPASS_INTERCEPTOR_URLS = arrayListOf(
    "https://api.livechatinc.com/v3.2/configuration/action/list_groups"
)

/**
 * Holds the same path as CARD_ID_UPLOAD_URI as a literal, not a reference, so editing one requires
 * editing the other.
 */
val FORM_URLS = arrayListOf(
    "card/document.php"
)

internal const val MESSAGE = "message"
internal const val CLIENT_MESSAGE_ID = "mid"
internal const val EMAIL_TYPE = "type"

const val CLIENT_ID = "id"
const val CLIENT_COMPANY_ID = "cid"
const val CLIENT_NEWS_ID = "nid"
const val CLIENT_URL_PARAM = "url"
const val CLIENT_OFFER_ID = "oid"
const val CLIENT_FLEXIBLE_ID = "fid"
const val CARD_ID = "cardid"
const val CATEGORY_ID = "catid"
const val TYPE_ID = "typeid"

const val SEARCH_TERM = "term"
const val PRICE = "price"
const val EMAIL = "email"
const val MOBILE_NUMBER = "mobile"
const val SORT = "sort"
const val DISTANCE = "distance"
const val LATITUDE = "lat"
const val LONGITUDE = "lon"
const val PAGE_NO = "page"

const val MODE_HEADER = "mode"
const val MODE_VALUE_1 = 1
const val MODE_VALUE_2 = 2

const val STAGE = "stage"
