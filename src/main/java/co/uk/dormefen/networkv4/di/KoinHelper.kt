/*
 * Builds the Koin module that wires the app's networking: one shared Gson with custom type
 * adapters, one OkHttpClient, and one Retrofit built from both against API_BASE_URL, plus one
 * singleton per API client interface. Koin creates each single lazily on first request and then
 * reuses it, so Gson and OkHttpClient are only built when something first asks for them or for
 * Retrofit. The getKoinInstance helpers let code outside Koin resolve those singletons.
 * createRetrofit fixes the converter and call-adapter chain of the shared Retrofit instance.
 */
package co.uk.dormefen.networkv4.di

import co.uk.dormefen.networkv4.client.ActiveLinkClient
import co.uk.dormefen.networkv4.client.AddressLookupClient
import co.uk.dormefen.networkv4.client.CardPaymentInitialiseClient
import co.uk.dormefen.networkv4.client.CardPurchaseClient
import co.uk.dormefen.networkv4.client.CategoriesClient
import co.uk.dormefen.networkv4.client.CodeLeakClient
import co.uk.dormefen.networkv4.client.CompanyBookmarkClient
import co.uk.dormefen.networkv4.client.CompanyClient
import co.uk.dormefen.networkv4.client.CompanyHideClient
import co.uk.dormefen.networkv4.client.CompanyInfoClient
import co.uk.dormefen.networkv4.client.CompanyListClient
import co.uk.dormefen.networkv4.client.CompanySubscriptionClient
import co.uk.dormefen.networkv4.client.ForgotPasswordClient
import co.uk.dormefen.networkv4.client.HelpClient
import co.uk.dormefen.networkv4.client.LiveChatClient
import co.uk.dormefen.networkv4.client.LocalServicesClient
import co.uk.dormefen.networkv4.client.LookupsClient
import co.uk.dormefen.networkv4.client.MaintenanceModeClient
import co.uk.dormefen.networkv4.client.MarketingConsentClient
import co.uk.dormefen.networkv4.client.MessageClient
import co.uk.dormefen.networkv4.client.NewsClient
import co.uk.dormefen.networkv4.client.OfferClient
import co.uk.dormefen.networkv4.client.OfferMapClient
import co.uk.dormefen.networkv4.client.OpenStreetMapClient
import co.uk.dormefen.networkv4.client.PaymentHandlerClient
import co.uk.dormefen.networkv4.client.PromosClient
import co.uk.dormefen.networkv4.client.PushNotificationClient
import co.uk.dormefen.networkv4.client.RegistrationClient
import co.uk.dormefen.networkv4.client.RenewalBannerClient
import co.uk.dormefen.networkv4.client.SavingsClient
import co.uk.dormefen.networkv4.client.SearchClient
import co.uk.dormefen.networkv4.client.StaticContentClient
import co.uk.dormefen.networkv4.client.TicketClient
import co.uk.dormefen.networkv4.client.TrustedStatusClient
import co.uk.dormefen.networkv4.client.TwoFactorClient
import co.uk.dormefen.networkv4.client.VaultClient
import co.uk.dormefen.networkv4.client.factory.ResponseHandlingAdapter
import co.uk.dormefen.networkv4.client.factory.createClient
import co.uk.dormefen.networkv4.globaldatas.appdata.AppDataStatus
import co.uk.dormefen.networkv4.globaldatas.card.status.CardStatusValue
import co.uk.dormefen.networkv4.globaldatas.homepage.FlexibleItemMode
import co.uk.dormefen.networkv4.services.NetworkQueueService
import co.uk.dormefen.networkv4.utils.API_BASE_URL
import co.uk.dormefen.networkv4.utils.AppDataStatusDeserializer
import co.uk.dormefen.networkv4.utils.AppDataStatusSerializer
import co.uk.dormefen.networkv4.utils.CardStatusValueDeserializer
import co.uk.dormefen.networkv4.utils.CardStatusValueSerializer
import co.uk.dormefen.networkv4.utils.Country
import co.uk.dormefen.networkv4.utils.CountryDeserializer
import co.uk.dormefen.networkv4.utils.DateDeserializer
import co.uk.dormefen.networkv4.utils.DateReadable
import co.uk.dormefen.networkv4.utils.DateReadableDeserializer
import co.uk.dormefen.networkv4.utils.DateReadableSerializer
import co.uk.dormefen.networkv4.utils.DateSerializer
import co.uk.dormefen.networkv4.utils.DateTime
import co.uk.dormefen.networkv4.utils.DateTimeDeserializer
import co.uk.dormefen.networkv4.utils.DateTimeSerializer
import co.uk.dormefen.networkv4.utils.FilteredString
import co.uk.dormefen.networkv4.utils.FilteredStringDeserialiser
import co.uk.dormefen.networkv4.utils.FilteredStringSerializer
import co.uk.dormefen.networkv4.utils.FlexibleItemModeDeserialiser
import co.uk.dormefen.networkv4.utils.FlexibleItemModeSerializer
import co.uk.dormefen.networkv4.utils.HTMLString
import co.uk.dormefen.networkv4.utils.HTMLStringDeserialiser
import co.uk.dormefen.networkv4.utils.HTMLStringSerializer
import co.uk.dormefen.networkv4.utils.HttpClientFactory
import co.uk.dormefen.networkv4.utils.Id
import co.uk.dormefen.networkv4.utils.IdDeserializer
import co.uk.dormefen.networkv4.utils.IdSerializer
import co.uk.dormefen.networkv4.utils.InputType
import co.uk.dormefen.networkv4.utils.InputTypeDeserializer
import co.uk.dormefen.networkv4.utils.InputTypeSerializer
import co.uk.dormefen.networkv4.utils.IntBoolean
import co.uk.dormefen.networkv4.utils.IntBooleanDeserialiser
import co.uk.dormefen.networkv4.utils.IntBooleanSerializer
import co.uk.dormefen.networkv4.utils.UriString
import co.uk.dormefen.networkv4.utils.UriStringDeserializer
import co.uk.dormefen.networkv4.utils.UriStringSerializer

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.util.Date

