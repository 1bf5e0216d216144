// Local stand-in for the app's backend (the API the Retrofit clients call): the data it serves.
// Read from data.json at each start; everything the calls change lives in memory only.
package duobackend

import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/** A member card and where it stands (status codes as the app's CardStatusValue: 0 none ... 6 active, 7 awaiting activation, 10 expired). */
class CardState(
    var id: Int = 0,
    var status: Int = 0,
    var paid: Boolean = false,
    var expires: String? = null,          // yyyy-MM-dd
    var posted: String? = null,           // yyyy-MM-dd HH:mm:ss
    var applied: String? = null,          // yyyy-MM-dd HH:mm:ss
    var activationCode: String? = null,
    var virtual: Boolean = false,
    var note: String? = null,
    var address: Map<String, String> = emptyMap(),
    var coupon: String? = null,
    var renewal: Boolean = false,         // the application renews an earlier card
    var action: String? = null,           // "lost" or "reprint": the card is lost, or due a reprint
    var paymentIntent: String? = null,    // the Stripe payment intent of its fee
)

class Saving(val syncId: Int, val companyId: Int, val card: String, val discount: Float, val total: Float, val `when`: String, val brandId: Int)
class VaultEntry(val offerId: Int, val requested: String)
class FollowUp(val id: Int, val message: String, val us: Int, val `when`: String, val responder: String)
class Ticket(val id: Int, val userId: Int, val subject: String, val message: String, val tagId: Int, val `when`: String,
             var status: Int = 0, val followUps: MutableList<FollowUp> = mutableListOf())

class User(
    var id: Int = 0,
    var uuid: String = "",
    var email: String = "",
    var password: String = "",
    var firstName: String = "",
    var lastName: String = "",
    var mobile: String = "",
    var dob: String? = null,
    var gender: String? = null,
    var userType: Int = 0,
    var trust: Int = 0,
    var county: Int = 0,
    var position: String = "",
    var spareEmail: String? = null,
    var emailValidated: Boolean = true,
    var spareEmailValidated: Boolean = false,
    var card: CardState? = null,
    var marketing: MutableMap<String, Int> = mutableMapOf("email" to 0, "mobile" to 0, "personalised" to 0),
    var consents: MutableMap<String, Int> = mutableMapOf(),
    var favourites: MutableList<Int> = mutableListOf(),
    var following: MutableSet<Int> = mutableSetOf(),
    var hidden: MutableSet<Int> = mutableSetOf(),
) {
    @Transient var twoFactorSecret: String? = null
    @Transient var twoFactorPending: String? = null
    @Transient var readMessages: MutableSet<Int> = mutableSetOf()
    @Transient var devices: MutableSet<String> = mutableSetOf()
    @Transient var savings: MutableList<Saving> = mutableListOf()
    @Transient var vault: MutableList<VaultEntry> = mutableListOf()
    @Transient var approvalLinkSent: Boolean = false
    @Transient var pushConsent: Int = 0
}

class Location(val id: Int = 0, val name: String = "", val lat: Double = 0.0, val lon: Double = 0.0)
class Company(val id: Int = 0, val name: String = "", val about: String = "", val legalUrl: String = "",
              val popularity: Int = 0, val locations: List<Location> = emptyList())
class Offer(val id: Int = 0, val companyId: Int = 0, val name: String = "", val desc: String = "", val terms: String = "",
            val code: String = "", val categoryId: Int = 0, val typeId: Int = 0, val expires: String = "",
            val button: String = "", val openMethod: Int = 0, val reqCard: Int = 0, val cardAction: Int = 0,
            val vault: Int = 0, val featured: Boolean = false, val popularity: Int = 0)
class Category(val id: Int = 0, val name: String = "", val icon: Int = 0)
class OfferType(val id: Int = 0, val name: String = "", val color: String = "", val hide: Boolean = false, val vcard: Boolean = false)
class UserType(val id: Int = 0, val name: String = "", val type: String = "", val linkcode: Int = 0, val inputType: String = "", val color: String = "")
class Trust(val id: Int = 0, val name: String = "", val linkcode: Int = 0, val domains: List<String> = emptyList())
class County(val id: Int = 0, val region: String = "", val key: String = "", val country: String = "")
class News(val id: Int = 0, val title: String = "", val body: String = "", val `when`: String = "")
class FaqSection(val category: String = "", val questions: List<Map<String, String>> = emptyList())
class TicketTag(val id: Int = 0, val name: String = "")
class Message(val id: Int = 0, val userId: Int? = null, val title: String = "", val body: String = "", val link: String = "",
              val priority: Int = 0, val `when`: String = "")
