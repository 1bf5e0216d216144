/*
 * Builds analytics event objects for named user actions, each exposed as a function on a singleton
 * that returns an IEvent. Every named builder passes its data to custom, which takes an event name
 * and a property map, converts each property value to a String with toString, and wraps the name
 * and the converted map in an EventImpl. Builders with no arguments send an empty property map.
 * The rest map their parameters to fixed snake_case keys such as company_id or offer_value_(%). No
 * state is held between calls, so builders can be called in any order and each call yields a new
 * event.
 */
package com.dormefen.kmmlumberjack

object LumberjackEvents {
    /**
     * Accepts values of any non-null type, because each one is turned into text before the event
     * is built. eventName is passed through as given, with no check for blank or repeated names.
     */
    fun custom(eventName: String, eventProperties: Map<String, Any> = emptyMap()): IEvent {
        // associate builds a LinkedHashMap, so the key order of the input map is kept. If two
        // entries produced the same key, the later one would win, but the input is already a Map,
        // so its keys are unique. For example, mapOf("interaction" to true) becomes
        // mapOf("interaction" to "true").
        val stringifiedProps = eventProperties.entries.associate { (key, value) -> key to value.toString() }
        return EventImpl(eventName, stringifiedProps)
    }

    /**
     * Relies on the default empty map, so the event carries no properties.
     */
    fun loginSuccess(): IEvent {
        return custom("login_success")
    }

    /**
     * The percentage value arrives as a String and is stored under offer_value_(%) unchanged, with
     * no formatting or range check.
     */
    fun offerViewed(companyId: String, companyName: String, offerId: String, offerName: String, offerValue: String): IEvent {
        return custom(
            "offer_viewed",
            mapOf(
                "company_id" to companyId,
                "company_name" to companyName,
                "offer_id" to offerId,
                "offer_name" to offerName,
                "offer_value_(%)" to offerValue
            )
        )
    }

    fun companyViewed(companyId: String, companyName: String): IEvent {
        return custom(
            "company_viewed",
            mapOf(
                "company_id" to companyId,
                "company_name" to companyName
            )
        )
    }

    /**
     * scrollDepth is taken as a String, so its format, such as 50 versus 50.0, is the caller's
     * choice and reaches the event exactly as written.
     */
    fun searchViewed(scrollDepth: String): IEvent {
        return custom("search_viewed", mapOf("scroll_depth_(%)" to scrollDepth))
    }

    fun searchByType(typeId: String, typeName: String): IEvent {
        return custom(
            "search_by_type_clicked",
            mapOf(
                "type_id" to typeId,
                "type_name" to typeName
            )
        )
    }

    fun searchByCategory(categoryId: String, categoryName: String): IEvent {
        return custom(
            "search_by_category_started",
            mapOf(
                "category_id" to categoryId,
                "category_name" to categoryName
            )
        )
    }

    /**
     * Passing emptyMap explicitly gives the same result as relying on the default in custom.
     */
    fun searchByCompanyStarted(): IEvent {
        return custom("search_by_company_started", emptyMap())
    }

    fun searchByPhrase(searchTerm: String): IEvent {
        return custom("search_by_phrase_started", mapOf("search_term" to searchTerm))
    }

    /**
     * This is the only builder whose property is not a String. The Boolean goes through toString
     * in custom, so the event records "true" or "false".
     */
    fun searchOffersNearMe(interaction: Boolean): IEvent {
        return custom(
            "search_offers_near_me_clicked",
            mapOf("interaction" to interaction)
        )
    }

    /**
     * result is sent under the key number_of_results, so a caller reporting a count of 12 must
     * pass "12".
     */
    fun searchResultsList(searchTerm: String, result: String): IEvent {
        return custom(
            "search_results_list_viewed",
            mapOf(
                "search_term" to searchTerm,
                "number_of_results" to result
            )
        )
    }

    /**
     * Unlike offerViewed, the vault and discount builders take companyName before companyId.
     * Positional callers must follow this order: because both parameters are Strings, swapped
     * arguments compile and land under the wrong keys with no error.
     */
    fun vaultCodeRequest(companyName: String, companyId: String, offerName: String, offerId: String, offerValue: String): IEvent {
        return custom(
            "vault_code_request_code_clicked",
            mapOf(
                "offer_name" to offerName,
                "offer_id" to offerId,
                "offer_value_(%)" to offerValue,
                "company_name" to companyName,
                "company_id" to companyId
            )
        )
    }

    fun vaultCodeViewed(companyName: String, companyId: String, offerName: String, offerId: String, offerValue: String): IEvent {
        return custom(
            "vault_code_requested_code_viewed",
            mapOf(
                "company_name" to companyName,
                "company_id" to companyId,
                "offer_name" to offerName,
                "offer_id" to offerId,
                "offer_value_(%)" to offerValue
            )
        )
    }

