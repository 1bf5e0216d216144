/*
 * Runs the notifications step of set-up. Next reports true at once if POST_NOTIFICATIONS is
 * already granted; otherwise it asks the system and reports the user's answer. The decline button
 * reports false without asking. Each outcome is passed to NotificationsViewModel.update along with
 * the activity-scoped AppSetUpViewModel.
 */
package co.uk.dormefen.androidduo.login.setup

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.login.setup.viewmodel.AppSetUpViewModel
import co.uk.dormefen.androidduo.login.setup.viewmodel.NotificationsViewModel
import kotlinx.coroutines.Job
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class NotificationsSetUpFragment : Fragment(R.layout.fragment_set_up_notifications) {

    /**
     * Scoped to the host activity, so other screens in that activity share this instance.
     */
    private val setUpViewModel: AppSetUpViewModel by activityViewModel()

    private val notificationsViewModel: NotificationsViewModel by viewModel()

    /**
     * Registered during construction because registering after the fragment is created throws an
     * IllegalStateException.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), ::onPermissionResult)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpButtons(view)
    }

    private fun checkPermission() =
        if (ContextCompat.checkSelfPermission(
                this.requireContext(),
                permission
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            notificationsViewModel.update(
                true,
                setUpViewModel,
            )
        } else {
            // The answer arrives later in onPermissionResult, with false if the user refuses.
            requestPermissionLauncher.launch(permission)
        }

    private fun onPermissionResult(isGranted: Boolean): Job =
        notificationsViewModel.update(
            isGranted,
            setUpViewModel,
        )

    private fun setUpButtons(view: View) {
        view.findViewById<Button>(R.id.next_button).setOnClickListener {
            checkPermission()
        }
        // Declining never triggers the system prompt.
        view.findViewById<Button>(R.id.negative_button).setOnClickListener {
            notificationsViewModel.update(
                false,
                setUpViewModel,
            )
        }
    }

    private companion object {
        private const val permission = Manifest.permission.POST_NOTIFICATIONS
    }
}
