/*
 * Lets the user choose where the authenticator app will be installed, and records that choice in a
 * private SharedPreferences file before moving on. Each button first stores a
 * GAuthInstallationLocation through the writer extension, then either calls the activity-scoped
 * view model or navigates. The reader extension lets later code recover the choice, and falls back
 * to Here when nothing was saved.
 */
package co.uk.dormefen.androidduo.main.account.securitypreferences.twofactor.install

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.databinding.FragmentGauthInstallationOptionsBinding
import co.uk.dormefen.androidduo.main.account.securitypreferences.twofactor.viewmodel.TwoFactorAuthenticationViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

const val SHARED_PREFERENCES_GAUTH = "SHARED_PREFERENCES_GAUTH"
const val SHARED_PREFERENCES_KEY_INSTALLATION_LOCATION = "SHARED_PREFERENCES_KEY_INSTALLATION_LOCATION"

const val GAUTH_INSTALLATION_HERE = "GAUTH_INSTALLATION_HERE"
const val GAUTH_INSTALLATION_ELSEWHERE = "GAUTH_INSTALLATION_ELSEWHERE"
const val GAUTH_INSTALLATION_ELSEWHERE_ALREADY = "GAUTH_INSTALLATION_ELSEWHERE_ALREADY"

/**
 * Stores the enum constant's name as a string; apply() updates the in-memory preferences at once
 * and writes to disk in the background, so a read straight after already sees the new value.
 */
fun SharedPreferences.putGAuthInstallationLocation(location: GAuthInstallationLocation) {
    edit().putString(SHARED_PREFERENCES_KEY_INSTALLATION_LOCATION, "${location.name}").apply()
}

/**
 * Reverses the writer by looking up the stored name with enumValueOf; an unset key yields the
 * default name and so Here, while a stored string that matches no constant makes enumValueOf throw
 * IllegalArgumentException.
 */
fun SharedPreferences.getGAuthInstallationLocation(): GAuthInstallationLocation {
    val name = getString(
        SHARED_PREFERENCES_KEY_INSTALLATION_LOCATION,
        GAuthInstallationLocation.Here.name
    )
        ?: return GAuthInstallationLocation.Here
    return enumValueOf(name)
}


class InstallationOptionsFragment: Fragment() {
    private val viewModel: TwoFactorAuthenticationViewModel by activityViewModel()

    private lateinit var binding: FragmentGauthInstallationOptionsBinding
    private lateinit var sharedPreferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Opened in onCreate because requireContext needs the fragment to be attached, and before
        // onCreateView so the click listeners can use the lateinit field.
        sharedPreferences =requireContext().getSharedPreferences(SHARED_PREFERENCES_GAUTH, Context.MODE_PRIVATE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGauthInstallationOptionsBinding.inflate(inflater, container, false)

        binding.installHereButton.setOnClickListener {
            sharedPreferences.putGAuthInstallationLocation(GAuthInstallationLocation.Here)
            // Unlike the other two buttons, this one navigates nowhere itself; it only calls the
            // view model, which is scoped to the activity rather than to this fragment.
            viewModel.willInstallGoogleAuthenticator()
        }

        binding.installElsewhereButton.setOnClickListener{
            sharedPreferences.putGAuthInstallationLocation(GAuthInstallationLocation.Elsewhere)
            findNavController().navigate(R.id.installOnAnotherDeviceFragment)
        }

        binding.alreadyInstalledButton.setOnClickListener{
            sharedPreferences.putGAuthInstallationLocation(GAuthInstallationLocation.ElsewhereAlready)
            findNavController().navigate(R.id.action_installationOptionsFragment_to_addAuthTokenOtherDeviceFragment)
        }

        return binding.root
    }
}
