package co.uk.dormefen.androidduo.services

import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.dao.LoginDAO
import co.uk.dormefen.androidduo.repository.PersonRepository
import co.uk.dormefen.networkv4.utils.IUserService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UserService : KoinComponent, IUserService {

    // Simple properties to store our data in runtime memory
    private var userId: String? = null
    private var emailAddress: String? = null

    private val personRepository: PersonRepository by inject()
    private val loginDAO: LoginDAO by inject()

    @Synchronized
    override fun getUserId(): String {
        // Loaded once and cached; the repository is read again only after reset clears it.
        if (userId == null) {
            userId = personRepository.get().id.asString
        }
        // Fall back to the id kept by the transaction reference store
        if (userId.isNullOrBlank()) {
            // setUserId keeps this store in step, so it can supply the id when the person record
            // has none.
            userId = TransactionReferenceDataStore.getUserId()
        }
        // Callers get an empty string, never null, and the miss is logged.
        return userId ?: run {
            logEvent(AnalyticsEvent.UserIdNull)
            ""
        }
    }

    fun getEmail(): String {
        if (emailAddress == null) {
            // An empty string is cached when there is no login, so the DAO is not queried again
            // until reset or setEmail.
            emailAddress = loginDAO.get()?.username ?: ""
        }
        return emailAddress ?: ""
    }

    fun getService(): String = personRepository.get().service ?: ""

    fun setEmail(email: String) {
        emailAddress = email
    }

    fun setUserId(userId: String) {
        this.userId = userId
        TransactionReferenceDataStore.putUserId(userId)
    }

    fun getFullName(): String = personRepository.get().run {
        fName.orEmpty() + " " + lName.orEmpty()
    }

    fun getFirstName(): String = personRepository.get().fName ?: "You"

    fun getLastName(): String = personRepository.get().lName ?: ""

    fun getMobileNumber(): String = personRepository.get().mobile ?: ""

    // Clears the cached user id and e-mail address
    fun reset() {
        userId = null
        emailAddress = null
    }

    fun getUuid(): String = personRepository.get().uuid ?: ""
}

/**
 * The signed-in user's details as read-only values: each read goes through the functions of
 * UserServiceKt.kt, which look UserService up in Koin.
 */
val userId: String get() = getUserId()

val email: String get() = getEmail()

val service: String get() = getService()

val fullName: String get() = getFullName()

val firstName: String get() = getFirstName()

val uuid: String get() = getUuid()