import okhttp3.OkHttpClient

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.Qualifier
import org.koin.dsl.module

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Declared as a compile-time constant, so it can appear in annotation arguments and when branches
 * as well as in ordinary runtime code.
 */
const val LEGACY_SERVICE = "LegacyTokenService"

/**
 * Network module for Koin dependency injection.
 * Provides singleton instances of Gson, Retrofit, and other network-related dependencies.
 */
val networkModule = module {

    /**
     * Provides a singleton Gson instance configured with custom type adapters.
     */
    single<Gson> {
        // Each custom type gets its serializer and deserializer registered in two separate calls,
        // and the order within a pair does not matter. Gson wraps each one as a one-way adapter
        // that hands the other direction to the next adapter, so both directions work. Country
        // registers only a deserializer, so writing a Country out uses Gson's ordinary handling
        // for that class. The java.util.Date pair replaces Gson's built-in date format for every
        // Date field in every model parsed through this instance.
        GsonBuilder()
            .registerTypeAdapter(Id::class.java, IdDeserializer())
            .registerTypeAdapter(Id::class.java, IdSerializer())
            .registerTypeAdapter(DateTime::class.java, DateTimeDeserializer())
            .registerTypeAdapter(DateTime::class.java, DateTimeSerializer())
            .registerTypeAdapter(DateReadable::class.java, DateReadableSerializer())
            .registerTypeAdapter(DateReadable::class.java, DateReadableDeserializer())
            .registerTypeAdapter(FlexibleItemMode::class.java, FlexibleItemModeDeserialiser())
            .registerTypeAdapter(FlexibleItemMode::class.java, FlexibleItemModeSerializer())
            .registerTypeAdapter(FilteredString::class.java, FilteredStringDeserialiser())
            .registerTypeAdapter(FilteredString::class.java, FilteredStringSerializer())
            .registerTypeAdapter(HTMLString::class.java, HTMLStringDeserialiser())
            .registerTypeAdapter(HTMLString::class.java, HTMLStringSerializer())
            .registerTypeAdapter(AppDataStatus::class.java, AppDataStatusDeserializer())
            .registerTypeAdapter(AppDataStatus::class.java, AppDataStatusSerializer())
            .registerTypeAdapter(IntBoolean::class.java, IntBooleanDeserialiser())
            .registerTypeAdapter(IntBoolean::class.java, IntBooleanSerializer())
            .registerTypeAdapter(CardStatusValue::class.java, CardStatusValueDeserializer())
            .registerTypeAdapter(CardStatusValue::class.java, CardStatusValueSerializer())
            .registerTypeAdapter(UriString::class.java, UriStringDeserializer())
            .registerTypeAdapter(UriString::class.java, UriStringSerializer())
            .registerTypeAdapter(Date::class.java, DateSerializer())
            .registerTypeAdapter(Date::class.java, DateDeserializer())
            .registerTypeAdapter(InputType::class.java, InputTypeSerializer())
            .registerTypeAdapter(InputType::class.java, InputTypeDeserializer())
            .registerTypeAdapter(Country::class.java, CountryDeserializer())
            .create()
    }

    // Registered as a single, so every injection point shares one queue instance. Its constructor
    // takes nothing from this module, so it can be resolved before Retrofit or any client exists.
    single<NetworkQueueService> { NetworkQueueService() }

    /**
     * Provides a singleton OkHttpClient instance.
     */
    single<OkHttpClient> { 
        // Any client configuration lives in HttpClientFactory rather than in this module. The same
        // instance is handed to Retrofit, so anything else injecting OkHttpClient shares its
        // connection pool and settings.
        HttpClientFactory.createHttpClient()
    }

    /**
     * Provides a singleton Retrofit instance configured with the API base URL, Gson and OkHttpClient.
     */
    single<Retrofit> { 
        // get<Gson>() and get<OkHttpClient>() resolve the singletons above. Because of this,
        // Retrofit uses exactly the adapters registered in the Gson block. If either definition
        // were removed, the failure would show up only at runtime, when Retrofit is first
        // requested, and not at compile time.
        createRetrofit(get<Gson>(), get<OkHttpClient>(), API_BASE_URL)
    }

    // Each client below is a lazily created singleton, so one instance per interface is shared
    // across the app. createClient is given only the interface class, so adding a new client means
    // adding another single block of this same shape.
    single<HelpClient> {
        createClient(HelpClient::class.java)
    }

    single<RegistrationClient> {
        createClient(RegistrationClient::class.java)
    }

    single<PromosClient> {
        createClient(PromosClient::class.java)
    }

    single<LookupsClient> {
        createClient(LookupsClient::class.java)
    }

    single<NewsClient> {
        createClient(NewsClient::class.java)
    }

    single<CompanyClient> {
        createClient(CompanyClient::class.java)
    }

    single<CompanyInfoClient> {
        createClient(CompanyInfoClient::class.java)
    }

    single<CompanySubscriptionClient> {
        createClient(CompanySubscriptionClient::class.java)
    }

    single<CompanyHideClient> {
        createClient(CompanyHideClient::class.java)
    }

    single<CompanyListClient> {
        createClient(CompanyListClient::class.java)
    }

    single<CategoriesClient> {
        createClient(CategoriesClient::class.java)
    }

    single<SearchClient> {
        createClient(SearchClient::class.java)
    }

    single<OfferMapClient> {
        createClient(OfferMapClient::class.java)
    }

    single<CompanyBookmarkClient> {
        createClient(CompanyBookmarkClient::class.java)
    }

    single<CardPurchaseClient> {
        createClient(CardPurchaseClient::class.java)
    }

    single<TicketClient> {
        createClient(TicketClient::class.java)
    }

    single<TwoFactorClient> {
        createClient(TwoFactorClient::class.java)
    }

    single<OfferClient> {
        createClient(OfferClient::class.java)
    }

    single<VaultClient> {
        createClient(VaultClient::class.java)
    }

    single<MessageClient> {
        createClient(MessageClient::class.java)
    }

    single<SavingsClient> {
        createClient(SavingsClient::class.java)
    }

    single<ForgotPasswordClient> {
        createClient(ForgotPasswordClient::class.java)
    }

    single<PushNotificationClient> {
        createClient(PushNotificationClient::class.java)
    }

    single<StaticContentClient> {
        createClient(StaticContentClient::class.java)
    }

    single<LocalServicesClient> {
            createClient(LocalServicesClient::class.java)
        }

    // Unlike its neighbours, this client is built with its own no-argument constructor rather than
    // through createClient. It therefore does not receive whatever createClient sets up for the
    // other clients.
    single<OpenStreetMapClient> {
        OpenStreetMapClient()
    }

    single<PaymentHandlerClient> {
        createClient(PaymentHandlerClient::class.java)
    }

    single<CodeLeakClient> {
        createClient(CodeLeakClient::class.java)
    }

    single<LiveChatClient> {
        createClient(LiveChatClient::class.java)
    }

    single<TrustedStatusClient> {
        createClient(TrustedStatusClient::class.java)
    }

    single<ActiveLinkClient> {
        createClient(ActiveLinkClient::class.java)
    }

    single<MarketingConsentClient> {
        createClient(MarketingConsentClient::class.java)
    }

    single<RenewalBannerClient> {
        createClient(RenewalBannerClient::class.java)
    }

    single<MaintenanceModeClient> {
        createClient(MaintenanceModeClient::class.java)
    }

    single<CardPaymentInitialiseClient> {
        createClient(CardPaymentInitialiseClient::class.java)
    }

    single<AddressLookupClient> {
        createClient(AddressLookupClient::class.java)
    }
}

