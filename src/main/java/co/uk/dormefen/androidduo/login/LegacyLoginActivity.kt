/*
 * Login screen that, on creation, resolves an IStrategySetterService through Koin and calls
 * setStrategy on an IO coroutine; all other login behaviour comes from
 * LegacyAbstractBLCLoginActivity.
 */
package co.uk.dormefen.androidduo.login

import android.os.Bundle
import co.uk.dormefen.androidduo.login.service.IStrategySetterService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LegacyLoginActivity : LegacyAbstractBLCLoginActivity(), KoinComponent {

    /**
     * Koin's inject is lazy, so the service is first resolved when the coroutine calls it.
     */
    private val authStrategy: IStrategySetterService by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CoroutineScope(Dispatchers.IO).launch {
            authStrategy.setStrategy()
        }
    }
}
