/*
 * Holds shared header names, URL lists and request parameter names for the client interfaces in
 * this package. The three lists are mutable ArrayLists of strings. NON_AUTH_URLS mixes relative
 * paths with one absolute URL.
 */
package co.uk.dormefen.networkv4.client

/**
 * All network customisable client configuration.
 */

internal const val AUTHORIZATION_HEADER = "Authorization"
const val CONTENT_TYPE_HEADER = "Content-Type"
const val CONTENT_TYPE_MULTIPART_FORM_VALUE = "multipart/form-data"

//Mode header
const val MODE_HEADER = "mode"
const val MODE_VALUE_1 = 1
const val MODE_VALUE_2 = 2
const val MODE_VALUE_3 = 3

/**
 * Several entries repeat endpoint constants as literals (core/onboard.php and the two password
 * paths), so renaming those constants leaves this list stale.
 */
val NON_AUTH_URLS = arrayListOf(
    "help/faq.php",
    "core/lookups.php",
    "user/register.php",
    "user/password/reset.php",
    "user/password/set.php",
    "core/onboard.php",
    "help/request.php",
    "https://nominatim.openstreetmap.org/search",
    "misc/privacy.php",
    "misc/terms.php",
    "help/chattoggle.php",
    "system/maintenancemode.php")

/**
 * This list holds the LIVE_CHAT_URL_RES key string rather than a path. The key is declared lower
 * in the file, which top-level const vals allow.
 */
val BYPASS_INTERCEPTOR_URLS = arrayListOf(
    LIVE_CHAT_URL_RES)

/**
 * Built from CARD_ID_UPLOAD_URI, so it follows any change to that constant.
 */
val FORM_URLS = arrayListOf(CARD_ID_UPLOAD_URI)

//request parameter names
const val COMPANY_IDS = "cids"
const val MESSAGE_IDS = "mids"
const val SERVICE = "service"
const val MESSAGE = "message"
const val EMAIL = "email"
const val MOBILE_NUMBER = "mobile"
const val USER_ID = "uid"
/**
 * Same "mid" value as CLIENT_MESSAGE_ID.
 */
const val MESSAGE_ID = "mid"
const val DISTANCE = "distance"

const val CLIENT_ID = "id"
const val CLIENT_URL_PARAM = "url"
const val CLIENT_CATEGORY_PARAM = "cat"
const val CLIENT_TYPE_PARAM = "type"
const val CLIENT_OFFER_ID = "oid"
const val CLIENT_COMPANY_ID = "cid"
const val CLIENT_FLEXIBLE_ID = "fid"
const val CLIENT_URL_EXTERNAL_PARAM = "external"
const val CLIENT_MESSAGE_ID = "mid"
const val CLIENT_NEWS_ID = "nid"

const val EMAIL_TYPE = "type"
const val SOURCE = "source"

//client resource
const val LIVE_CHAT_URL_RES = "LIVE_CHAT_URL"

const val CARD_ID = "cardid"

const val LATITUDE = "lat"
const val LONGITUDE = "lon"

const val PAGE_NO = "page"
const val PAGE_SIZE = "pagesize"
const val LIMIT = "limit"

/**
 * EMAIL_TYPE, CLIENT_TYPE_PARAM and TYPE all hold "type".
 */
const val TYPE = "type"
const val TYPE_ID = "typeid"

const val CATEGORY_ID = "catid"

/**
 * Same "page" value as PAGE_NO.
 */
const val PAGE = "page"
const val SORT = "sort"

const val SEARCH = "search"

const val OPEN_SEARCH = "opensearch"

const val SEARCH_TERM = "term"

const val PRICE = "price"

const val CLICK_LOCATION = "clickLocation"

const val SLIDER_NAME = "slider"

const val STAGE = "stage"
