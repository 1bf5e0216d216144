/*
 * Sets up the whole process when it starts: image loading, the Koin dependency graph, push
 * messaging, analytics, the sign-in provider, preference migration, connectivity tracking, the
 * network layer, feature flags and support. onCreate runs these steps in a fixed order, because
 * later steps resolve objects from Koin modules that earlier steps load. Connectivity changes from
 * the system callback all go through NetworkStateManager, whose connected value drives the
 * disconnect alert. The class also watches the process lifecycle to record foreground state and
 * the time the app was last paused.
 */
package co.uk.dormefen.androidduo

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import co.uk.dormefen.androidduo.authentication.AuthType
import co.uk.dormefen.androidduo.authentication.IAuthInitialiser
import co.uk.dormefen.androidduo.authentication.auth0.Auth0Module
import co.uk.dormefen.androidduo.authentication.cognito.CognitoModule
import co.uk.dormefen.androidduo.authentication.sharedAuthModule
import co.uk.dormefen.androidduo.di.flavourModule
import co.uk.dormefen.androidduo.di.mainModule
import co.uk.dormefen.androidduo.notification.service.NotificationService
import co.uk.dormefen.androidduo.repository.AppDataLiveRepository
import co.uk.dormefen.androidduo.repository.AppSetupRepository
import co.uk.dormefen.androidduo.repository.PersonRepository
import co.uk.dormefen.androidduo.search.services.FeatureFlagService
import co.uk.dormefen.androidduo.services.AuthenticationTypeService
import co.uk.dormefen.androidduo.services.calculateMetrics
import co.uk.dormefen.androidduo.services.amplitude.analytics.IAmplitudeSetupService
import co.uk.dormefen.androidduo.services.amplitude.experiment.IAmplitudeExpSetupService
import co.uk.dormefen.androidduo.uiutils.BaseActivity
import co.uk.dormefen.androidduo.utils.DuoFirebaseInitProvider
import co.uk.dormefen.androidduo.utils.DuoFirebaseProject
import co.uk.dormefen.androidduo.utils.ISharedPreferences
import co.uk.dormefen.androidduo.utils.NetworkStateManager
import co.uk.dormefen.androidduo.utils.SharedPreferencesMigrationManager
import co.uk.dormefen.androidduo.utils.SharedPreferencesType
import co.uk.dormefen.androidduo.utils.StringUtils
import co.uk.dormefen.androidduo.utils.isDebugBuild
import co.uk.dormefen.androidduo.utils.setUIMode
import co.uk.dormefen.androidduo.zendesk.ZendeskService
import co.uk.dormefen.corecommon.GlobalInjection
import co.uk.dormefen.corecommon.Injector
import co.uk.dormefen.networkv4.di.networkModule
import co.uk.dormefen.networkv4.globaldatas.BuildDataNetwork

import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.google.firebase.Firebase
import com.google.firebase.FirebaseOptions
import com.google.firebase.initialize
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.parameter.parametersOf

class DuoApplication : Application(), KoinComponent, LifecycleEventObserver {
    /**
     * These delegated fields are lazy, so each is resolved on first use; all first uses come after
     * startKoin, and touching one earlier would fail for lack of a Koin context.
     */
    private val notificationService: NotificationService by inject()
    private val appDataLiveRepository: AppDataLiveRepository by inject()
    private val authenticationTypeService: AuthenticationTypeService by inject()
    private val sharedPreferencesMigrationManager: SharedPreferencesMigrationManager by inject()
    /**
     * The two preference stores come from the same type, told apart by the SharedPreferencesType
     * parameter, and are the source and target of the migration below.
     */
    private val insecureSharedPreferences: ISharedPreferences by inject { parametersOf(SharedPreferencesType.Insecure) }
    private val secureSharedPreferences: ISharedPreferences by inject { parametersOf(SharedPreferencesType.Secure) }
    private val zendeskService: ZendeskService by inject()

    override fun onCreate() {
        super.onCreate()
        // Registered first so the process ON_CREATE event reaches onStateChanged.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        calculateMetrics(applicationContext)

        setUIMode(applicationContext)

        // The disk cache cap is Integer.MAX_VALUE bytes, about 2 GiB, so in practice it is limited
        // only by the storage available.
        val builtPicasso = Picasso.Builder(this)
            .downloader(
                OkHttp3Downloader(
                    this,
                    Integer.MAX_VALUE.toLong(),
                ),
            )
            .build()

        builtPicasso.setLoggingEnabled(true)
        // Picasso allows a singleton to be set only once, and only before any Picasso.get call, so
        // this must stay ahead of any image load.
        Picasso.setSingletonInstance(builtPicasso)

        startKoin {
            androidContext(this@DuoApplication)
            // these modules form a core bundle of modules required for the app to work
            modules(listOf(mainModule, flavourModule, networkModule))
        }
        // Every call from here down depends on the Koin graph started just above.
        resolveGlobalInjection()
        initiatePushNotification()
        setUpBrazeInAppMessenger()
        initialiseAmplitude()
        val authType = authenticationTypeService.getAuthenticationType()
        setHostedUIRedirectActivityState(authType)

        // The auth module is chosen at runtime from the stored type, so it is loaded after
        // startKoin rather than inside it.
        loadKoinModules(getAuthModule(authType))
        loadKoinModules(sharedAuthModule)

        // Resolving IAuthInitialiser works only after both auth modules are loaded, because its
        // binding lives in one of them.
        get<IAuthInitialiser>().initialise(this)

        // migrates data from the insecure preferences to the secure preferences if it exists there
        migrateSharedPreferences()

        // alert the current activity, if any, when the connection is lost
        NetworkStateManager.connected.observeForever { connected ->
            if (connected == false) {
                // The value is compared with false, so a null value raises no alert; the observer
                // is never removed, which matches the process lifetime.
                appDataLiveRepository.currentActivity?.alertDisconnected()
            }
        }

        setUpNetworkObserver()

        val buildData = BuildDataNetwork(BuildConfig.VERSION_NAME, isDebugBuild())
        // The lambda passed in re-runs the same connectivity check that the system network
        // callback uses.
        NetworkV4.initialise(buildData, StringUtils.getStringRes("API_BASE_URL")) {
            NetworkStateManager.checkConnection(applicationContext)
        }

        // This returns at once; flags load in the background, so code that runs straight after
        // startup may see them before they are loaded.
        loadFlagData()

        zendeskService.init()
    }