class Coupon(val code: String = "", val caption: String = "", val value: Double = 0.0)
class ConsentOption(val optionId: String = "", val alias: String = "", val displayName: String = "", val description: String = "", val type: String? = null)
class Settings(
    val brand: String = "", val brandId: Int = 1, val cardPrefix: String = "", val cardCost: String = "", val cardDuration: String = "",
    val versionMin: String = "", val versionRec: String = "", val chat: Map<String, Int> = emptyMap(),
    val liveChatGroups: List<Map<String, Any>> = emptyList(), val consentScreen: Map<String, Any> = emptyMap(),
    val idRequirements: List<Map<String, String>> = emptyList(), val pages: Map<String, String> = emptyMap(),
    val maintenance: Map<String, String> = emptyMap(),
)

/** The shape of data.json. */
class Data(
    val settings: Settings = Settings(),
    val users: MutableList<User> = mutableListOf(),
    val companies: List<Company> = emptyList(),
    val offers: List<Offer> = emptyList(),
    val categories: List<Category> = emptyList(),
    val offerTypes: List<OfferType> = emptyList(),
    val userTypes: List<UserType> = emptyList(),
    val trusts: List<Trust> = emptyList(),
    val counties: List<County> = emptyList(),
    val news: List<News> = emptyList(),
    val faq: List<FaqSection> = emptyList(),
    val ticketTags: List<TicketTag> = emptyList(),
    val messages: List<Message> = emptyList(),
    val coupons: List<Coupon> = emptyList(),
    val consentOptions: List<ConsentOption> = emptyList(),
)

/** Data plus the state the calls build up (tokens, sign-in sessions, tickets, reset codes, reports). */
class Store(val data: Data) {
    val tokens = mutableMapOf<String, Int>()
    /** The user pool stand-in's sessions by refresh token (CognitoHandlers). */
    val cognitoSessions = mutableMapOf<String, CognitoSession>()
    /** The codes its hosted UI handed out, waiting to be exchanged at /oauth2/token. */
    val cognitoCodes = mutableMapOf<String, CognitoCode>()
    /** The Auth0 tenant stand-in's login sessions by sid and its codes waiting to be exchanged (Auth0Handlers). */
    val auth0Sessions = mutableMapOf<String, Auth0Session>()
    val auth0Codes = mutableMapOf<String, Auth0Code>()
    val tickets = mutableListOf<Ticket>()
    val resetCodes = mutableMapOf<String, Int>()
    val codeReports = mutableListOf<Map<String, String>>()
    val helpRequests = mutableListOf<Map<String, String>>()
    val interactions = mutableListOf<Map<String, String>>()
    /** Card-account merges asked for, waiting for the old account's owner to confirm by e-mail. */
    val merges = mutableListOf<Map<String, String>>()
    private val ids = AtomicInteger(90000)
    fun nextId() = ids.incrementAndGet()

    fun user(id: Int) = data.users.firstOrNull { it.id == id }
    fun userByEmail(email: String) = data.users.firstOrNull { it.email.equals(email.trim(), true) }
    fun company(id: Int) = data.companies.firstOrNull { it.id == id }
    fun offer(id: Int) = data.offers.firstOrNull { it.id == id }
    fun offersOf(companyId: Int) = data.offers.filter { it.companyId == companyId }
    fun trust(id: Int) = data.trusts.firstOrNull { it.id == id }
    fun userType(id: Int) = data.userTypes.firstOrNull { it.id == id }

    companion object {
        fun load(): Store {
            val text = Store::class.java.getResourceAsStream("/duobackend/data.json")?.reader()?.readText()
                ?: java.io.File("stubs/duobackend/data.json").readText()
            return Store(Gson().fromJson(text, Data::class.java))
        }
    }
}

// --- helpers shared by the handlers ---

private val isoFormat get() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK)
fun now(): String = isoFormat.format(Date())
fun parseIso(text: String?): Date? = text?.let {
    runCatching { isoFormat.parse(it) }.getOrNull() ?: runCatching { SimpleDateFormat("yyyy-MM-dd", Locale.UK).parse(it) }.getOrNull()
}
/** yyyy-MM-dd[...] as "dd MMMM yyyy", the app's readable date. */
fun readable(date: String?): String? = parseIso(date)?.let { SimpleDateFormat("dd MMMM yyyy", Locale.UK).format(it) }
fun isoDay(date: String?): String? = parseIso(date)?.let { SimpleDateFormat("yyyy-MM-dd", Locale.UK).format(it) + " 00:00:00" }

/** Great-circle distance in miles. */
fun miles(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
    val r = 3958.8
    val dLat = Math.toRadians(lat2 - lat1)
    val dLon = Math.toRadians(lon2 - lon1)
    val a = sin(dLat / 2) * sin(dLat / 2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2) * sin(dLon / 2)
    return r * 2 * atan2(sqrt(a), sqrt(1 - a))
}
