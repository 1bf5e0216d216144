/*
 * Builds the signed-in user's profile. fetch first loads a list of Type values from a bundled JSON
 * asset into shared state. It then calls the identity service, maps the response into
 * UserProfileData with those types attached, and passes the result to the login data and user
 * services. The types must be loaded before mapping, so fetch runs import itself. API failures are
 * logged and returned as a Failure carrying a localized generic message.
 */
package co.uk.dormefen.androidduo.login.service

import android.util.Log

import co.uk.dormefen.androidduo.login.UserProfileData
import co.uk.dormefen.androidduo.login.viewmodel.LoginDataService
import co.uk.dormefen.androidduo.services.UserService
import co.uk.dormefen.androidduo.services.data.IJsonImportService
import co.uk.dormefen.androidduo.utils.StringUtils
import co.uk.dormefen.androidduo.utils.getBrand
import co.uk.dormefen.androidduo.utils.getIdentityEnv
import co.uk.dormefen.androidduo.utils.loadAssetsAsync
import co.uk.dormefen.kmmkonnect.authentication.ITokenRetriever
import co.uk.dormefen.kmmkonnect.identity.IdentityClient
import co.uk.dormefen.kmmkonnect.identity.UserResponse
import co.uk.dormefen.networkfoundation.ApiException
import co.uk.dormefen.networkfoundation.ErrorDetails
import co.uk.dormefen.networkv4.globaldatas.login.Type
import co.uk.dormefen.networkv4.utils.DateReadable
import co.uk.dormefen.networkv4.utils.Id
import co.uk.dormefen.networkv4.utils.Result
import co.uk.dormefen.networkv4.utils.fromJsonOrNull

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UserProfileService : IUserProfileService, IJsonImportService<Type>, KoinComponent {

    private val loginDataService: LoginDataService by inject()
    private val gson by inject<Gson>()
    private val typeList = object : TypeToken<List<Type>>() {}.type
    /**
     * Filled by import and read by toUserProfileData; it stays empty until import has run.
     */
    private var typesListData: List<Type> = emptyList()
    private val userService: UserService by inject()

    override suspend fun fetch(): Result<UserProfileData, ApiException> =
        try {
            import()
            // Resolved lazily through Koin, so a retriever is only looked up when fetch actually
            // builds a client.
            val retriever: ITokenRetriever by inject()
            val client = IdentityClient(
                retriever,
                getIdentityEnv(),
                getBrand(),
            )
            val response: UserResponse = client.user()
            val data: UserProfileData = toUserProfileData(response)
            loginDataService.setLoginData(data)
            // Stores the legacy numeric id as text, so 42 becomes "42".
            userService.setUserId(response.data.legacyId.toString())
            Result.Success(data)
        } catch (e: ApiException) {
            Log.e("UserProfileService", "fetch", e)
            // Only ApiException is caught, so any other exception reaches the caller. The original
            // error details are replaced by a string-resource message.
            Result.Failure(ApiException(ErrorDetails(StringUtils.getStringRes("error_alert_message_3"))))
        }

    private fun toUserProfileData(r: UserResponse): UserProfileData {
        // activeCard may be null. Each card field then falls back: cardId and expires to null,
        // cardStatus to "0", datePosted to empty, and both card icons to the "Unknown" status.
        val activeCard = r.data.getActiveCard()
        return UserProfileData(
            uuid = r.data.uuid,
            dob = r.data.profile.dob,
            gender = r.data.profile.gender ?: "p",
            mobile = r.data.profile.mobile,
            id = Id(r.data.legacyId, r.data.legacyId.toString()),
            fName = r.data.profile.firstname,
            lName = r.data.profile.surname,
            service = r.data.profile.organisation,
            cardId = activeCard?.cardId?.let { Id.createFromString(it) },
            expires = activeCard?.expires?.let { DateReadable(it) },
            cardStatus = activeCard?.toCardStatus()?.ordinal?.toString() ?: "0",
            datePosted = activeCard?.datePosted ?: "",
            email = "",
            cardPrefix = StringUtils.getStringRes("card_prefix"),
            pCard = UserProfileData.getIcard(activeCard?.cardStatus ?: "Unknown"),
            iCard = UserProfileData.getIcard(activeCard?.cardStatus ?: "Unknown"),
            types = typesListData,
        )
    }

    override suspend fun load(dispatcher: CoroutineDispatcher): List<Type> =
        coroutineScope {
            val jsonContent = loadAssetsAsync(dispatcher, TYPES_FILE)
            val jsonString = async(dispatcher) {
                // A null asset or a null parse result becomes an empty list rather than an error.
                jsonContent.await()?.let { gson.fromJsonOrNull<List<Type>>(it, typeList) } ?: emptyList()
            }.await()

            if (jsonString.isEmpty()) {
                emptyList()
            } else {
                jsonString
            }
        }

    override suspend fun import(dispatcher: CoroutineDispatcher) {
        // Replaces the cached list each time, so a later import overwrites earlier data.
        typesListData = load(dispatcher)
    }

    companion object {
        /**
         * Asset name read by load.
         */
        const val TYPES_FILE = "types.json"
    }
}
