// Local stand-in for the app's backend: offers and companies (lists, search, map, local services,
// home page), favourites, follows and hides, the code vault, savings, news, FAQ, lookups and static pages.
package duobackend

/** Image address on this server for a kind of item (the server draws a plain PNG for it). */
fun Call.img(kind: String, id: Int) = "http://127.0.0.1:${exchange.localAddress.port}/images/$kind/$id.png"

private fun Call.hidden(): Set<Int> = user?.hidden ?: emptySet()
private fun Call.visibleOffers() = store.data.offers.filter {
    it.companyId !in hidden() && (it.expires.isEmpty() || it.expires >= now().take(10))
}
/** Codes of offers that need a card are only given to members whose card is in use. */
private fun Call.codeFor(o: Offer) = if (o.reqCard == 0 || (user?.card?.status ?: 0) in setOf(4, 5, 6)) o.code else ""
/** What the member must do first for an offer that needs a card: 0 nothing, 1 buy (or renew) a card, 2 activate the card. */
private fun Call.cardActionFor(o: Offer) = when {
    o.reqCard == 0 || (user?.card?.status ?: 0) in setOf(4, 5, 6) -> 0
    user?.card?.status == 7 -> 2
    else -> 1
}
private fun <T> Call.page(items: List<T>): List<T> {
    val size = (int("pagesize") ?: int("limit") ?: items.size.coerceAtLeast(1)).coerceAtLeast(1)
    return items.drop(((int("page") ?: 1).coerceAtLeast(1) - 1) * size).take(size)
}

private fun Call.searchItem(o: Offer): Map<String, Any?> {
    val c = store.company(o.companyId)!!
    return mapOf("id" to o.id, "compid" to c.id, "companyname" to c.name, "offername" to o.name, "catid" to o.categoryId,
        "typeid" to o.typeId, "logos" to img("logo", c.id), "s3logos" to img("logo", c.id))
}

private fun Call.companyItem(id: Int) = store.company(id)?.let {
    mapOf("cid" to it.id, "companyname" to it.name, "logos" to img("logo", it.id), "s3logos" to img("logo", it.id))
}

private fun Call.offerData(o: Offer) = mapOf(
    "id" to o.id, "companyId" to o.companyId, "name" to o.name, "desc" to o.desc, "terms" to o.terms, "code" to codeFor(o),
    "expires" to (isoDay(o.expires) ?: o.expires), "button" to o.button, "vault" to o.vault, "openmethod" to o.openMethod, "reqcard" to o.reqCard,
    "cardaction" to cardActionFor(o), "typeid" to o.typeId, "imageoffer" to img("offer", o.id), "s3imageoffer" to img("offer", o.id),
    "absoluteimageoffer" to img("offer", o.id),
)

private fun search(call: Call): Reply {
    val words = call.str("term").lowercase().split(Regex("\\s+")).filter { it.isNotEmpty() }
    if (words.isEmpty()) return fail("Please enter a search term.")
    val found = call.visibleOffers().filter { o ->
        val c = call.store.company(o.companyId)!!
        val text = listOf(c.name, c.about, o.name, o.desc, call.store.data.categories.firstOrNull { it.id == o.categoryId }?.name.orEmpty())
            .joinToString(" ").lowercase()
        words.all { text.contains(it) }
    }.sortedWith(compareByDescending<Offer> { o -> call.store.company(o.companyId)!!.name.lowercase().contains(words.first()) }.thenByDescending { it.popularity })
    return ok(call.page(found).map { call.searchItem(it) }, "${found.size} result(s)")
}

private fun offerList(call: Call): Reply {
    val cat = call.int("catid")
    val type = call.int("typeid")
    val found = call.visibleOffers().filter { (cat == null || it.categoryId == cat) && (type == null || it.typeId == type) }
    val sorted = when (call.str("sort")) {
        "alpha", "az", "name" -> found.sortedBy { call.store.company(it.companyId)!!.name.lowercase() }
        "newest" -> found.sortedByDescending { it.id }
        else -> found.sortedByDescending { it.popularity }
    }
    return ok(call.page(sorted).map { call.searchItem(it) })
}

private fun companies(call: Call): Reply {
    val offers = call.visibleOffers().groupBy { it.companyId }
    val list = call.store.data.companies.filter { it.id in offers }.sortedBy { it.name.lowercase() }.map { c ->
        val own = offers.getValue(c.id)
        mapOf("id" to c.id, "name" to c.name, "about" to c.about, "haslocations" to c.locations.isNotEmpty(), "oid" to own.first().id,
            "available_offer_cats" to own.map { it.categoryId }.distinct(), "available_offer_types" to own.map { it.typeId }.distinct(),
            "logo" to call.img("logo", c.id), "s3logo" to call.img("logo", c.id), "absoluteLogo" to call.img("logo", c.id))
    }
    return ok(call.page(list))
}

