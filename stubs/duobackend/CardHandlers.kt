// Local stand-in for the app's backend: the membership card (status, request, lost/reprint, activation,
// coupons, ID check and upload, trusted e-mail) and its payment: paid when Stripe's webhook tells of it (the
// PaymentSheet stand-in posts it once a test sets it paid); on the web form, declined unless a test sets
// BackendServer.paymentsAccepted.
package duobackend

import java.io.ByteArrayInputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.imageio.ImageIO

private val statusNames = mapOf(0 to "No card", 1 to "Application started", 2 to "ID submitted", 3 to "ID approved", 4 to "Card printing",
    5 to "Card posted", 6 to "Active", 7 to "Awaiting activation", 10 to "Expired")

/** The card as it stands today: a card past its expiry date is expired and needs paying for again. */
internal fun CardState.current(): CardState {
    if (status in setOf(4, 5, 6, 7) && expires != null && expires!! < now().take(10)) { status = 10; paid = false }
    return this
}

/** A paid card with approved ID goes to the printer, valid for two years. */
private fun CardState.advance() {
    if (paid && status == 3) {
        status = 4
        posted = now()
        expires = SimpleDateFormat("yyyy-MM-dd", Locale.UK).format(Calendar.getInstance().apply { add(Calendar.YEAR, 2) }.time)
    }
}

private fun Call.card(): CardState = me.card ?: CardState().also { me.card = it }
/** The caller's card when [param] names it, else null. */
private fun Call.ownCard(param: String = "cardid"): CardState? = card().takeIf { it.id != 0 && it.id == int(param) }

private fun cardStatus(call: Call): Reply {
    val u = call.me
    val c = call.card().current()
    // A member who never applied has no card to report: the app reads the failure as "no card" and starts the purchase.
    if (c.status == 0) return fail("You have not applied for a card yet.")
    return ok(mapOf(
        "paid" to c.paid, "status" to c.status, "action" to cardAction(c), "cardid" to c.id, "cardsent" to c.posted,
        "expires_iso" to isoDay(c.expires), "expires" to readable(c.expires), "icard" to c.virtual, "name" to u.firstName,
        "lastname" to u.lastName, "note" to c.note, "statusname" to statusNames[c.status], "id" to idInstructions(call),
        "serviceIntro" to call.store.trust(u.trust)?.let { "Members of ${it.name} can apply for a card." },
        "idRequirements" to call.store.data.settings.idRequirements.map { r -> r + ("image" to call.img("id", r["title"].hashCode() and 0xFFFF)) },
        "is_only_card" to true, "application_made_iso" to c.applied, "application_made" to readable(c.applied),
    ))
}

/** The Provide ID screen's instructions (the status's "id"): the documents the service takes. */
private fun idInstructions(call: Call) = "<p>Send a photo of one of these, showing your name:</p>" +
    call.store.data.settings.idRequirements.joinToString("") { "<p><b>${esc(it["title"].orEmpty())}</b>: ${esc(it["requirement"].orEmpty())}</p>" }

private fun address(call: Call): Map<String, String>? {
    val a = listOf("add1", "add2", "town", "countycard", "postcode", "country").associateWith { call.str(it) }
    return a.takeIf { it["add1"]!!.isNotEmpty() && it["town"]!!.isNotEmpty() && it["postcode"]!!.isNotEmpty() }
}

private fun cardRequest(call: Call): Reply {
    val c = call.card().current()
    val renew = call.int("renew") == 1
    if (c.status !in setOf(0, 10) && !renew) return fail("You already have a card (${statusNames[c.status]}).")
    val addr = address(call) ?: return fail("Please enter your address: first line, town and postcode.")
    if (call.int("notServing") == 1) c.note = "Not currently serving"
    c.renewal = renew || c.status == 10
    c.id = call.store.nextId(); c.status = 1; c.paid = false; c.applied = now(); c.posted = null; c.expires = null
    c.address = addr; c.virtual = false; c.coupon = null
    return ok(mapOf("id" to c.id), "Your card application has started.")
}

private fun cardAction(call: Call): Reply {
    val c = call.ownCard()?.current() ?: return fail("This card is not on your account.")
    if (c.status !in setOf(4, 5, 6, 7)) return fail("This card can't be ${if (call.str("action") == "lost") "reported lost" else "reprinted"} now.")
    address(call)?.let { c.address = it }
    c.action = null
    when (call.str("action")) {
        "lost" -> { c.id = call.store.nextId(); c.status = 4; c.posted = now() }
        "reprint" -> { c.status = 4; c.posted = now() }
        else -> return fail("Unknown action ${call.str("action")}")
    }
    return ok(mapOf("id" to c.id), "A new card is being printed.")
}

private fun reset(call: Call): Reply {
    val code = call.int("status")?.takeIf { it in statusNames } ?: return fail("Unknown status.")
    call.card().apply { status = code; if (code == 0) { paid = false; id = 0 } }
    return ok(mapOf("action" to "reset to ${statusNames[code]}"))
}

