/*
 * Declares one Koin module that wires platform objects, storage, session and authentication
 * services, network callbacks, app services, analytics, deep-link handlers, web-bridge clients and
 * view models. Most entries are singles, built on first request and then shared for the
 * container's life. The EndOfToday value and the parameterised ISharedPreferences lookup are
 * factories, run again on each request, and viewModel entries are created and kept through Android
 * ViewModel stores. Where several implementations share a type, each sits under a qualifier that
 * callers must pass, and binds lets one instance answer for several interfaces. Arguments written
 * as get() are resolved by type when their owning definition is first built, so those types need a
 * definition in a loaded module by then.
 */
package co.uk.dormefen.androidduo.di

import android.content.ClipboardManager
import android.content.Context
import androidx.room.Room
import co.uk.dormefen.androidduo.BuildConfig
import co.uk.dormefen.androidduo.analytics.AnalyticsConfig
import co.uk.dormefen.androidduo.blc.account.viewmodel.LiveChatViewModel
import co.uk.dormefen.androidduo.bigblueevents.EventsServiceRetainerService
import co.uk.dormefen.androidduo.bigblueevents.PostEventPageService
import co.uk.dormefen.androidduo.cardpurchase.address.viewmodel.CardAddressViewModel
import co.uk.dormefen.androidduo.cardpurchase.id.viewmodel.CardProofUploadViewModel
import co.uk.dormefen.androidduo.cardpurchase.id.viewmodel.ProvideIDViewModel
import co.uk.dormefen.androidduo.cardpurchase.payment.viewmodel.CardPaymentService
import co.uk.dormefen.androidduo.cardpurchase.payment.viewmodel.CardPurchaseViewModel
import co.uk.dormefen.androidduo.cardpurchase.payment.viewmodel.CouponPurchaseViewModel
import co.uk.dormefen.androidduo.cardpurchase.viewmodel.CardStatusViewModel
import co.uk.dormefen.androidduo.client.UserClient
import co.uk.dormefen.androidduo.client.generic.GlobalHttpClient
import co.uk.dormefen.androidduo.client.generic.IGenericClient
import co.uk.dormefen.androidduo.client.factory.NetworkErrorHandling
import co.uk.dormefen.androidduo.client.factory.NetworkEventLogging
import co.uk.dormefen.androidduo.client.factory.ResponseErrorHandling
import co.uk.dormefen.androidduo.client.factory.ServerErrorHandling
import co.uk.dormefen.androidduo.client.factory.UnauthenticatedLogout
import co.uk.dormefen.androidduo.dao.AppDatabase
import co.uk.dormefen.androidduo.dao.DATABASE_NAME
import co.uk.dormefen.androidduo.data.CurrentApplicationVersionRepo
import co.uk.dormefen.androidduo.data.IDataRefreshPolicy
import co.uk.dormefen.androidduo.data.ISemanticVersionReadRepo
import co.uk.dormefen.androidduo.data.ISemanticVersionUpdateRepo
import co.uk.dormefen.androidduo.data.LastKnownApplicationVersionRepo
import co.uk.dormefen.androidduo.data.VersionRefreshPolicy
import co.uk.dormefen.androidduo.entities.LocationEntity
import co.uk.dormefen.androidduo.login.ILoginHelpAlertConfigurator
import co.uk.dormefen.androidduo.login.ILoginHelpAlertInputValidator
import co.uk.dormefen.androidduo.login.LoginHelpAlertInputValidator
import co.uk.dormefen.androidduo.login.LoginHelpConfigurator
import co.uk.dormefen.androidduo.login.forgotpassword.viewmodel.ForgotPasswordViewModel
import co.uk.dormefen.androidduo.login.service.AuthStatusService
import co.uk.dormefen.androidduo.login.service.AuthenticationStrategy
import co.uk.dormefen.androidduo.login.service.BigEventsSharedPrefService
import co.uk.dormefen.androidduo.login.service.IAuthStatusService
import co.uk.dormefen.androidduo.login.service.IPostLoginNavigatorService
import co.uk.dormefen.androidduo.login.service.IStrategyPickerService
import co.uk.dormefen.androidduo.login.service.IStrategySetterService
import co.uk.dormefen.androidduo.login.service.IUserProfileService
import co.uk.dormefen.androidduo.login.service.LegacyTokenServiceImpl
import co.uk.dormefen.androidduo.login.service.LegacyTokenValidationService
import co.uk.dormefen.androidduo.login.service.MaintenanceModeLoginReadService
import co.uk.dormefen.androidduo.login.service.MaintenanceModeLoginWriteService
import co.uk.dormefen.androidduo.login.service.MaintenanceModeRegistrationReadService
import co.uk.dormefen.androidduo.login.service.MaintenanceModeService
import co.uk.dormefen.androidduo.login.service.PostLoginNavigatorService
import co.uk.dormefen.androidduo.login.service.StandardSignOutService
import co.uk.dormefen.androidduo.login.service.StrategyPickerService
import co.uk.dormefen.androidduo.login.service.TokenService
import co.uk.dormefen.androidduo.login.service.TokenValidationService
import co.uk.dormefen.androidduo.login.service.UserProfileService
import co.uk.dormefen.androidduo.login.service.authentication.AuthenticationService
import co.uk.dormefen.androidduo.login.service.authentication.INewAuthService
import co.uk.dormefen.androidduo.login.service.authentication.NewAuthenticationService
import co.uk.dormefen.androidduo.login.service.authentication.TokenServiceImpl
import co.uk.dormefen.androidduo.login.service.SignOutService
import co.uk.dormefen.androidduo.login.setup.viewmodel.AppSetUpViewModel
import co.uk.dormefen.androidduo.login.setup.viewmodel.NotificationsViewModel
import co.uk.dormefen.androidduo.login.viewmodel.HelpAndFeedbackService
import co.uk.dormefen.androidduo.login.viewmodel.LegacyLoginViewModel
import co.uk.dormefen.androidduo.login.viewmodel.LoginDataService
import co.uk.dormefen.androidduo.login.viewmodel.NewLoginViewModel
import co.uk.dormefen.androidduo.main.account.ChatIntentProvider
import co.uk.dormefen.androidduo.main.account.card.service.CardImageService
import co.uk.dormefen.androidduo.main.account.changepassword.viewmodel.ChangePasswordViewModel
import co.uk.dormefen.androidduo.main.account.codeleak.viewmodel.CodeLeakViewModel
import co.uk.dormefen.androidduo.main.account.personal.viewmodel.PersonalInformationViewModel
import co.uk.dormefen.androidduo.main.account.securitypreferences.service.PushNotificationService
import co.uk.dormefen.androidduo.main.account.securitypreferences.twofactor.forcedisable.viewmodel.ForceMobileViewModel
import co.uk.dormefen.androidduo.main.account.securitypreferences.twofactor.viewmodel.TwoFactorAuthenticationCodeViewModel
import co.uk.dormefen.androidduo.main.account.securitypreferences.twofactor.viewmodel.TwoFactorAuthenticationViewModel
import co.uk.dormefen.androidduo.main.account.securitypreferences.twofactor.viewmodel.TwoFactorSuccessViewModel
import co.uk.dormefen.androidduo.main.account.securitypreferences.twofactor.viewmodel.TwoFactorWizardViewModel
import co.uk.dormefen.androidduo.main.account.securitypreferences.viewmodel.SecurityAndPreferencesViewModel
import co.uk.dormefen.androidduo.main.account.service.AlertToDoService
import co.uk.dormefen.androidduo.main.account.service.CardDataService
import co.uk.dormefen.androidduo.main.account.service.IFetchMyAccountFlagService
import co.uk.dormefen.androidduo.main.account.service.MyAccountFlagService
import co.uk.dormefen.androidduo.main.account.ticket.viewmodel.TicketChatViewModel
import co.uk.dormefen.androidduo.main.account.ticket.viewmodel.TicketHomeViewModel
import co.uk.dormefen.androidduo.main.account.viewmodel.ReprintAddressViewModel
import co.uk.dormefen.androidduo.main.appreview.service.AppReviewService
import co.uk.dormefen.androidduo.main.brazemessage.BrazeMessagesViewModel
import co.uk.dormefen.androidduo.main.brazemessage.BrazeProvider
import co.uk.dormefen.androidduo.main.companyoffer.viewmodel.CompanyOfferNavigationViewModel
import co.uk.dormefen.androidduo.main.companyoffer.viewmodel.CompanyOfferViewModel
import co.uk.dormefen.androidduo.main.companyoffer.viewmodel.CreateSavingViewModel
import co.uk.dormefen.androidduo.main.companyoffer.viewmodel.SavingsViewModel
import co.uk.dormefen.androidduo.main.flexible.viewmodel.FlexibleViewModel
import co.uk.dormefen.androidduo.main.home.WebViewCache
import co.uk.dormefen.androidduo.home.service.FlexibleHeaderTextService
import co.uk.dormefen.androidduo.main.home.service.IFlexibleHeaderTextService
import co.uk.dormefen.androidduo.main.home.viewmodel.BrazeViewModel
import co.uk.dormefen.androidduo.main.home.viewmodel.HomeViewModel
import co.uk.dormefen.androidduo.main.inactivityalarm.service.InactivityAlarmService
import co.uk.dormefen.androidduo.main.listitems.viewmodel.ListItemWithImageViewModel
import co.uk.dormefen.androidduo.main.message.viewmodel.MessageViewModel
import co.uk.dormefen.androidduo.main.mobilenumber.viewmodel.CaptureMobileNumberNavigationViewModel
import co.uk.dormefen.androidduo.main.mobilenumber.viewmodel.CaptureMobileNumberViewModel
import co.uk.dormefen.androidduo.main.mobilenumber.viewmodel.SelectCountryViewModel
import co.uk.dormefen.androidduo.main.news.viewmodel.NewsViewModel
import co.uk.dormefen.androidduo.main.renewalbanner.viewmodel.RenewalViewModel
import co.uk.dormefen.androidduo.main.seeall.viewmodel.SeeAllItemsViewModel
import co.uk.dormefen.androidduo.main.shared.NavigationViewModel
import co.uk.dormefen.androidduo.main.staticcontent.StaticContentViewModel
import co.uk.dormefen.androidduo.main.vault.viewmodel.VaultListViewModel
import co.uk.dormefen.androidduo.main.vault.viewmodel.VaultSingleViewModel
import co.uk.dormefen.androidduo.main.waitingroom.viewmodel.WaitingRoomViewModel
import co.uk.dormefen.androidduo.main.whatsnew.viewmodel.WhatsNewViewModel
import co.uk.dormefen.androidduo.marketingconsent.viewmodel.MarketingConsentRetrieveViewModel
import co.uk.dormefen.androidduo.marketingconsent.viewmodel.MarketingConsentUpdateViewModel
import co.uk.dormefen.androidduo.myaccount.viewmodel.MyAccountViewModel
import co.uk.dormefen.androidduo.other.faq.FAQIntentProvider
import co.uk.dormefen.androidduo.other.faq.viewmodel.FAQActivityIntentProvider
import co.uk.dormefen.androidduo.other.faq.viewmodel.FAQViewModel
import co.uk.dormefen.androidduo.redirect.RedirectToEventLandingService
import co.uk.dormefen.androidduo.registration.complete.viewmodel.RegistrationCompleteViewModel
import co.uk.dormefen.androidduo.registration.viewmodel.FilterableListViewModel
import co.uk.dormefen.androidduo.registration.viewmodel.RegistrationEventViewModel
import co.uk.dormefen.androidduo.repository.AppDataLiveRepository
import co.uk.dormefen.androidduo.repository.AppDataRepository
import co.uk.dormefen.androidduo.repository.AppReviewRepository
import co.uk.dormefen.androidduo.repository.AppSetupRepository
import co.uk.dormefen.androidduo.repository.CaptureMobileNumberRepository
import co.uk.dormefen.androidduo.repository.CardRepository
import co.uk.dormefen.androidduo.repository.CompaniesListRepository
import co.uk.dormefen.androidduo.repository.FavouriteRepo
import co.uk.dormefen.androidduo.repository.FeatureFlagRepository
import co.uk.dormefen.androidduo.repository.IFavouriteReadAllRepo
import co.uk.dormefen.androidduo.repository.IFavouriteWriteAllRepo
import co.uk.dormefen.androidduo.repository.ILocationFilterableReadAllRepo
import co.uk.dormefen.androidduo.repository.ILocationWriteAllRepo
import co.uk.dormefen.androidduo.repository.LocationRepo
import co.uk.dormefen.androidduo.repository.FirebaseRepository
import co.uk.dormefen.androidduo.repository.MarketingConsentRepository
import co.uk.dormefen.androidduo.repository.MessagesRepository
import co.uk.dormefen.androidduo.repository.MutableRepository
import co.uk.dormefen.androidduo.repository.NotificationDataRepository
import co.uk.dormefen.androidduo.repository.OfferTypeRepo
import co.uk.dormefen.androidduo.repository.PersonRepository
import co.uk.dormefen.androidduo.repository.PreviousSearchesRepository
import co.uk.dormefen.androidduo.repository.RenewalBannerRepository
import co.uk.dormefen.androidduo.repository.ISelectCountryRepository
import co.uk.dormefen.androidduo.repository.ITypeDeleteRepo
import co.uk.dormefen.androidduo.repository.ITypeFilterableRepo
import co.uk.dormefen.androidduo.repository.ITypeReadAllRepo
import co.uk.dormefen.androidduo.repository.ITypeWriteAllRepo
import co.uk.dormefen.androidduo.repository.SelectCountryRepository
import co.uk.dormefen.androidduo.repository.WhatsNewRepository
import co.uk.dormefen.androidduo.search.services.FeatureFlagService
import co.uk.dormefen.androidduo.search.services.OpenStreetAPIService
import co.uk.dormefen.androidduo.search.services.SearchPredicateService
import co.uk.dormefen.androidduo.search.viewmodel.LocalServicesViewModel
import co.uk.dormefen.androidduo.search.viewmodel.MapSearchTermListViewModel
import co.uk.dormefen.androidduo.search.viewmodel.MapViewModel
import co.uk.dormefen.androidduo.search.viewmodel.PreviousSearchTermListViewModel
import co.uk.dormefen.androidduo.search.viewmodel.ResultsViewModel
import co.uk.dormefen.androidduo.search.viewmodel.SearchViewModel
import co.uk.dormefen.androidduo.services.Base64Service
import co.uk.dormefen.androidduo.services.AppDataService
import co.uk.dormefen.androidduo.services.AuthenticationTypeService
import co.uk.dormefen.androidduo.services.CompanyListSearchService
import co.uk.dormefen.androidduo.services.FavouritesUpgrade
import co.uk.dormefen.androidduo.services.IObfuscatedKeyService
import co.uk.dormefen.androidduo.services.IPostcodeFormatService
import co.uk.dormefen.androidduo.services.IRegexProvider
import co.uk.dormefen.androidduo.services.ISignOutService
import co.uk.dormefen.androidduo.services.LegacyDataService
import co.uk.dormefen.androidduo.services.LegacyUserDataService
import co.uk.dormefen.androidduo.services.LocationService
import co.uk.dormefen.androidduo.services.NetworkRequestQueueService
import co.uk.dormefen.androidduo.services.ObfuscatedKeyService
import co.uk.dormefen.androidduo.services.OfferTypeService
import co.uk.dormefen.androidduo.services.PaymentHandlerService
import co.uk.dormefen.androidduo.services.PostcodeFormatService
import co.uk.dormefen.androidduo.services.RegexProvider
import co.uk.dormefen.androidduo.services.SharedDataService
import co.uk.dormefen.androidduo.services.ShortcutManagerService
import co.uk.dormefen.androidduo.services.StripeConfigService
import co.uk.dormefen.androidduo.services.UpgradeService
import co.uk.dormefen.androidduo.services.UserService
import co.uk.dormefen.androidduo.services.UserUuidService
import co.uk.dormefen.androidduo.services.amplitude.AmplitudeExperimentService
import co.uk.dormefen.androidduo.services.amplitude.AmplitudeService
import co.uk.dormefen.androidduo.services.amplitude.analytics.AmplitudeAnalyticsLogger
import co.uk.dormefen.androidduo.services.amplitude.analytics.AmplitudeFactory
import co.uk.dormefen.androidduo.services.amplitude.analytics.BrazeAnalyticsLogger
import co.uk.dormefen.androidduo.services.amplitude.analytics.IAmplitudeFactory
import co.uk.dormefen.androidduo.services.amplitude.analytics.IAmplitudeIdentityService
import co.uk.dormefen.androidduo.services.amplitude.analytics.IAmplitudeLogService
import co.uk.dormefen.androidduo.services.amplitude.analytics.IAmplitudeSetupService
import co.uk.dormefen.androidduo.services.amplitude.experiment.IAmplitudeExpFetchService
import co.uk.dormefen.androidduo.services.amplitude.experiment.IAmplitudeExpSetupService
import co.uk.dormefen.androidduo.services.amplitude.experiment.IAmplitudeExpVariantService
import co.uk.dormefen.androidduo.services.data.IJsonImportService
import co.uk.dormefen.androidduo.services.data.IUpdatePushConsentService
import co.uk.dormefen.androidduo.services.data.FirebaseFlagProvider
import co.uk.dormefen.androidduo.services.data.LocationImportService
import co.uk.dormefen.androidduo.services.data.UpdatePushConsentService
import co.uk.dormefen.androidduo.services.deeplink.ChatDeeplinkDestinationHandler
import co.uk.dormefen.androidduo.services.deeplink.CompanyDeeplinkDestinationHandler
import co.uk.dormefen.androidduo.services.deeplink.DeeplinkDestinationHandler
import co.uk.dormefen.androidduo.services.deeplink.DestinationController
import co.uk.dormefen.androidduo.services.deeplink.DestinationDataService
import co.uk.dormefen.androidduo.services.deeplink.ExternalDestinationHandler
import co.uk.dormefen.androidduo.services.deeplink.FaqDeeplinkDestinationHandler
import co.uk.dormefen.androidduo.services.deeplink.FlexibleDeeplinkDestinationHandler
import co.uk.dormefen.androidduo.services.deeplink.InternalDestinationHandler
import co.uk.dormefen.androidduo.services.deeplink.MyAccountDeeplinkDestinationHandler
import co.uk.dormefen.androidduo.services.deeplink.OfferDeeplinkDestinationHandler
import co.uk.dormefen.androidduo.services.deeplink.SearchDeeplinkDestinationHandler
import co.uk.dormefen.androidduo.services.deeplink.WebDeeplinkAppenderService
import co.uk.dormefen.androidduo.services.deeplink.adapters.DeepLinkDataAdapter
import co.uk.dormefen.androidduo.services.globalrequest.GlobalAnalyticsRequestService
import co.uk.dormefen.androidduo.services.globalrequest.GlobalDataRequestService
import co.uk.dormefen.androidduo.services.globalrequest.GlobalExperimentRequestService
import co.uk.dormefen.androidduo.services.globalrequest.GlobalNavigationRequestService
import co.uk.dormefen.androidduo.services.globalrequest.data.BrazeContentCardsAppNotificationClickClient
import co.uk.dormefen.androidduo.services.globalrequest.data.BrazeContentCardsAppNotificationsClient
import co.uk.dormefen.androidduo.services.globalrequest.data.ClipboardClient
import co.uk.dormefen.androidduo.services.globalrequest.data.IGlobalDataRequest
import co.uk.dormefen.androidduo.services.loggingEvent.BigEventsActionEventsService
import co.uk.dormefen.androidduo.services.renewalalert.RenewalBannerLoggingService
import co.uk.dormefen.androidduo.services.renewalalert.RenewalBannerService
import co.uk.dormefen.androidduo.services.renewalalert.RenewalBannerViewService
import co.uk.dormefen.androidduo.notification.service.NotificationDeeplinkAssembleService
import co.uk.dormefen.androidduo.notification.service.NotificationService
import co.uk.dormefen.androidduo.trackstack.TrackStack
import co.uk.dormefen.androidduo.uiutils.BrandImagePickerService
import co.uk.dormefen.androidduo.uiutils.IBrandImagePickerService
import co.uk.dormefen.androidduo.uiutils.MarkdownTextPresenter
import co.uk.dormefen.androidduo.uiutils.QRCodeUIService
import co.uk.dormefen.androidduo.utils.ContextApiProvider
import co.uk.dormefen.androidduo.utils.ContextApiWrapper
import co.uk.dormefen.androidduo.utils.ContextAssetManagerApi
import co.uk.dormefen.androidduo.utils.ContextAssetManagerApiImpl
import co.uk.dormefen.androidduo.utils.FetchVariantUtils
import co.uk.dormefen.androidduo.utils.FileAssetReader
import co.uk.dormefen.androidduo.utils.IAssetReader
import co.uk.dormefen.androidduo.utils.ISharedPreferences
import co.uk.dormefen.androidduo.utils.InsecureSharedPreferences
import co.uk.dormefen.androidduo.utils.Memoizer
import co.uk.dormefen.androidduo.utils.MemoizerImpl
import co.uk.dormefen.androidduo.utils.OTPSecretGenerator
import co.uk.dormefen.androidduo.utils.OTPUriGenerator
import co.uk.dormefen.androidduo.utils.SecureSharedPreferences
import co.uk.dormefen.androidduo.utils.SharedPreferencesMigrationManager
import co.uk.dormefen.androidduo.utils.SharedPreferencesType
import co.uk.dormefen.androidduo.utils.TokensUtils
import co.uk.dormefen.androidduo.utils.asQualifier
import co.uk.dormefen.androidduo.zendesk.ZendeskHelpCenterIntentProvider
import co.uk.dormefen.androidduo.zendesk.ZendeskService
import co.uk.dormefen.bigblueevents.loggingevent.IBigEventsActionEventsService
import co.uk.dormefen.bigblueevents.utils.IEventsServiceRetainerService
import co.uk.dormefen.bigblueevents.utils.IEventsSharedPrefService
import co.uk.dormefen.bigblueevents.utils.IPostEventPageService
import co.uk.dormefen.bigblueevents.utils.IRedirectToEventLandingService
import co.uk.dormefen.corecommon.Injector
import co.uk.dormefen.corecommon.utils.GlobalEventBus
import co.uk.dormefen.corecommon.utils.TopicService
import co.uk.dormefen.kmmflagkit.IFlagProvider
import co.uk.dormefen.networkv4.client.ILegacyUserDataService
import co.uk.dormefen.networkv4.client.LegacyLoginClient
import co.uk.dormefen.networkv4.client.factory.IEventLogging
import co.uk.dormefen.networkv4.client.factory.INetworkErrorHandler
import co.uk.dormefen.networkv4.client.factory.IResponseErrorHandler
import co.uk.dormefen.networkv4.client.factory.IServerErrorHandler
import co.uk.dormefen.networkv4.client.factory.IUnauthenticatedLogout
import co.uk.dormefen.networkv4.client.factory.createClient
import co.uk.dormefen.networkv4.globaldatas.lookups.LookupsCounty
import co.uk.dormefen.networkv4.globaldatas.lookups.Trust
import co.uk.dormefen.networkv4.globaldatas.lookups.UserType
import co.uk.dormefen.networkv4.globaldatas.mobilenumber.CaptureMobileNumberData
import co.uk.dormefen.networkv4.services.INetworkRequestQueue
import co.uk.dormefen.networkv4.services.IBase64
import co.uk.dormefen.networkv4.services.ITokenRetrieval
import co.uk.dormefen.networkv4.services.ITokenService
import co.uk.dormefen.networkv4.services.TokenScopeService
import co.uk.dormefen.networkv4.utils.Country
import co.uk.dormefen.networkv4.utils.IUserService
import com.braze.Braze
import com.dormefen.kmmidentikit.repos.IReadTimestampRepo
import com.dormefen.kmmidentikit.repos.IWriteTimestampRepo
import com.dormefen.kmmidentikit.repos.IWriteTokenRepo
import com.dormefen.kmmidentikit.services.IAuthService
import co.uk.dormefen.androidduo.login.service.ITokenValidationService
import com.dormefen.kmmlumberjack.IAnalyticsLogger
import com.dormefen.kmmlumberjack.Lumberjack
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.util.Calendar
import java.time.Clock
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.qualifier.named
import org.koin.core.qualifier.qualifier
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module
import co.uk.dormefen.androidduo.authentication.TimestampRepo
import co.uk.dormefen.androidduo.services.TokenService as SessionTokenService