private fun company(call: Call): Reply {
    val c = call.int("cid")?.let { call.store.company(it) } ?: return fail("Company not found.")
    val offerId = call.int("id")
    val offers = call.store.offersOf(c.id).sortedByDescending { it.id == offerId }
    if (offerId != null && offers.none { it.id == offerId }) return fail("Offer not found.")
    return ok(mapOf("id" to c.id, "name" to c.name, "summary" to c.about, "legalurl" to c.legalUrl,
        "logos" to call.img("logo", c.id), "s3logos" to call.img("logo", c.id), "offers" to offers.map { call.offerData(it) }))
}

private fun nearest(call: Call): Reply {
    val lat = call.double("lat") ?: return fail("lat and lon are required.")
    val lon = call.double("lon") ?: return fail("lat and lon are required.")
    val max = call.double("distance") ?: 25.0
    val cid = call.int("cid")
    val offers = call.visibleOffers().groupBy { it.companyId }
    val found = call.store.data.companies.filter { it.id in offers && (cid == null || it.id == cid) }.flatMap { c ->
        c.locations.map { l -> Triple(c, l, miles(lat, lon, l.lat, l.lon)) }
    }.filter { it.third <= max }.sortedBy { it.third }.take(call.int("limit") ?: 300)
    return ok(found.map { (c, l, d) ->
        val o = offers.getValue(c.id).first()
        mapOf("cid" to c.id, "lid" to l.id, "oid" to o.id, "name" to c.name, "storename" to l.name, "lat" to l.lat, "lon" to l.lon,
            "miles" to Math.round(d * 10) / 10.0, "style" to o.typeId, "logo" to call.img("logo", c.id), "s3logo" to call.img("logo", c.id))
    })
}

private const val LOCAL_SERVICES_TYPE = 6

private fun localServices(call: Call): Reply {
    val lat = call.double("lat") ?: return fail("lat and lon are required.")
    val lon = call.double("lon") ?: return fail("lat and lon are required.")
    val ids = call.visibleOffers().filter { it.typeId == LOCAL_SERVICES_TYPE }.map { it.companyId }.toSet()
    val found = call.store.data.companies.filter { it.id in ids && it.locations.isNotEmpty() }
        .map { c -> c to c.locations.minBy { miles(lat, lon, it.lat, it.lon) } }
        .map { (c, l) -> Triple(c, l, miles(lat, lon, l.lat, l.lon)) }.sortedBy { it.third }
    return ok(found.map { (c, l, d) ->
        mapOf("cid" to c.id, "name" to c.name, "locationname" to l.name, "miles" to Math.round(d * 10) / 10.0,
            "images" to listOf(mapOf("height" to 64, "width" to 64, "imageurl" to call.img("logo", c.id))))
    })
}

/** The home page, built from the offers: featured deals, one collection per offer type, one group per category. */
private fun promos(call: Call): Reply {
    val offers = call.visibleOffers()
    fun item(o: Offer): Map<String, Any?> {
        val c = call.store.company(o.companyId)!!
        return mapOf("companyname" to c.name, "compid" to c.id, "id" to o.id, "offername" to o.name, "image" to call.img("offer", o.id),
            "logos" to call.img("logo", c.id), "s3image" to call.img("offer", o.id), "s3logos" to call.img("logo", c.id))
    }
    val deals = listOf(mapOf("title" to "Featured offers", "random" to false,
        "items" to offers.filter { it.featured }.sortedByDescending { it.popularity }.map(::item)))
    val collections = call.store.data.offerTypes.filter { !it.hide }.mapNotNull { t ->
        val own = offers.filter { it.typeId == t.id }.ifEmpty { return@mapNotNull null }
        mapOf("id" to t.id, "title" to "${t.name} offers", "navtitle" to t.name, "intro" to "${own.size} ${t.name.lowercase()} offer(s) for members",
            "footer" to "", "hide" to false, "random" to false, "imagehome" to call.img("type", t.id), "imagedetail" to call.img("type", t.id),
            "items" to own.map { o ->
                val c = call.store.company(o.companyId)!!
                mapOf("auth" to (o.reqCard == 1), "cid" to c.id, "oid" to o.id, "tid" to t.id, "mode" to "o", "title" to c.name,
                    "subtitle" to o.name, "expires" to o.expires, "hide" to false, "url" to "", "imagelist" to call.img("offer", o.id),
                    "s3imagelist" to call.img("offer", o.id))
            })
    }
    val groups = call.store.data.categories.mapNotNull { cat ->
        val own = offers.filter { it.categoryId == cat.id }.ifEmpty { return@mapNotNull null }
        mapOf("title" to cat.name, "items" to own.sortedByDescending { it.popularity }.map(::item))
    }
    return ok(mapOf("deal" to deals, "flexible" to mapOf("title" to "Collections", "subtitle" to "Offers by type", "random" to false, "items" to collections),
        "groups" to groups))
}