private fun activate(call: Call): Reply {
    val c = call.ownCard()?.current() ?: return fail("This card is not on your account.")
    if (c.status !in setOf(5, 7)) return fail("This card is not waiting for activation.")
    if (c.activationCode == null || c.activationCode != call.str("code")) return fail("The activation code is not correct.")
    c.status = 6; c.activationCode = null
    return ok(mapOf("id" to c.id), "Your card is active.")
}

private fun coupon(call: Call): Reply {
    val c = call.ownCard()?.current() ?: return fail("This card is not on your account.")
    if (c.paid) return fail("This card is already paid for.")
    val coupon = call.store.data.coupons.firstOrNull { it.code.equals(call.str("coupon"), true) } ?: return fail("This coupon is not valid.")
    val cost = call.store.data.settings.cardCost.toDoubleOrNull() ?: 0.0
    if (coupon.value < cost) return fail("This coupon covers only £%.2f of the £%.2f fee.".format(coupon.value, cost))
    c.paid = true; c.coupon = coupon.code
    c.advance()
    return ok(mapOf("caption" to coupon.caption, "value" to coupon.value), "Coupon applied.")
}

private fun document(call: Call): Reply {
    val parts = call.parts()
    val cardId = parts["cardid"]?.second?.let { String(it).trim().toIntOrNull() }
    val c = call.card().takeIf { it.id != 0 && it.id == cardId } ?: return fail("This card is not on your account.")
    val (type, bytes) = parts["picture"] ?: return fail("Please attach a picture of your ID.")
    val image = runCatching { ImageIO.read(ByteArrayInputStream(bytes)) }.getOrNull() ?: return fail("The file is not a picture we can read.")
    if (c.status !in setOf(1, 2)) return fail("This card does not need ID now.")
    c.status = 2
    return ok(mapOf("height" to image.height.toString(), "width" to image.width.toString(), "size" to bytes.size.toString(), "type" to type),
        "Thank you, your ID has been sent.")
}

/** Reads the text found on the ID picture: which document it is and whether the member's name shows. */
private fun checkId(call: Call): Reply {
    val body = call.json()
    val blocks = (body?.getAsJsonArray("textBlocks") ?: body?.getAsJsonArray("text_blocks"))?.map { it.asString } ?: emptyList()
    val text = blocks.joinToString(" ").lowercase()
    val code = when {
        text.isBlank() -> "ID005"
        "birth certificate" in text -> "ID002"
        "passport" in text -> "ID003"
        "provisional" in text -> "ID001"
        call.me.lastName.lowercase() !in text -> "ID004"
        else -> "ID000"
    }
    val reason = mapOf("ID001" to "A provisional driving licence can't be accepted.", "ID002" to "A birth certificate can't be accepted.",
        "ID003" to "A passport can't be accepted.", "ID004" to "We could not find your name on the picture.",
        "ID005" to "We could not read any text on the picture.")[code] ?: ""
    return ok(mapOf("code" to code, "upload_enabled" to (code == "ID000" || code == "ID004")), reason)
}

private fun Call.emailDomains() = listOfNotNull(me.email, me.spareEmail).map { it.substringAfter('@').lowercase() }

private fun trustedStatus(call: Call): Reply {
    val domains = call.store.trust(call.me.trust)?.domains.orEmpty()
    val trusted = listOfNotNull(call.me.email, call.me.spareEmail).firstOrNull { it.substringAfter('@').lowercase() in domains }
    val c = call.card().current()
    val renewing = c.status == 10 || (c.renewal && c.status in 1..3) || (c.status == 6 && c.expires != null &&
        c.expires!! < SimpleDateFormat("yyyy-MM-dd", Locale.UK).format(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 60) }.time))
    return ok(mapOf("is_service_trusted" to domains.isNotEmpty(), "is_email_trusted" to (trusted != null), "link_status" to call.me.approvalLinkSent,
        "is_renewal" to renewing, "trusted_email" to (trusted ?: ""), "domains" to domains.ifEmpty { null }))
}

/** The approval link to a trusted work address: the ID step is done through it. */
private fun approvalEmail(call: Call): Reply {
    val domains = call.store.trust(call.me.trust)?.domains.orEmpty()
    val trusted = listOfNotNull(call.me.email, call.me.spareEmail).firstOrNull { it.substringAfter('@').lowercase() in domains }
        ?: return json(mapOf("success" to false, "message" to "None of your e-mail addresses is one your service trusts.", "value" to null))
    call.me.approvalLinkSent = true
    val c = call.card()
    if (c.status in setOf(1, 2)) { c.status = 3; c.advance() }
    return json(mapOf("success" to true, "message" to "We have sent a link to $trusted.", "value" to null))
}

