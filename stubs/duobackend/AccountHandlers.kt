// Local stand-in for the app's backend: sign-in, registration, the member's account (profile, e-mail,
// password, service, marketing and consents, two-factor, push devices), messages, tickets and help.
package duobackend

import java.util.Base64
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

private fun fromBase64(text: String?) = text?.let { runCatching { String(Base64.getDecoder().decode(it.trim())) }.getOrNull() }

private fun Store.issueToken(user: User): String =
    ("duo-local-" + UUID.randomUUID().toString().replace("-", "")).also { tokens[it] = user.id }

private fun Store.maintenanceData(): Map<String, Any?> {
    val m = data.settings.maintenance
    return mapOf(
        "androidLogin" to BackendServer.maintenance, "androidRegistration" to BackendServer.registrationMaintenance,
        "loginTitle" to m["loginTitle"], "loginMessage" to m["loginMessage"],
        "registrationTitle" to m["registrationTitle"], "registrationMessage" to m["registrationMessage"],
    )
}

/** The LoginData the app reads after a sign-in. */
private fun Store.loginData(u: User): Map<String, Any?> {
    val card = u.card
    val type = userType(u.userType)
    return mapOf(
        "id" to u.id, "uuid" to u.uuid, "fname" to u.firstName, "lname" to u.lastName, "dob" to u.dob, "gender" to u.gender,
        "mobile" to u.mobile, "spareemail" to u.spareEmail, "county" to u.county, "directory" to false,
        "cardprefix" to data.settings.cardPrefix, "icard" to (card?.virtual ?: false), "pcard" to (card != null && !card.virtual),
        "vcard" to (card?.status == 6), "maintenance" to if (BackendServer.maintenance) 1 else 0,
        "refreshemail" to if (u.emailValidated) 0 else 1, "service" to type?.type, "typecolor" to (type?.color ?: "#005EB8"),
        "types" to data.offerTypes.map { mapOf("id" to it.id, "name" to it.name, "color" to it.color, "hide" to it.hide, "vcard" to it.vcard) },
        "version" to mapOf("min" to data.settings.versionMin, "rec" to data.settings.versionRec),
        "2fa" to (u.twoFactorSecret != null), "cardid" to card?.id, "expiresiso" to isoDay(card?.expires), "expires" to readable(card?.expires),
        "servicemessage" to trust(u.trust)?.let { "Registered with ${it.name}" },
        "carddata" to card?.let { mapOf("cardaction" to cardAction(it), "cardstatus" to it.status, "dateposted" to (it.posted ?: it.applied)) },
    )
}

/** What the member must do next for the card, as the card calls report it. */
fun cardAction(card: CardState): String = when {
    card.status == 10 -> "renew"
    !card.paid && card.status in 1..3 -> "pay"
    card.status == 1 -> "upload"
    card.status in setOf(6, 7) && card.action != null -> card.action!!
    card.status == 7 -> "activate"
    else -> ""
}

private fun login(call: Call): Reply {
    val store = call.store
    val maintenance = mapOf("androidLogin" to BackendServer.maintenance,
        "loginTitle" to store.data.settings.maintenance["loginTitle"].orEmpty(), "loginMessage" to store.data.settings.maintenance["loginMessage"].orEmpty())
    fun refuse(code: Int?, message: String) = json(mapOf("success" to false, "message" to message, "data" to null, "code" to code?.toString(), "maintenance" to maintenance))
    if (BackendServer.maintenance) return refuse(null, maintenance["loginMessage"] as String)
    val email = call.header("X-Duo-User")?.let { fromBase64(it) ?: return refuse(1001, "The sign-in details could not be read.") }
    val password = call.header("X-Duo-Password")?.let { fromBase64(it) ?: return refuse(1001, "The sign-in details could not be read.") }
    if (email.isNullOrBlank() || password.isNullOrEmpty()) return refuse(1002, "Please enter your e-mail address and password.")
    if (!email.contains('@')) return refuse(1003, "Please enter a valid e-mail address.")
    val user = store.userByEmail(email) ?: return refuse(1004, "No account was found for this e-mail address.")
    if (user.password != password) return refuse(1011, "The password is incorrect.")
    return json(mapOf("success" to true, "message" to "", "data" to store.loginData(user), "code" to null, "maintenance" to maintenance),
        headers = mapOf("Authorization" to listOf(store.issueToken(user))))
}

