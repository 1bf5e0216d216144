package co.uk.dormefen.androidduo.client

import co.uk.dormefen.androidduo.client.factory.ResponseHandlingAdapter
import co.uk.dormefen.androidduo.globaldatas.vault.list.VaultList
import co.uk.dormefen.androidduo.globaldatas.vault.single.Vault

import retrofit2.http.GET
import retrofit2.http.Query

const val OFFER_VAULT = " offer/vault.php"
const val USER_VAULT_LIST = "user/vault/list.php"

/**
 * interface VaultClient() : it is used to retrieve single vault and vault list.
 *
 * @GET(OFFER_VAULT) it is used to retrieve single vault given service, company id, offer id.
 * @GET(USER_VAULT_LIST) it is used to retrieve vault list.
 */
interface VaultClient {

    /**
     * Company and offer ids are sent as the cid and oid query parameters, alongside service.
     */
    @GET(OFFER_VAULT)
    fun retrieveSingleVault(
        @Query("service") service: String,
        @Query("cid") companyId: Int,
        @Query("oid") offerId: Int
    ): ResponseHandlingAdapter.MyCall<Vault>

    /**
     * Takes no parameters, so the request carries no query string.
     */
    @GET(USER_VAULT_LIST)
    fun retrieveVaultList(): ResponseHandlingAdapter.MyCall<VaultList>
}