private fun companyListOf(call: Call, ids: Collection<Int>) = ok(ids.mapNotNull { call.companyItem(it) })

private fun follow(call: Call, on: Boolean): Reply {
    val c = call.int("cid")?.let { call.store.company(it) } ?: return fail("Company not found.")
    if (on) call.me.following.add(c.id) else call.me.following.remove(c.id)
    return ok(mapOf("following" to (c.id in call.me.following)), if (on) "You are following ${c.name}" else "You no longer follow ${c.name}")
}

private fun hide(call: Call, on: Boolean): Reply {
    val c = call.int("cid")?.let { call.store.company(it) } ?: return fail("Company not found.")
    if (on) call.me.hidden.add(c.id) else call.me.hidden.remove(c.id)
    return ok(mapOf("hidden" to if (c.id in call.me.hidden) "1" else "0"))
}

private fun vaultLink(call: Call, o: Offer) = "http://127.0.0.1:${call.exchange.localAddress.port}${API_PREFIX}offer/redirect.php?cid=${o.companyId}&lid=${o.id}"

private fun vaultSingle(call: Call): Reply {
    val o = call.int("oid")?.let { call.store.offer(it) }?.takeIf { it.companyId == call.int("cid") } ?: return fail("Offer not found.")
    val code = call.codeFor(o).ifEmpty { return fail("This code needs an active card.") }
    if (call.me.vault.none { it.offerId == o.id }) call.me.vault.add(VaultEntry(o.id, now()))
    return ok(mapOf("code" to code, "link" to vaultLink(call, o), "summary" to o.desc, "terms" to o.terms))
}

private fun vaultList(call: Call) = ok(call.me.vault.sortedByDescending { it.requested }.mapNotNull { v ->
    val o = call.store.offer(v.offerId) ?: return@mapNotNull null
    mapOf("code" to o.code, "companyname" to call.store.company(o.companyId)!!.name, "offername" to o.name, "expires" to (isoDay(o.expires) ?: o.expires),
        "terms" to o.terms, "link" to vaultLink(call, o), "whenrequested" to v.requested)
})

/** offer/redirect.php, opened in a browser or web view: the offer, its code and a link on to the company. */
private fun redirect(call: Call): Reply {
    val o = (call.int("oid") ?: call.int("lid"))?.let { call.store.offer(it) } ?: return html("Offer not found", "<p>No such offer.</p>", 404)
    val c = call.store.company(o.companyId)!!
    val uid = call.int("uid")?.let { call.store.user(it) }
    val code = if (o.reqCard == 0 || uid?.card?.status in setOf(4, 5, 6)) o.code else ""
    return html(esc(c.name), "<p>${esc(o.name)}</p>" + (if (code.isNotEmpty()) "<p>Code: <b>${esc(code)}</b></p>" else "") +
        "<p><a href=\"${esc(c.legalUrl)}\">Continue to ${esc(c.name)}</a></p>")
}

private fun savingsListing(call: Call): Reply {
    val from = call.param("from")?.let { parseIso(it) }
    val to = call.param("to")?.let { parseIso(it) }
    val bid = call.int("bid")
    return ok(call.me.savings.filter { s ->
        val w = parseIso(s.`when`)
        (bid == null || s.brandId == bid) && w != null && (from == null || w >= from) && (to == null || w <= to)
    }.sortedByDescending { it.`when` }.map {
        mapOf("syncid" to it.syncId, "when" to it.`when`, "discount" to it.discount, "total" to it.total, "cid" to it.companyId.toString(),
            "mid" to 0, "oid" to (call.store.offersOf(it.companyId).firstOrNull()?.id ?: 0))
    })
}

private fun savingsOne(call: Call): Reply {
    val c = call.int("cid")?.let { call.store.company(it) } ?: return fail("Company not found.")
    val discount = call.double("discount")?.toFloat() ?: return fail("Please enter the saving.")
    val total = call.double("total")?.toFloat() ?: return fail("Please enter the total.")
    if (discount < 0 || discount > total) return fail("The saving can't be more than the total.")
    val whenText = call.str("when").ifEmpty { now() }
    if (parseIso(whenText) == null) return fail("The date is not valid.")
    val s = Saving(call.store.nextId(), c.id, call.str("card"), discount, total, whenText, call.int("bid") ?: call.store.data.settings.brandId)
    call.me.savings.add(s)
    return ok(mapOf("syncid" to s.syncId, "cid" to c.id), "Saving recorded")
}