private fun register(call: Call): Reply {
    val store = call.store
    if (BackendServer.registrationMaintenance) return fail(store.data.settings.maintenance["registrationMessage"].orEmpty())
    val email = call.str("email")
    val missing = listOf("firstname", "lastname", "email", "password", "mobile").filter { call.str(it).isEmpty() }
    if (missing.isNotEmpty()) return fail("Please fill in: ${missing.joinToString()}")
    if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) return fail("Please enter a valid e-mail address.")
    if (store.userByEmail(email) != null) return fail("An account already exists for this e-mail address.")
    if (call.str("password").length < 8) return fail("The password must have at least 8 characters.")
    val type = store.data.userTypes.firstOrNull { it.type.equals(call.str("usertype"), true) }
    val user = User(
        id = store.nextId(), uuid = UUID.randomUUID().toString(), email = email, password = call.str("password"),
        firstName = call.str("firstname"), lastName = call.str("lastname"), mobile = call.str("mobile"),
        dob = call.param("dateOfBirth")?.ifBlank { null }, gender = call.param("gender")?.ifBlank { null },
        userType = type?.id ?: 0, trust = call.int("trust") ?: 0, county = call.int("county") ?: 0, position = call.str("position"),
        spareEmail = call.param("spareemail")?.ifBlank { null }, emailValidated = false, card = CardState(),
        marketing = mutableMapOf("email" to (call.int("newsletter") ?: 0), "mobile" to (call.int("mobileOptIn") ?: 0), "personalised" to 0),
    )
    store.data.users.add(user)
    return json(mapOf("success" to true, "message" to "Welcome, ${user.firstName}", "data" to mapOf("id" to user.id)),
        headers = mapOf("Authorization" to listOf(store.issueToken(user))))
}

private fun passwordReset(call: Call): Reply {
    val email = fromBase64(call.param("email")) ?: return fail("The e-mail address could not be read.")
    val mobile = fromBase64(call.param("mobile"))
    fun digits(number: String) = number.filter { it.isDigit() }.takeLast(9)
    // The mobile number form sends an empty e-mail: the member is found by the number.
    val user = if (email.isBlank() && !mobile.isNullOrBlank())
        call.store.data.users.firstOrNull { digits(it.mobile) == digits(mobile) } ?: return fail("No account was found for this mobile number.")
    else call.store.userByEmail(email) ?: return fail("No account was found for this e-mail address.")
    if (!mobile.isNullOrBlank() && digits(mobile) != digits(user.mobile))
        return fail("The mobile number does not match this account.")
    val code = (100000..999999).random().toString()
    call.store.resetCodes[code] = user.id
    // No message leaves this code: the six-digit reset code is only printed to standard output,
    // though the reply says it was sent, and passwordSet later takes it from resetCodes and
    // removes it after one use.
    println("[duo-backend] password reset code for ${user.email}: $code")
    return ok(mapOf("email" to user.email, "sent" to true), "We have sent a reset code to ${user.email}")
}

private fun passwordSet(call: Call): Reply {
    val userId = call.store.resetCodes[call.str("authcode")] ?: return fail("The reset code is not valid.")
    val password = fromBase64(call.param("password"))?.takeIf { it.length >= 8 } ?: return fail("The password must have at least 8 characters.")
    call.store.user(userId)!!.password = password
    call.store.resetCodes.remove(call.str("authcode"))
    return ok(mapOf("updated" to true), "Your password has been changed.")
}

private fun passwordChange(call: Call): Reply {
    val previous = fromBase64(call.param("previous"))
    val password = fromBase64(call.param("password"))
    if (previous != call.me.password) return fail("The current password is incorrect.")
    if (password == null || password.length < 8) return fail("The password must have at least 8 characters.")
    call.me.password = password
    return ok(mapOf("tid" to call.me.trust), "Your password has been changed.")
}