    fun vaultPageViewed(): IEvent {
        return custom("vault_viewed", emptyMap())
    }

    fun vaultCodeClicked(companyName: String, companyId: String, offerName: String, offerId: String, offerValue: String): IEvent {
        return custom(
            "vault_code_use_code_clicked",
            mapOf(
                "company_name" to companyName,
                "company_id" to companyId,
                "offer_name" to offerName,
                "offer_id" to offerId,
                "offer_value_(%)" to offerValue
            )
        )
    }

    fun discountCodeClicked(companyName: String, companyId: String, offerName: String, offerId: String, offerValue: String): IEvent {
        return custom(
            "discount_code_use_code_clicked",
            mapOf(
                "company_name" to companyName,
                "company_id" to companyId,
                "offer_name" to offerName,
                "offer_id" to offerId,
                "offer_value_(%)" to offerValue
            )
        )
    }

    fun favouriteACompany(companyName: String, companyId: String): IEvent {
        return custom(
            "company_favourite_clicked",
            mapOf(
                "company_name" to companyName,
                "company_id" to companyId
            )
        )
    }

    fun openPushNotification(pushNotificationName: String, pushNotificationPath: String): IEvent {
        return custom(
            "push_notification_opened",
            mapOf(
                "push_notification_name" to pushNotificationName,
                "push_notification_path" to pushNotificationPath
            )
        )
    }

    fun selectedService(serviceName: String, serviceId: String): IEvent {
        return custom(
            "service_selected",
            mapOf(
                "service_name" to serviceName,
                "service_id" to serviceId
            )
        )
    }

    fun selectedDivision(divisionName: String, divisionId: String): IEvent {
        return custom(
            "division_selected",
            mapOf(
                "division_name" to divisionName,
                "division_id" to divisionId
            )
        )
    }

    /**
     * pageState defaults to the four-letter text "null", not a Kotlin null, so the event carries
     * that literal string when no state is given.
     */
    fun myAccountViewed(pageName: String, pageState: String = "null", area: String = "My account"): IEvent {
        return custom(
            "my_account_viewed",
            mapOf(
                "page_name" to pageName,
                "page_state" to pageState,
                "area" to area,
            )
        )
    }

    /**
     * selection is the only parameter without a default and comes last, so callers that keep the
     * defaults must pass it by name, e.g. myAccountSelected(selection = "Settings").
     */
    fun myAccountSelected(pageName: String = "My account menu", selectName: String = "My account options", selectType: String = "option_selector", area: String = "My account", selection: String): IEvent {
        return custom(
            "my_account_selected",
            mapOf(
                "page_name" to pageName,
                "select_name" to selectName,
                "select_type" to selectType,
                "selection" to selection,
                "area" to area
            )
        )
    }

    /**
     * Emits the generic cta_clicked event name rather than one with a my_account prefix. Only the
     * area default ties it to My account, and a caller can pass a different area.
     */
    fun myAccountClickEvent(pageName: String, position: String, cta: String, area: String = "My account", ctaType: String = "button"): IEvent {
        return custom(
            "cta_clicked",
            mapOf(
                "page_name" to pageName,
                "cta" to cta,
                "position" to position,
                "area" to area,
                "cta_type" to ctaType
            )
        )
    }

    /**
     * The registration-step builders from here to the end all send only an event name with an
     * empty property map.
     */
    fun accountCreationStarted(): IEvent {
        return custom("account_creation_started")
    }

    fun employerTypeSelected(): IEvent {
        return custom("employer_type_selected")
    }

    fun employerNameSelected(): IEvent {
        return custom("employer_name_selected")
    }

    fun termsRadioClicked(): IEvent {
        return custom("terms_radio_clicked")
    }

    fun emailRadioClicked(): IEvent {
        return custom("email_radio_clicked")
    }

    fun smsRadioClicked(): IEvent {
        return custom("sms_radio_clicked")
    }

    fun appNotificationRadioClicked(): IEvent {
        return custom("app_notification_radio_clicked")
    }

    fun accountCreatedClicked(): IEvent {
        return custom("account_created_clicked")
    }

    fun uploadAFileClicked(): IEvent {
        return custom("upload_a_file_clicked")
    }

    fun idContactUsClicked(): IEvent {
        return custom("id_contact_us_clicked")
    }

    fun uploadIdClicked(): IEvent {
        return custom("upload_id_clicked")
    }

    fun havePromoCodeClicked(): IEvent {
        return custom("have_promo_code_clicked")
    }

    fun completeRegistrationClicked(): IEvent {
        return custom("complete_registration_clicked")
    }

    fun cardPaymentClicked(): IEvent {
        return custom("card_payment_clicked")
    }

    /**
     * The event name carries a success_page_ prefix that the function name lacks, so searching by
     * function name will not find the event name.
     */
    fun startSavingClicked(): IEvent {
        return custom("success_page_start_saving_clicked")
    }
}