private fun initialise(call: Call): Reply {
    val c = call.ownCard()?.current() ?: return fail("This card is not on your account.")
    if (c.paid) return fail("This card is already paid for.")
    // These payment intent ids, client secrets, keys and customer ids are strings made up here
    // rather than objects created through Stripe's API, so no charge takes place. Only
    // stripeWebhook, which matches paymentIntent exactly, marks the card paid.
    c.paymentIntent = "pi_local_${c.id}_${call.store.nextId()}"
    return ok(mapOf("clientSecret" to "${c.paymentIntent}_secret_local", "ephemeralKey" to "ek_local_${call.me.id}",
        "customerId" to "cus_local_${call.me.id}", "publishableKey" to "pk_local_duo"))
}

/** Stripe's webhook: the event payment_intent.succeeded pays the card whose payment intent it names. */
private fun stripeWebhook(call: Call): Reply {
    val event = call.json()
    val intent = event?.getAsJsonObject("data")?.getAsJsonObject("object")?.get("id")?.asString
    val card = call.store.data.users.mapNotNull { it.card }.firstOrNull { it.paymentIntent != null && it.paymentIntent == intent }
    if (event?.get("type")?.asString != "payment_intent.succeeded" || card == null) return fail("Unknown payment intent.", status = 400)
    card.paid = true
    card.advance()
    return ok(null)
}

/** card/payment.php: the card form of the web payment, posting to card/charge.php. */
private fun paymentPage(call: Call): Reply {
    val u = call.int("uid")?.let { call.store.user(it) } ?: return html("Payment", "<p>Unknown member.</p>", 400)
    val card = u.card?.takeIf { it.id != 0 && it.id == call.int("cardid") } ?: return html("Payment", "<p>This card is not on the account.</p>", 400)
    val price = call.store.data.settings.cardCost
    return html("Card payment", """<p>Card ${card.id} for ${esc(u.firstName)} ${esc(u.lastName)}: £${esc(price)}</p>
        <form method="post" action="charge.php"><input type="hidden" name="uid" value="${u.id}"><input type="hidden" name="cardid" value="${card.id}">
        <p><input name="number" placeholder="Card number"> <input name="expiry" placeholder="MM/YY"> <input name="cvc" placeholder="CVC"></p>
        <p><button type="submit">Pay £${esc(price)}</button></p></form>""")
}

/** card/charge.php: takes the payment (declined unless paymentsAccepted) and reports it in the DuoSuccess / DuoErrorMessage cookies. */
private fun charge(call: Call): Reply {
    val u = call.int("uid")?.let { call.store.user(it) }
    val card = u?.card?.takeIf { it.id != 0 && it.id == call.int("cardid") }
    val error = when {
        card == null -> "The card is not on this account."
        card.paid -> "This card is already paid for."
        !BackendServer.paymentsAccepted -> "Your card was declined."
        else -> null
    }
    if (error == null) { card!!.paid = true; card.advance() }
    val cookies = listOf("DuoSuccess=${if (error == null) 1 else 0}; Path=/") +
        (error?.let { listOf("DuoErrorMessage=${it.replace(' ', '+')}; Path=/") } ?: emptyList())
    return html(if (error == null) "Payment complete" else "Payment declined", "<p>${esc(error ?: "Thank you, your card is paid for.")}</p>",
        headers = mapOf("Set-Cookie" to cookies))
}

val cardRoutes: Map<String, Handler> = mapOf(
    "core/onboard.php" to { c ->
        val s = c.store.data.settings
        ok(mapOf("card" to mapOf("current" to mapOf("cost" to s.cardCost, "duration" to s.cardDuration,
            "url" to "http://127.0.0.1:${c.exchange.localAddress.port}/hybrid/card-info?service=${c.str("service")}"))))
    },
    "card/status.php" to ::cardStatus,
    "card/request.php" to ::cardRequest,
    "card/action.php" to ::cardAction,
    "card/reset.php" to ::reset,
    "card/activate.php" to ::activate,
    "card/coupon.php" to ::coupon,
    "card/document.php" to ::document,
    "user/checkID.php" to ::checkId,
    "card/purchase/initialise.php" to ::initialise,
    "card/purchase/webhook.php" to ::stripeWebhook,
    // Stripe with its native payment sheet ("1"), the app's default; "0" would send it to the web form of card/payment.php.
    "card/paymentHandler.php" to { _ -> json(mapOf("success" to true, "message" to "", "payment" to mapOf("android" to "0", "stripe" to "1"))) },
    "card/purchase/status.php" to ::trustedStatus,
    "card/approval/email.php" to ::approvalEmail,
    "card/addressLookup.php" to { c ->
        ok(mapOf("countries" to c.store.data.counties.groupBy { it.country }.map { (country, list) ->
            mapOf("name" to country, "counties" to list.map { mapOf("id" to it.id, "regionKey" to it.key, "regionName" to it.region) })
        }))
    },
    "card/payment.php" to ::paymentPage,
    "card/charge.php" to ::charge,
)