private fun profile(u: User) = mapOf("dob" to u.dob, "gender" to u.gender, "mobile" to u.mobile)

private fun profileUpdate(call: Call): Reply {
    val mobile = call.str("mobile")
    if (mobile.isNotEmpty() && mobile.count { it.isDigit() } !in 10..13) return fail("Please enter a valid mobile number.")
    if (call.str("gender").isNotEmpty() && call.str("gender").lowercase() !in setOf("m", "f", "o", "p")) return fail("Unknown gender value.")
    call.me.apply {
        call.param("dob")?.let { dob = it.ifBlank { null } }
        call.param("gender")?.let { gender = it.ifBlank { null } }
        if (mobile.isNotEmpty()) this.mobile = mobile
    }
    return ok(profile(call.me), "Your details have been updated.")
}

private fun emailData(u: User) = mapOf("email" to u.email, "validated" to if (u.emailValidated) 1 else 0,
    "spareemail" to u.spareEmail, "spareemailvalidated" to if (u.spareEmailValidated) 1 else 0)

private fun emailUpdate(call: Call): Reply {
    val email = fromBase64(call.param("email"))?.trim() ?: return fail("The e-mail address could not be read.")
    if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) return fail("Please enter a valid e-mail address.")
    val other = call.store.userByEmail(email)
    if (other != null && other !== call.me) return fail("This e-mail address is used by another account.", mapOf("code" to "in_use", "email" to email))
    if (call.str("type") == "1") { call.me.spareEmail = email; call.me.spareEmailValidated = false }
    else { call.me.email = email; call.me.emailValidated = false }
    // No e-mail is sent here, though the reply asks the member to confirm one: the new address is
    // stored at once and only marked as not validated.
    return ok(mapOf("code" to null, "email" to email), "Please confirm $email from the e-mail we have sent.")
}

private fun serviceUpdate(call: Call): Reply {
    val trust = call.int("tid")?.let { call.store.trust(it) } ?: return fail("Unknown service.")
    call.me.trust = trust.id
    return ok(mapOf("tid" to trust.id), "Your service is now ${trust.name}.")
}

private fun marketingUpdate(call: Call): Reply {
    listOf("email", "mobile", "personalised").forEach { k -> call.int(k)?.let { call.me.marketing[k] = if (it == 0) 0 else 1 } }
    return ok(call.me.marketing + ("tid" to call.me.trust))
}

private fun consents(call: Call, absentOnly: Boolean): Reply {
    val options = call.store.data.consentOptions.filter { !absentOnly || it.optionId !in call.me.consents }.map {
        mapOf("optionId" to it.optionId, "alias" to it.alias, "displayName" to it.displayName, "brand" to call.store.data.settings.brand,
            "description" to it.description, "type" to it.type, "status" to (call.me.consents[it.optionId] ?: 0))
    }
    return json(mapOf("success" to true, "message" to "", "data" to options, "screen" to call.store.data.settings.consentScreen))
}

private fun consentUpdate(call: Call): Reply {
    val changed = linkedMapOf<String, String>()
    call.params.keys.mapNotNull { Regex("options\\[(\\d+)]\\[optionId]").matchEntire(it)?.groupValues?.get(1) }.forEach { i ->
        val id = call.str("options[$i][optionId]")
        if (call.store.data.consentOptions.none { it.optionId == id }) return fail("Unknown option $id")
        val status = if (call.str("options[$i][status]") == "1") 1 else 0
        call.me.consents[id] = status
        changed[id] = status.toString()
    }
    if (changed.isEmpty()) return fail("No options were sent.")
    return ok(mapOf("memberId" to call.me.id, "brand" to call.store.data.settings.brand, "options" to changed))
}

// --- two-factor: RFC 6238 codes (30 s steps, 6 digits) from a Base32 secret ---