    /**
     * The when is exhaustive with no else branch, so adding an AuthType constant will not compile
     * until it is given a module here.
     */
    private fun getAuthModule(authType: AuthType) = when (authType) {
        AuthType.COGNITO -> CognitoModule
        AuthType.AUTH0 -> Auth0Module
    }

    private fun setHostedUIRedirectActivityState(authType: AuthType) {
        val componentName = ComponentName(this, "com.amplifyframework.auth.cognito.activities.HostedUIRedirectActivity")
        // Enabled only for COGNITO and disabled otherwise; DONT_KILL_APP stops the change from
        // killing the running process.
        packageManager.setComponentEnabledSetting(
            componentName,
            when (authType) {
                AuthType.COGNITO -> PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                else -> PackageManager.COMPONENT_ENABLED_STATE_DISABLED
            },
            PackageManager.DONT_KILL_APP,
        )
    }

    private fun setUpBrazeInAppMessenger() {
        BrazeInAppMessageManager.getInstance().apply {
            ensureSubscribedToInAppMessageEvents(this@DuoApplication.applicationContext)
        }
    }

    private fun initialiseAmplitude() {
        val amplitudeSetupService = get<IAmplitudeSetupService>()
        val amplitudeExperimentSetupService = get<IAmplitudeExpSetupService>()

        amplitudeSetupService.initialize(applicationContext)
        amplitudeExperimentSetupService.initialise(this)
    }

    private fun loadFlagData() {
        // The scope is not kept, so this job can't be cancelled and lives as long as the process.
        CoroutineScope(Dispatchers.IO).launch {
            get<FeatureFlagService>().load()
        }
    }

    private fun resolveGlobalInjection() {
        // Any injector already held is cleared before the one from the Koin graph is set.
        GlobalInjection.destroyInjector()
        GlobalInjection.setInjector(get<Injector>())
    }

    private fun migrateSharedPreferences() {
        // register repos / preferences that require migration with the shared preferences manager
        sharedPreferencesMigrationManager.register(AppSetupRepository)
        sharedPreferencesMigrationManager.register(PersonRepository)
        // perform migration of registered items
        sharedPreferencesMigrationManager.migrate(insecureSharedPreferences, secureSharedPreferences)
    }

    private fun setUpNetworkObserver() {
        // get instance of connectivity service, if unavailable skip registering the callback
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return

        connectivityManager
            .registerNetworkCallback(
                NetworkRequest.Builder().build(),
                object : ConnectivityManager.NetworkCallback() {
                    // On capabilities change we check connection
                    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
                        super.onCapabilitiesChanged(network, networkCapabilities)
                        NetworkStateManager.checkConnection(this@DuoApplication)
                    }

                    // On link properties change we check connection
                    override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
                        NetworkStateManager.checkConnection(this@DuoApplication)
                    }

                    // this gets called on network loss
                    override fun onLost(network: Network) {
                        super.onLost(network)
                        NetworkStateManager.checkConnection(this@DuoApplication)
                    }
                },
            )
    }

    private fun initFirebase() {
        try {
            // The options are built for the Secondary project and registered under the app name
            // "Secondary", leaving the default Firebase app alone.
            val initProvider = DuoFirebaseInitProvider(DuoFirebaseProject.Secondary)
            val options: FirebaseOptions = initProvider.toFirebaseOptions(applicationContext)
            Firebase.initialize(applicationContext, options, "Secondary")
        } catch (e: Exception) {
            // Any exception is only logged, so a Firebase failure never stops startup.
            Log.e("Firebase init", "FAILED")
        }
    }

    private fun setUpNotification() {
        notificationService.createNotificationChannel()
    }

    private fun initiatePushNotification() {
        // The channel is created before Firebase and Braze are set up.
        setUpNotification()
        initFirebase()

        registerActivityLifecycleCallbacks(BrazeActivityLifecycleCallbackListener(true, true))
    }

    /**
     * ProcessLifecycleOwner sends these events for the app as a whole, so ON_STOP means the last
     * visible activity has stopped, not one screen.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> DuoLifecycleEvent.state = DuoLifecycleEvent.Create
            Lifecycle.Event.ON_START -> DuoLifecycleEvent.state = DuoLifecycleEvent.Active
            Lifecycle.Event.ON_PAUSE -> {
                // Both thresholds are given the same pause time; ON_RESUME and other events leave
                // them unchanged.
                BaseActivity.biometricsThresholdTime = System.currentTimeMillis()
                BaseActivity.appThresholdTime = System.currentTimeMillis()
            }
            // ON_PAUSE does not change the state, so it stays Active until ON_STOP follows.
            Lifecycle.Event.ON_STOP -> DuoLifecycleEvent.state = DuoLifecycleEvent.Inactive
            else -> {
                // do nothing
            }
        }
    }
}
