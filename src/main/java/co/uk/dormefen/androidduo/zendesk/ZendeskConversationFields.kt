/*
 * Fills the Zendesk messaging conversation fields with the signed-in user's details, keyed by the
 * ids in ZendeskFieldIds, and clears them again. The JvmName makes Java callers see these
 * functions on ZendeskServiceKt.
 */
@file:JvmName("ZendeskServiceKt")

package co.uk.dormefen.androidduo.zendesk

import co.uk.dormefen.androidduo.services.TransactionReferenceDataStore
import co.uk.dormefen.androidduo.services.getEmail
import co.uk.dormefen.androidduo.services.getFirstName
import co.uk.dormefen.androidduo.services.getLastName
import co.uk.dormefen.androidduo.services.getMobileNumber
import co.uk.dormefen.androidduo.services.getService

import zendesk.android.Zendesk

fun configureZendeskMessagingFields() {
    // Production field ids are always used
    val isDebugBuild = false
    // Maps each field id to its value; a missing card id becomes an empty string, and that same
    // card id fills both the BlcNumber and PrivilegeNumber fields.
    val zendeskFields: Map<String, String> = mapOf(
        ZendeskFieldIds.FirstName.get(isDebugBuild) to getFirstName(),
        ZendeskFieldIds.LastName.get(isDebugBuild) to getLastName(),
        ZendeskFieldIds.BlcNumber.get(isDebugBuild) to (TransactionReferenceDataStore.getCardId() ?: ""),
        ZendeskFieldIds.JobRole.get(isDebugBuild) to getService(),
        ZendeskFieldIds.Email.get(isDebugBuild) to getEmail(),
        ZendeskFieldIds.PhoneNumber.get(isDebugBuild) to getMobileNumber(),
        ZendeskFieldIds.PrivilegeNumber.get(isDebugBuild) to (TransactionReferenceDataStore.getCardId() ?: ""),
    )

    Zendesk.instance.messaging.setConversationFields(zendeskFields)
}

fun resetZendeskMessagingFields() {
    Zendesk.instance.messaging.clearConversationFields()
}