private fun base32(secret: String): ByteArray? {
    val alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567"
    var buffer = 0; var bits = 0
    val out = java.io.ByteArrayOutputStream()
    for (c in secret.uppercase().filter { it != '=' && !it.isWhitespace() }) {
        val v = alphabet.indexOf(c).takeIf { it >= 0 } ?: return null
        buffer = (buffer shl 5) or v; bits += 5
        if (bits >= 8) { out.write((buffer shr (bits - 8)) and 0xFF); bits -= 8 }
    }
    return out.toByteArray()
}

private fun totpValid(secret: String?, code: String?): Boolean {
    val key = secret?.let { base32(it) }?.takeIf { it.isNotEmpty() } ?: return false
    val step = System.currentTimeMillis() / 30000
    return (-1L..1L).any { d ->
        val mac = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(key, "HmacSHA1")) }
        val h = mac.doFinal(java.nio.ByteBuffer.allocate(8).putLong(step + d).array())
        val o = h.last().toInt() and 0xF
        val n = ((h[o].toInt() and 0x7F) shl 24) or ((h[o + 1].toInt() and 0xFF) shl 16) or ((h[o + 2].toInt() and 0xFF) shl 8) or (h[o + 3].toInt() and 0xFF)
        "%06d".format(n % 1000000) == code?.trim()
    }
}

private fun twoFactorEnable(call: Call): Reply {
    val secret = call.header("X-Duo-SecretKey")
    if (!totpValid(secret, call.header("X-Duo-Totp"))) return fail("The code is not valid for this key.")
    call.me.twoFactorSecret = secret
    return ok(mapOf("enabled" to true), "Two-factor authentication is on.")
}

private fun twoFactorConfirm(call: Call): Reply {
    val secret = call.me.twoFactorPending ?: call.me.twoFactorSecret
    val valid = totpValid(secret, call.header("X-Duo-Totp"))
    if (valid) { call.me.twoFactorSecret = secret; call.me.twoFactorPending = null }
    return if (valid) ok(mapOf("status" to true)) else fail("The code is not valid.", mapOf("status" to false))
}

private fun twoFactorVerify(call: Call): Reply {
    if (!totpValid(call.me.twoFactorSecret, call.header("X-Duo-Totp"))) return fail("The code is not valid.")
    call.me.twoFactorSecret = null
    return ok(mapOf("disabled" to true), "Two-factor authentication is off.")
}

private fun twoFactorForceDisable(call: Call): Reply {
    if (call.str("mobile").filter { it.isDigit() }.takeLast(9) != call.me.mobile.filter { it.isDigit() }.takeLast(9))
        return fail("The mobile number does not match this account.")
    call.me.twoFactorSecret = null
    return ok(mapOf("disabled" to true), "Two-factor authentication is off.")
}

// --- messages ---

private fun Call.messages() = store.data.messages.filter { it.userId == null || it.userId == me.id }

private fun messageCount(call: Call): Reply {
    val unread = call.messages().filter { it.id !in call.me.readMessages }
    return ok(mapOf("count" to unread.size, "priority" to unread.count { it.priority > 0 }, "nonpriority" to unread.count { it.priority == 0 }))
}

private fun messageList(call: Call) = ok(call.messages().sortedByDescending { it.`when` }.map {
    mapOf("mid" to it.id, "title" to it.title, "body" to it.body, "link" to it.link, "priority" to it.priority,
        "read" to (it.id in call.me.readMessages), "when" to it.`when`, "image" to call.img("message", it.id), "s3Image" to null)
})

private fun messageRead(call: Call, ids: List<Int>): Reply {
    val mine = call.messages().map { it.id }
    val unknown = ids.filter { it !in mine }
    if (ids.isEmpty() || unknown.isNotEmpty()) return fail("Unknown message ${unknown.joinToString()}")
    call.me.readMessages.addAll(ids)
    return ok(mapOf("read" to ids))
}

// --- tickets ---

private fun ticketList(t: Ticket) = mapOf("tid" to t.id, "subject" to t.subject, "status" to t.status, "when" to t.`when`)

private fun Call.ticket(): Ticket? = str("tid").toIntOrNull()?.let { id -> store.tickets.firstOrNull { it.id == id && it.userId == me.id } }

