/*
 * Shows the setup introduction and moves the shared setup view model to the next page when next is
 * tapped.
 */
package co.uk.dormefen.androidduo.login.setup

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.login.setup.viewmodel.AppSetUpViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class IntroductionSetUpFragment : Fragment(R.layout.fragment_set_up_introduction) {

    private val setUpViewModel: AppSetUpViewModel by activityViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The button only asks the activity-scoped view model to advance and does not navigate
        // itself.
        view.findViewById<Button>(R.id.next_button).setOnClickListener {
            setUpViewModel.goToNextSetUpPage()
        }
    }
}
