/*
 * Declares GET calls for the user's vault list and for the vault of one offer. Both paths come
 * from top-level constants declared in VaultClientKt.
 */
package co.uk.dormefen.networkv4.client

import co.uk.dormefen.networkv4.client.factory.MyCall
import co.uk.dormefen.networkv4.globaldatas.vault.list.VaultList
import co.uk.dormefen.networkv4.globaldatas.vault.single.Vault
import retrofit2.http.GET
import retrofit2.http.Query

interface VaultClient {

    @GET(USER_VAULT_LIST)
    fun retrieveVaultList():
            MyCall<VaultList>

    /**
     * Names one vault by service, company id and offer id, each sent as a query parameter.
     */
    @GET(OFFER_VAULT)
    fun retrieveSingleVault(@Query("service") service: String, @Query("cid") companyId: Int, @Query("oid") offerId: Int):
            MyCall<Vault>
}