private fun ticketCreate(call: Call): Reply {
    if (call.str("subject").isEmpty() || call.str("message").isEmpty()) return fail("Please enter a subject and a message.")
    val tag = call.store.data.ticketTags.firstOrNull { it.id == call.int("tag_id") } ?: return fail("Please choose a topic.")
    val t = Ticket(call.store.nextId(), call.me.id, call.str("subject"), call.str("message"), tag.id, now())
    call.store.tickets.add(t)
    return ok(mapOf("tid" to t.id), "Your ticket has been sent.")
}

private fun ticketGet(call: Call): Reply {
    val t = call.ticket() ?: return fail("Ticket not found.")
    return ok(ticketList(t) + mapOf("message" to t.message, "followups" to t.followUps.map {
        mapOf("id" to it.id, "message" to it.message, "us" to it.us, "when" to it.`when`, "responder" to it.responder)
    }))
}

private fun ticketAppend(call: Call): Reply {
    val t = call.ticket() ?: return fail("Ticket not found.")
    if (call.str("message").isEmpty()) return fail("Please enter a message.")
    t.followUps.add(FollowUp(call.store.nextId(), call.str("message"), 0, now(), "${call.me.firstName} ${call.me.lastName}"))
    t.status = 0
    return ok(mapOf("status" to t.status))
}

private fun helpRequest(call: Call): Reply {
    if (!call.str("email").contains('@') || call.str("message").isEmpty()) return fail("Please enter your e-mail address and a message.")
    val ref = call.store.nextId()
    call.store.helpRequests.add(mapOf("ref" to ref.toString(), "email" to call.str("email"), "message" to call.str("message"), "when" to now()))
    return ok(mapOf("reference" to ref), "Thank you, we will reply to ${call.str("email")}.")
}

/** Codes as the app's MergeCardError: a card that can be merged needs its account's owner to confirm by e-mail (mc005). */
private fun mergeCardAccount(call: Call): Reply {
    fun refuse(code: String, message: String) = json(mapOf("success" to false, "message" to message, "data" to null, "code" to code))
    val cardId = call.int("cardid") ?: return refuse("mc002", "Please enter a card number.")
    val owner = call.store.data.users.firstOrNull { it.card?.id == cardId } ?: return refuse("mc002", "No account holds this card.")
    if (owner === call.me) return refuse("mc001", "This card is already on your account.")
    val card = owner.card!!.current()
    if (card.status == 10) return refuse("mc008", "This card has expired.")
    if (card.status !in 4..6) return refuse("mc009", "This card is not active.")
    val masked = owner.email.replace(Regex("(?<=.).(?=[^@]*@)"), "*")
    // No link is sent to the card owner, though the reply says one was: the request is only added
    // to store.merges, and nothing here joins the accounts.
    call.store.merges.add(mapOf("uid" to call.me.id.toString(), "cardid" to cardId.toString(), "from" to owner.id.toString(), "when" to now()))
    return json(mapOf("success" to true, "message" to "We have sent a link to $masked to join the accounts.",
        "data" to mapOf("email" to masked, "send_mail" to true), "code" to "mc005"))
}

private val identityStatus = mapOf(1 to "AWAITING_ID", 2 to "AWAITING_ID_APPROVAL", 3 to "ID_APPROVED", 4 to "ADDED_TO_BATCH",
    5 to "USER_BATCHED", 6 to "PHYSICAL_CARD", 7 to "AWAITING_ACTIVATION", 10 to "CARD_EXPIRED")

/** GET /user of the identity service. */
fun identityUser(call: Call): Reply {
    val u = call.me
    val cards = listOfNotNull(u.card?.takeIf { it.id != 0 }).map {
        mapOf("cardId" to it.id.toString(), "expires" to (it.expires ?: ""), "cardStatus" to (identityStatus[it.status] ?: "UNKNOWN"), "datePosted" to it.posted)
    }
    val profile = mapOf("firstname" to u.firstName, "surname" to u.lastName, "organisation" to (call.store.userType(u.userType)?.type ?: ""),
        "dob" to u.dob, "gender" to u.gender, "mobile" to u.mobile, "spareEmailValidated" to if (u.spareEmailValidated) 1 else 0)
    return json(mapOf("message" to "", "data" to mapOf("profile" to profile, "cards" to cards, "legacyId" to u.id, "uuid" to u.uuid)))
}

