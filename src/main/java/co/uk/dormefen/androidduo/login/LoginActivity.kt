/*
 * Login screen that, on creation, sets the authentication strategy and then fetches blog details
 * on an IO coroutine, storing them in the inherited blogDetails field. The result is passed back
 * to the main thread, where the blog post container is shown or hidden by the details' isHidden
 * flag, through runOnActiveLifecycle.
 */
package co.uk.dormefen.androidduo.login

import android.os.Bundle
import android.view.View
import co.uk.dormefen.androidduo.databinding.ActivityLoginScreenBinding
import co.uk.dormefen.androidduo.login.service.IStrategySetterService
import co.uk.dormefen.androidduo.uiutils.runOnActiveLifecycle
import dev.androidbroadcast.vbpd.viewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LoginActivity : AbstractBLCLoginActivity(), KoinComponent {

    private val authStrategy: IStrategySetterService by inject()

    private val viewBinding: ActivityLoginScreenBinding by viewBinding(ActivityLoginScreenBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both calls run in order in one coroutine, so the blog details are fetched only after
        // setStrategy returns.
        CoroutineScope(Dispatchers.IO).launch {
            authStrategy.setStrategy()
            blogDetails = newLoginViewModel.fetchBlogDetails()
            // View changes must happen on the main thread, while this coroutine runs on an IO
            // dispatcher.
            runOnUiThread {
                this@LoginActivity.runOnActiveLifecycle {
                    hideBlogPostContainer(blogDetails)
                }
            }
        }
    }

    private fun hideBlogPostContainer(data: BlogDetails) {
        // isHidden = true gives GONE, which also frees the container's layout space; false gives
        // VISIBLE.
        viewBinding.blogPostContainer.visibility = if (!data.isHidden) View.VISIBLE else View.GONE
    }
}