private fun staticPage(call: Call, key: String): Reply {
    val text = call.store.data.settings.pages[key] ?: return fail("Page not found.", status = 404)
    return if (call.header("Accept")?.contains("application/json") == true) ok(text) else html(key.replaceFirstChar { it.uppercase() }, text)
}

val offerRoutes: Map<String, Handler> = mapOf(
    "offer/search.php" to ::search,
    "offer/list.php" to ::offerList,
    "offer/companies.php" to ::companies,
    "offer/retrieve.php" to ::company,
    "offer/nearest.php" to ::nearest,
    "offer/locations.php" to ::localServices,
    "offer/promos_new.php" to ::promos,
    "offer/categories.php" to { c -> ok(c.store.data.categories.map { mapOf("id" to it.id, "name" to it.name, "icon" to it.icon) }) },
    "offer/redirect.php" to ::redirect,
    "offer/vault.php" to ::vaultSingle,
    "user/vault/list.php" to ::vaultList,
    "offer/codereport.php" to { c ->
        if (c.str("code").isEmpty() || c.str("url").isEmpty()) fail("Please give the code and where you saw it.") else {
            c.store.codeReports.add(mapOf("code" to c.str("code"), "url" to c.str("url"), "company" to c.str("company"), "message" to c.str("message"), "uid" to c.me.id.toString()))
            ok(mapOf("reference" to c.store.codeReports.size), "Thank you for your report.")
        }
    },
    "logging/slider_interaction.php" to { c -> c.store.interactions.add(c.params.mapValues { it.value.joinToString() }); Reply(204, ByteArray(0), "text/plain") },
    "logging/renewal_interaction.php" to { c -> c.store.interactions.add(c.params.mapValues { it.value.joinToString() }); Reply(204, ByteArray(0), "text/plain") },
    "user/bookmark/retrieve.php" to { c -> companyListOf(c, c.me.favourites) },
    "user/bookmark/update.php" to { c ->
        val ids = c.str("cids").split(',').mapNotNull { it.trim().toIntOrNull() }.filter { c.store.company(it) != null }.distinct()
        c.me.favourites = ids.toMutableList()
        companyListOf(c, ids)
    },
    "user/company/follow.php" to { c -> follow(c, true) },
    "user/company/unfollow.php" to { c -> follow(c, false) },
    "user/company/following.php" to { c -> companyListOf(c, c.me.following) },
    "user/company/hide.php" to { c -> hide(c, true) },
    "user/company/unhide.php" to { c -> hide(c, false) },
    "user/company/hidden.php" to { c -> companyListOf(c, c.me.hidden) },
    "user/company/info.php" to { c ->
        val id = c.int("cid")?.takeIf { c.store.company(it) != null }
        if (id == null) fail("Company not found.") else ok(mapOf("following" to (id in c.me.following), "hiding" to (id in c.me.hidden)))
    },
    "sync/discount/listing.php" to ::savingsListing,
    "sync/discount/one.php" to ::savingsOne,
    "sync/discount/info.php" to { c ->
        ok(c.str("cid").split(',').mapNotNull { it.trim().toIntOrNull()?.let { id -> c.store.company(id) } }.map {
            mapOf("cid" to it.id.toString(), "companyname" to it.name, "logos" to c.img("logo", it.id), "logo" to c.img("logo", it.id))
        })
    },
    "sync/discount/delete.php" to { c ->
        val s = c.me.savings.firstOrNull { it.syncId == c.int("syncid") }
        if (s == null) fail("Saving not found.") else { c.me.savings.remove(s); ok(mapOf("cid" to s.companyId)) }
    },
    "news/list.php" to { c ->
        ok(c.store.data.news.sortedByDescending { it.`when` }.map {
            mapOf("nid" to it.id, "newsId" to it.id.toString(), "title" to it.title, "body" to it.body, "when" to it.`when`,
                "image" to c.img("news", it.id), "s3image" to c.img("news", it.id))
        })
    },
    "help/faq.php" to { c -> ok(c.store.data.faq.map { s -> mapOf("category" to s.category, "questions" to s.questions) }) },
    "core/lookups.php" to { c ->
        ok(mapOf(
            "county" to c.store.data.counties.map { mapOf("id" to it.id, "region" to it.region) },
            "trust" to c.store.data.trusts.map { mapOf("id" to it.id, "name" to it.name, "linkcode" to it.linkcode) },
            "usertype" to c.store.data.userTypes.map { mapOf("id" to it.id, "name" to it.name, "type" to it.type, "linkcode" to it.linkcode, "inputType" to it.inputType) },
        ))
    },
    "misc/privacy.php" to { c -> staticPage(c, "privacy") },
    "misc/terms.php" to { c -> staticPage(c, "terms") },
)