/** Chunking of the analytics upload (AnalyticsUtils). */
private val ANALYTICS_CONFIG = AnalyticsConfig(chunkSize = 50, maxChunks = 10)

/**
 * The app's own bindings: every type that the app resolves through Koin and that networkModule, flavourModule and
 * the authentication modules don't bind, each to the project's class that implements it, under the qualifiers its
 * callers use.
 */
val mainModule = module {
    // platform and SDK objects
    single<ContextApiProvider> { ContextApiWrapper(androidContext()) }
    // ContextApiWrapper and ContextAssetManagerApiImpl are reachable only through their
    // interfaces; neither concrete class is registered here.
    single<ContextAssetManagerApi> { ContextAssetManagerApiImpl(androidContext()) }
    // This is registered under its concrete class, so consumers ask for get<ClipboardManager>();
    // getSystemService runs once, on the first such request.
    single { androidContext().getSystemService(ClipboardManager::class.java) }
    // FirebaseAnalytics.getInstance returns the SDK's process-wide object, and this single keeps
    // that reference.
    single { FirebaseAnalytics.getInstance(androidContext()) }
    // This getInstance() takes no context and uses the default Firebase app, so Firebase must be
    // initialised before anything first resolves FirebaseRemoteConfig.
    single { FirebaseRemoteConfig.getInstance() }
    // PhoneNumberUtil.createInstance reads its metadata through the context; as a single, the
    // parser is built on first request and shared afterwards.
    single { PhoneNumberUtil.createInstance(androidContext()) }
    single<Injector> { InjectorImpl() }
    single<BrazeProvider> {
        // androidContext() is read once while the definition runs and is captured by the object,
        // so getInstance needs no Koin scope when it is called later.
        val context = androidContext()
        object : BrazeProvider {
            // Resolving the provider does not touch Braze; each getInstance call asks
            // Braze.getInstance with the captured context at that moment.
            override fun getInstance(): Braze = Braze.getInstance(context)
        }
    }

    // constants
    single(named(KoinConstantQualifier.AnalyticsConfig)) { ANALYTICS_CONFIG }
    // This is a factory rather than a single, so each request rebuilds the value from the current
    // time and keeps tracking the day. Example: a request at 14:05 local time yields the epoch
    // milliseconds of 23:59:59.999 on that same day in the default time zone. A single would keep
    // returning the first day's end after midnight.
    factory(KoinConstantQualifier.EndOfToday.qualifier) {
        Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 999)
        }.timeInMillis
    }
    // The value sits under a qualifier because its type is plain String, which would otherwise
    // clash with any other unqualified String definition.
    single(BuildConfigQualifier.VersionName.qualifier) { BuildConfig.VERSION_NAME }

    // storage
    single<ISharedPreferences>(SharedPreferencesType.Secure.qualifier) { SecureSharedPreferences(androidContext()) }
    // The secure and insecure stores are separate singles keyed by SharedPreferencesType
    // qualifiers, and each is built on its first request.
    single<ISharedPreferences>(SharedPreferencesType.Insecure.qualifier) { InsecureSharedPreferences(androidContext()) }
    // An unqualified ISharedPreferences lookup must pass a SharedPreferencesType as a definition
    // parameter, for example parametersOf(SharedPreferencesType.Secure). The factory then returns
    // the qualified single for that type, so every caller for one type shares one instance even
    // though this entry is a factory. A lookup without a parameter fails.
    factory<ISharedPreferences> { (type: SharedPreferencesType) -> get(type.qualifier) }
    // This takes the insecure store directly by its qualifier instead of going through the
    // parameterised factory above.
    single { SharedPreferencesMigrationManager(get(SharedPreferencesType.Insecure.qualifier)) }
    single {
        // The migrations chain version 1 through 5, and no destructive fallback is set. Opening a
        // database whose version has no path to the current schema therefore makes Room throw, so
        // a schema bump needs its migration added here. As a single, one RoomDatabase serves all
        // the DAOs below.
        Room.databaseBuilder(androidContext(), AppDatabase::class.java, DATABASE_NAME).addMigrations(
            AppDatabase.MIGRATION_1_2, AppDatabase.MIGRATION_2_3, AppDatabase.MIGRATION_3_4, AppDatabase.MIGRATION_4_5
        ).allowMainThreadQueries().build()  // the login screens read LoginDAO on the main thread
    }
    // Each DAO is kept as its own single taken from that one database, so callers inject a DAO
    // directly without touching AppDatabase.
    single { get<AppDatabase>().getLoginDAO() }
    single { get<AppDatabase>().getOfferTypesDAO() }
    single { get<AppDatabase>().getCompanyDetailsDAO() }
    single { get<AppDatabase>().getFavouritesDetailsDAO() }
    single { get<AppDatabase>().getLocationsDAO() }
    // Repositories are singles, so every screen that injects one shares its instance; only some of
    // them take the context at construction.
    single { AppDataRepository(androidContext()) }
    single { AppDataLiveRepository() }
    single { AppSetupRepository() }
    single { PersonRepository() }
    single { CardRepository(androidContext()) }
    single { CompaniesListRepository(androidContext()) }
    single { MessagesRepository(androidContext()) }
    single { NotificationDataRepository(androidContext()) }
    single { PreviousSearchesRepository(androidContext()) }
    single { RenewalBannerRepository(androidContext()) }
    single { WhatsNewRepository(androidContext()) }
    single { AppReviewRepository(androidContext()) }
    single { FirebaseRepository() }
    single { FeatureFlagRepository() }
    single { MarketingConsentRepository() }
    // Koin keys definitions by class without type arguments, so this is the one unqualified
    // MutableRepository here. A second MutableRepository for another data type would clash with it
    // unless it had a qualifier. The same holds for Memoizer and IJsonImportService below.
    single<MutableRepository<CaptureMobileNumberData>> { CaptureMobileNumberRepository() }
    single<Memoizer<List<Country>>> { MemoizerImpl() }
    single<ISelectCountryRepository> { SelectCountryRepository() }
    // binds adds extra lookup types for the same instance: FavouriteRepo, IFavouriteReadAllRepo
    // and IFavouriteWriteAllRepo all resolve to one object, so readers and writers work on that
    // object.
    single { FavouriteRepo() } binds arrayOf(IFavouriteReadAllRepo::class, IFavouriteWriteAllRepo::class)
    single { LocationRepo() } binds arrayOf(ILocationFilterableReadAllRepo::class, ILocationWriteAllRepo::class)
    // All four type interfaces and OfferTypeRepo itself resolve to the same instance.
    single { OfferTypeRepo() } binds arrayOf(
        ITypeReadAllRepo::class, ITypeWriteAllRepo::class, ITypeDeleteRepo::class, ITypeFilterableRepo::class
    )
    // Two definitions answer to ISemanticVersionReadRepo and are told apart by qualifier. Callers
    // pass qualifier<CurrentApplicationVersionRepo>() for this one and
    // qualifier<LastKnownApplicationVersionRepo>() for the next.
    single<ISemanticVersionReadRepo>(qualifier<CurrentApplicationVersionRepo>()) { CurrentApplicationVersionRepo() }
    // Types added with binds take the definition's qualifier, so both the read and the update
    // interface of this repo are found only with qualifier<LastKnownApplicationVersionRepo>().
    // ISemanticVersionUpdateRepo has no unqualified lookup in this module.
    single(qualifier<LastKnownApplicationVersionRepo>()) { LastKnownApplicationVersionRepo() } binds arrayOf(
        ISemanticVersionReadRepo::class, ISemanticVersionUpdateRepo::class
    )
    // Because this is qualified, IDataRefreshPolicy has no unqualified definition here, and
    // callers must ask with qualifier<VersionRefreshPolicy>().
    single<IDataRefreshPolicy>(qualifier<VersionRefreshPolicy>()) { VersionRefreshPolicy() }
    single<IJsonImportService<LocationEntity>> { LocationImportService() }
    // This registers one IAssetReader per file, each under the qualifier made from that file;
    // listing the same file twice would put two definitions under one key.
    for (file in listOf(LocationImportService.LOCATIONS_FILE, LocationImportService.POSTCODES_FILE,
        UserProfileService.TYPES_FILE)) {
        // A Kotlin for loop gives each pass its own file value, so each lambda captures and reads
        // its own file rather than the last one in the list.
        single<IAssetReader<String?>>(file.asQualifier()) { FileAssetReader(file) }
    }

    // authentication and session
    single { AuthenticationStrategy() }
    single { AuthenticationTypeService(androidContext()) }
    // Calls through IStrategySetterService and through IStrategyPickerService reach the same
    // StrategyPickerService instance.
    single { StrategyPickerService() } binds arrayOf(IStrategyPickerService::class, IStrategySetterService::class)
    // The two sign-out services share ISignOutService and are told apart only by their class
    // qualifiers. This module has no unqualified ISignOutService, so a plain
    // get<ISignOutService>() finds nothing here.
    single<ISignOutService>(qualifier<StandardSignOutService>()) { StandardSignOutService() }
    single<ISignOutService>(qualifier<SignOutService>()) { SignOutService() }
    // ITokenRetriever is bound under this TypeQualifier and, in the next entry, under the string
    // name "LegacyTokenService". The two kinds of qualifier are not interchangeable, so callers
    // must match the one used at definition.
    single(qualifier<TokenServiceImpl>()) { TokenServiceImpl() } bind co.uk.dormefen.kmmkonnect.authentication.ITokenRetriever::class
    // IWriteTokenRepo exists only under named("LegacyTokenService") in this module, so its callers
    // must use that exact name, not qualifier<LegacyTokenServiceImpl>().
    single(named("LegacyTokenService")) { LegacyTokenServiceImpl() } binds arrayOf(
        co.uk.dormefen.kmmkonnect.authentication.ITokenRetriever::class, IWriteTokenRepo::class
    )
    // The legacy and current token validators follow the same pattern: callers pick one by class
    // qualifier.
    single<ITokenValidationService>(qualifier<LegacyTokenValidationService>()) { LegacyTokenValidationService() }
    single<ITokenValidationService>(qualifier<TokenValidationService>()) { TokenValidationService() }
    // IAuthService<String> and INewAuthService<String> are keyed by class alone; the String type
    // argument plays no part in the lookup.
    single<IAuthService<String>>(qualifier<AuthenticationService>()) { AuthenticationService() }
    single<INewAuthService<String>>(qualifier<NewAuthenticationService>()) { NewAuthenticationService() }
    single<IUserProfileService>(qualifier<UserProfileService>()) { UserProfileService() }
    // The service is stored under qualifier<AuthStatusService>(), and IAuthStatusService is bound
    // with that same qualifier.
    single(qualifier<AuthStatusService>()) { AuthStatusService() } bind IAuthStatusService::class
    // This adds an unqualified lookup by the concrete class that returns the qualified instance
    // above, so injection by class and by interface both reach one object. The cast holds as long
    // as the qualified IAuthStatusService binding is an AuthStatusService.
    single { get<IAuthStatusService>(qualifier<AuthStatusService>()) as AuthStatusService }
    // TimestampRepo is used as a value without a constructor call, so the read and write
    // interfaces both resolve to that same object.
    single<IWriteTimestampRepo> { TimestampRepo }
    single<IReadTimestampRepo> { TimestampRepo }
    single { TokenScopeService() }
    // This TokenService is the one imported from login.service. The unqualified class on the next
    // line is services.TokenService, renamed SessionTokenService on import so the two same-named
    // classes can both be used.
    single<ITokenService> { TokenService() }
    single { SessionTokenService() }
    single<ITokenRetrieval> { TokensUtils }
    single<IBase64> { Base64Service() }
    // The service resolves both as UserService and as IUserService, with one shared instance.
    single { UserService() } bind IUserService::class
    single { UserUuidService() }
    single { LoginDataService() }
    single<ILegacyUserDataService> { LegacyUserDataService() }
    single<IPostLoginNavigatorService> { PostLoginNavigatorService() }
    // One MaintenanceModeService answers for all three maintenance-mode types, so login read,
    // login write and registration read go through a single instance.
    single { MaintenanceModeService() } binds arrayOf(
        MaintenanceModeLoginReadService::class, MaintenanceModeLoginWriteService::class,
        MaintenanceModeRegistrationReadService::class
    )
    single { LegacyDataService(androidContext()) }
    single { UpgradeService(androidContext()) }
    single { FavouritesUpgrade() }
    // These are object values, so the existing LoginHelpConfigurator and
    // LoginHelpAlertInputValidator are registered rather than new instances. FirebaseFlagProvider,
    // RegexProvider and PostcodeFormatService further down work the same way.
    single<ILoginHelpAlertConfigurator> { LoginHelpConfigurator }
    single<ILoginHelpAlertInputValidator> { LoginHelpAlertInputValidator }
    single { HelpAndFeedbackService() }

    // network glue for networkv4's callbacks, and the clients networkModule doesn't create
    single<IEventLogging> { NetworkEventLogging() }
    single<IUnauthenticatedLogout> { UnauthenticatedLogout() }
    single<IResponseErrorHandler> { ResponseErrorHandling() }
    single<IServerErrorHandler> { ServerErrorHandling() }
    single<INetworkErrorHandler> { NetworkErrorHandling() }
    // The queue is registered as its concrete class and as networkv4's INetworkRequestQueue, and
    // both give the same instance.
    single { NetworkRequestQueueService() } bind INetworkRequestQueue::class
    // Each createClient call runs on the first request for that client type, and the client is
    // reused after that.
    single { createClient(UserClient::class.java) }
    single { createClient(LegacyLoginClient::class.java) }
    single { createClient(IGenericClient::class.java) }

    // app services
    single { NotificationService(androidContext()) }
    single { NotificationDeeplinkAssembleService() }
    single { PushNotificationService() }
    single<IUpdatePushConsentService> { UpdatePushConsentService() }
    single { AppDataService(androidContext()) }
    single { CardDataService() }
    single { CardPaymentService() }
    single { CardImageService() }
    single { PaymentHandlerService() }
    // get() takes its type from the constructor parameter. If no loaded module defines that type,
    // the failure appears when StripeConfigService is first resolved, not at startup.
    single { StripeConfigService(get()) }
    single { SharedDataService() }
    single { CompanyListSearchService() }
    single { OfferTypeService() }
    single { LocationService() }
    single { OpenStreetAPIService() }
    single { SearchPredicateService() }
    single { FeatureFlagService() }
    single<IFlagProvider> { FirebaseFlagProvider }
    single<IFetchMyAccountFlagService> { MyAccountFlagService() }
    single { AlertToDoService() }
    single { AppReviewService() }
    single { ShortcutManagerService(androidContext()) }
    single { FetchVariantUtils() }
    single { RenewalBannerService() }
    single { RenewalBannerViewService() }
    single { RenewalBannerLoggingService() }
    single { InactivityAlarmService() }
    single { MarkdownTextPresenter(androidContext()) }
    single { QRCodeUIService(androidContext()) }
    single { OTPSecretGenerator() }
    single { OTPUriGenerator() }
    single<IRegexProvider> { RegexProvider }
    single<IPostcodeFormatService> { PostcodeFormatService }
    single<IBrandImagePickerService> { BrandImagePickerService() }
    single<IFlexibleHeaderTextService> { FlexibleHeaderTextService() }
    // The bus is a single, so every class that injects GlobalEventBus shares one bus.
    single { GlobalEventBus() }
    single { TopicService() }
    single { TrackStack() }
    single<IObfuscatedKeyService> { ObfuscatedKeyService(androidContext()) }
    // The second argument is resolved by ZendeskService's constructor parameter type when the
    // service is first requested.
    single { ZendeskService(androidContext(), get()) }
    single { ZendeskHelpCenterIntentProvider(androidContext()) }
    single { FAQActivityIntentProvider(androidContext()) }
    // Each of the four constructor arguments is resolved by its parameter type; an argument whose
    // type has only qualified definitions would fail resolution here.
    single { FAQIntentProvider(get(), get(), get(), get()) }
    single { ChatIntentProvider(get(), get()) }

    // analytics and experiments
    single { AmplitudeAnalyticsLogger() }
    single { BrazeAnalyticsLogger() }
    single<IAnalyticsLogger> {
        // getProperty reads the Koin property VARIANT and falls back to "BLC" when none is set. It
        // is read once, when the logger is first built. The two loggers are fetched by concrete
        // class from the singles just above.
        Lumberjack(getProperty("VARIANT", "BLC"), get<AmplitudeAnalyticsLogger>(), get<BrazeAnalyticsLogger>())
    }
    // Setup, identity and logging calls all reach one AmplitudeService instance.
    single { AmplitudeService() } binds arrayOf(
        IAmplitudeSetupService::class, IAmplitudeIdentityService::class, IAmplitudeLogService::class
    )
    single<IAmplitudeFactory> { AmplitudeFactory() }
    // In the same way, setup, fetch and variant lookup share one AmplitudeExperimentService.
    single { AmplitudeExperimentService() } binds arrayOf(
        IAmplitudeExpSetupService::class, IAmplitudeExpFetchService::class, IAmplitudeExpVariantService::class
    )
    single<IBigEventsActionEventsService> { BigEventsActionEventsService() }
    single<IEventsServiceRetainerService> { EventsServiceRetainerService() }
    single<IEventsSharedPrefService> { BigEventsSharedPrefService() }
    single<IPostEventPageService> { PostEventPageService() }
    single<IRedirectToEventLandingService> { RedirectToEventLandingService() }

    // deep links
    single { DestinationController(androidContext()) }
    single { DestinationDataService() }
    single { ExternalDestinationHandler(androidContext()) }
    single { InternalDestinationHandler() }
    single { DeeplinkDestinationHandler(androidContext()) }
    single { DeepLinkDataAdapter() }
    single { ChatDeeplinkDestinationHandler() }
    single { FaqDeeplinkDestinationHandler() }
    single { CompanyDeeplinkDestinationHandler() }
    single { SearchDeeplinkDestinationHandler() }
    single { FlexibleDeeplinkDestinationHandler() }
    single { MyAccountDeeplinkDestinationHandler() }
    single { OfferDeeplinkDestinationHandler() }
    single { WebDeeplinkAppenderService() }

    // web bridge
    single { GlobalDataRequestService() }
    // Each of these request services takes one argument, resolved by constructor type when the
    // service is first requested.
    single { GlobalNavigationRequestService(get()) }
    single { GlobalAnalyticsRequestService(get()) }
    single { GlobalExperimentRequestService(get()) }
    // The cache is handed a function that returns Clock.systemUTC(), so its time readings come
    // from the system clock in UTC.
    single { WebViewCache { Clock.systemUTC() } }
    // The four IGlobalDataRequest implementations are each keyed by their own class qualifier. A
    // caller names the client it wants, since there is no unqualified IGlobalDataRequest in this
    // module.
    single<IGlobalDataRequest>(qualifier<ClipboardClient>()) { ClipboardClient() }
    single<IGlobalDataRequest>(qualifier<BrazeContentCardsAppNotificationsClient>()) {
        // Each Braze content-card client resolves its one constructor argument by type on first
        // request.
        BrazeContentCardsAppNotificationsClient(get())
    }
    single<IGlobalDataRequest>(qualifier<BrazeContentCardsAppNotificationClickClient>()) {
        BrazeContentCardsAppNotificationClickClient(get())
    }
    single<IGlobalDataRequest>(qualifier<GlobalHttpClient>()) { GlobalHttpClient(get()) }

    // view models
    viewModel { AppSetUpViewModel() }
    viewModel { NotificationsViewModel() }
    viewModel { NewLoginViewModel() }
    viewModel { LegacyLoginViewModel() }
    viewModel { ForgotPasswordViewModel() }
    viewModel { RegistrationEventViewModel() }
    viewModel { RegistrationCompleteViewModel() }
    // The three FilterableListViewModel definitions differ only in type argument, which Koin
    // ignores. The qualifier alone decides whether a caller gets the UserType, Trust or
    // LookupsCounty list.
    viewModel(RegistrationFilteredVMQualifier.UserType.qualifier) { FilterableListViewModel<UserType>() }
    viewModel(RegistrationFilteredVMQualifier.Trust.qualifier) { FilterableListViewModel<Trust>() }
    viewModel(RegistrationFilteredVMQualifier.LookupsCounty.qualifier) { FilterableListViewModel<LookupsCounty>() }
    viewModel { CaptureMobileNumberViewModel() }
    viewModel { CaptureMobileNumberNavigationViewModel() }
    viewModel { SelectCountryViewModel() }
    viewModel { CardStatusViewModel() }
    // This is declared with single, not viewModel, so all callers share one instance for the
    // container's life and no ViewModelStore clears it. PersonalInformationViewModel and
    // ForceMobileViewModel below work the same way.
    single { CardPurchaseViewModel() }
    viewModel { CardAddressViewModel() }
    viewModel { ProvideIDViewModel() }
    viewModel { CardProofUploadViewModel() }
    viewModel { CouponPurchaseViewModel() }
    viewModel { ReprintAddressViewModel() }
    viewModel { ChangePasswordViewModel() }
    single { PersonalInformationViewModel() }
    viewModel { SecurityAndPreferencesViewModel() }
    // Each two-factor view model takes one constructor argument, resolved by type.
    viewModel { TwoFactorAuthenticationCodeViewModel(get()) }
    viewModel { TwoFactorAuthenticationViewModel(get()) }
    viewModel { TwoFactorWizardViewModel(get()) }
    viewModel { TwoFactorSuccessViewModel(get()) }
    single { ForceMobileViewModel(get()) }
    viewModel { CodeLeakViewModel() }
    viewModel { TicketHomeViewModel() }
    viewModel { TicketChatViewModel() }
    viewModel { CompanyOfferViewModel() }
    // CompanyOfferNavigationViewModel, BrazeMessagesViewModel and NavigationViewModel also take an
    // argument resolved by type when their owner first asks for them.
    viewModel { CompanyOfferNavigationViewModel(get()) }
    viewModel { CreateSavingViewModel() }
    viewModel { SavingsViewModel() }
    viewModel { VaultListViewModel() }
    viewModel { VaultSingleViewModel() }
    viewModel { ListItemWithImageViewModel() }
    viewModel { FlexibleViewModel() }
    viewModel { NewsViewModel() }
    viewModel { SeeAllItemsViewModel() }
    viewModel { MessageViewModel() }
    viewModel { BrazeMessagesViewModel(get()) }
    viewModel { BrazeViewModel() }
    viewModel { WhatsNewViewModel() }
    viewModel { HomeViewModel() }
    viewModel { NavigationViewModel(get()) }
    viewModel { SearchViewModel() }
    viewModel { ResultsViewModel() }
    viewModel { MapViewModel() }
    viewModel { MapSearchTermListViewModel() }
    viewModel { PreviousSearchTermListViewModel() }
    viewModel { LocalServicesViewModel() }
    viewModel { FAQViewModel() }
    viewModel { StaticContentViewModel() }
    viewModel { MyAccountViewModel() }
    viewModel { RenewalViewModel() }
    // The caller must pass a Boolean parameter; for example, parametersOf(true) builds
    // MarketingConsentUpdateViewModel(true). A request without parameters fails.
    viewModel { (loadOnInit: Boolean) -> MarketingConsentUpdateViewModel(loadOnInit) }
    viewModel { MarketingConsentRetrieveViewModel() }
    // WaitingRoomViewModel's constructor argument comes from the parameters the caller passes, not
    // from another definition in the module.
    viewModel { params -> WaitingRoomViewModel(params.get()) }
}