val accountRoutes: Map<String, Handler> = mapOf(
    "user/login.php" to ::login,
    "user/register.php" to ::register,
    "user/password/reset.php" to ::passwordReset,
    "user/password/set.php" to ::passwordSet,
    "user/password/change.php" to ::passwordChange,
    "system/maintenancemode.php" to { c -> ok(c.store.maintenanceData()) },
    "user/profile/retrieve.php" to { c -> ok(profile(c.me)) },
    "user/profile/update.php" to ::profileUpdate,
    "user/email/retrieve.php" to { c -> ok(emailData(c.me)) },
    "user/email/update.php" to ::emailUpdate,
    "user/profile/service/retrieve.php" to { c -> ok(mapOf("tid" to c.me.trust)) },
    "user/profile/service/update.php" to ::serviceUpdate,
    "user/marketing/retrieve.php" to { c -> ok(c.me.marketing) },
    "user/marketing/update.php" to ::marketingUpdate,
    "user/consent/retrieveAll.php" to { c -> consents(c, false) },
    "user/consent/retrieveAbsent.php" to { c -> consents(c, true) },
    "user/consent/update.php" to ::consentUpdate,
    "user/consent/updatePush.php" to { c ->
        val known = c.str("userId") == c.me.id.toString() || c.str("userId") == c.me.uuid
        if (known) c.me.pushConsent = if (c.str("status") == "1") 1 else 0
        json(mapOf("success" to known))
    },
    "2fa/enable.php" to ::twoFactorEnable,
    "2fa/confirm.php" to ::twoFactorConfirm,
    "2fa/disable/request.php" to { c ->
        if (c.me.twoFactorSecret == null) fail("Two-factor authentication is not on.") else ok(mapOf("requested" to true), "Enter a code from your authenticator app.")
    },
    "2fa/disable/verify.php" to ::twoFactorVerify,
    "2fa/forcedisable/request.php" to ::twoFactorForceDisable,
    "push/device/update.php" to { c ->
        c.params["remove"].orEmpty().flatMap { it.split(',') }.forEach { c.me.devices.remove(it) }
        c.params["add"].orEmpty().flatMap { it.split(',') }.filter { it.isNotBlank() }.forEach { c.me.devices.add(it) }
        json(mapOf("success" to true, "message" to "${c.me.devices.size} device(s) registered", "value" to null))
    },
    "push/device/remove.php" to { c ->
        val removed = c.params["remove"].orEmpty().flatMap { it.split(',') }.count { c.me.devices.remove(it) }
        json(mapOf("success" to true, "message" to "$removed device(s) removed", "value" to null))
    },
    "user/message/count.php" to ::messageCount,
    "user/message/list.php" to ::messageList,
    "user/message/read.php" to { c -> messageRead(c, listOfNotNull(c.int("mid"))) },
    "user/message/readAll.php" to { c -> messageRead(c, c.str("mids").removeSurrounding("[", "]").split(',').mapNotNull { it.trim().toIntOrNull() }) },
    "user/ticket/tags.php" to { c -> json(c.store.data.ticketTags.map { mapOf("tagid" to it.id, "tagname" to it.name) }) },
    "user/ticket/create.php" to ::ticketCreate,
    "user/ticket/list.php" to { c ->
        val since = parseIso(c.param("since"))
        ok(c.store.tickets.filter { it.userId == c.me.id && (since == null || parseIso(it.`when`)!! >= since) }.sortedByDescending { it.id }.map(::ticketList))
    },
    "user/ticket/retrieve.php" to ::ticketGet,
    "user/ticket/append.php" to ::ticketAppend,
    "help/request.php" to ::helpRequest,
    "help/chattoggle.php" to { c -> ok(c.store.data.settings.chat) },
    "user/merge/cardaccount.php" to ::mergeCardAccount,
)
