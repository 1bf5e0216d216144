/*
 * Fetches the vault list through an injected VaultClient and publishes the result in
 * vaultListLiveListData for observers. getVaults only enqueues the request, and the success
 * callback posts the result later.
 */
package co.uk.dormefen.androidduo.main.vault.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.uk.dormefen.networkv4.client.VaultClient
import co.uk.dormefen.networkv4.client.factory.MyCallBackImpl
import co.uk.dormefen.networkv4.globaldatas.vault.list.VaultList
import co.uk.dormefen.networkv4.globaldatas.vault.list.VaultListData
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class VaultListViewModel : ViewModel(), KoinComponent {


    private val vaultClient: VaultClient by inject()

    val orderToggle = MutableLiveData(0)

    val vaultListLiveListData = MutableLiveData<List<VaultListData>>()
    val retryCancelled = MutableLiveData<Boolean>()

    private var vaultList = listOf<VaultListData>()


    fun getVaults() {
        // enqueue returns at once, so every call starts a separate request and their results
        // arrive independently.
        vaultClient.retrieveVaultList().enqueue(

            MyCallBackImpl({ response ->

                val r = response.body()


                // If the body or its value is null, an empty list is posted instead. Observers
                // still get an update, which clears any previously shown entries. postValue allows
                // the update to come from a non-main thread.
                r?.value?.let {
                    vaultListLiveListData.postValue(it)
                } ?: vaultListLiveListData.postValue(listOf())
            })


        )
    }
}