/**
 * Helper function to get a Koin instance from outside a Koin context.
 * This is useful when you need to access Koin dependencies from non-Koin-managed classes.
 * 
 * @return An instance of [T] provided by Koin.
 */
inline fun <reified T : Any> getKoinInstance(): T {
    // Each call creates a throwaway anonymous KoinComponent and reads its lazy inject delegate
    // straight away, so the lookup happens at the call and not later. Koin must already have been
    // started with this module loaded; otherwise the global context lookup throws. The reified T
    // is what lets inject find the definition by runtime class.
    return object : KoinComponent {
        val value: T by inject()
    }.value
}

/**
 * Resolves the definition registered under the given qualifier rather than the default one for T.
 * None of the definitions in networkModule are declared with a qualifier, so a qualified lookup
 * for those types would not find them here.
 */
inline fun <reified T : Any> getKoinInstance(qualifier: Qualifier): T {
    return object : KoinComponent {
        val value: T by inject(qualifier)
    }.value
}

/**
 * Retrofit tries converter factories in the order they were added. ScalarsConverterFactory only
 * claims String and primitive or boxed types, so those bodies come through as raw text, while
 * everything else falls through to Gson. Gson accepts any type, so it must stay last, or the
 * scalars factory would never be reached. ErrorHandlingCallAdapterFactory wraps every call made
 * through this Retrofit, so response and error handling for all createClient-built interfaces
 * funnels through it.
 */
private fun createRetrofit(
    gson: Gson,
    okHttpClient: OkHttpClient,
    baseUrl: String
): Retrofit = Retrofit.Builder()
    .client(okHttpClient)
    .baseUrl(baseUrl)
    .addConverterFactory(ScalarsConverterFactory.create())
    .addConverterFactory(GsonConverterFactory.create(gson))
    .addCallAdapterFactory(ResponseHandlingAdapter.ErrorHandlingCallAdapterFactory())
    .build()
