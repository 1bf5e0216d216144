/*
 * Saves a logged-in user's profile into local repositories. setLoginData runs three steps in a
 * fixed order, each on the IO dispatcher. First it inserts the person record. Next it either
 * inserts the card details and adds the card expiry to the stored mobile-number capture data or,
 * when there is no card id, resets the card store and clears that data. Last it replaces the
 * stored types and sets the service message. Each dependency is resolved lazily through Koin on
 * first access, so a Koin context must exist before setLoginData runs.
 */
package co.uk.dormefen.androidduo.login.viewmodel

import co.uk.dormefen.androidduo.entities.CardDetailsEntity
import co.uk.dormefen.androidduo.entities.PersonEntity
import co.uk.dormefen.androidduo.globaldatas.login.toResTypes
import co.uk.dormefen.androidduo.globaldatas.mobilenumber.withCardExpiryDate
import co.uk.dormefen.androidduo.login.UserProfileData
import co.uk.dormefen.androidduo.repository.AppDataLiveRepository
import co.uk.dormefen.androidduo.repository.CardRepository
import co.uk.dormefen.androidduo.repository.ITypeDeleteRepo
import co.uk.dormefen.androidduo.repository.ITypeWriteAllRepo
import co.uk.dormefen.androidduo.repository.MutableRepository
import co.uk.dormefen.androidduo.repository.PersonRepository
import co.uk.dormefen.androidduo.services.UserService
import co.uk.dormefen.networkv4.globaldatas.login.Type
import co.uk.dormefen.networkv4.globaldatas.login.isLocalServiceType
import co.uk.dormefen.networkv4.globaldatas.mobilenumber.CaptureMobileNumberData
import co.uk.dormefen.networkv4.utils.DateTime

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LoginDataService : KoinComponent {
    private val personRepo: PersonRepository by inject()
    private val cardRepository: CardRepository by inject()
    private val typeWriteAllRepo: ITypeWriteAllRepo by inject()
    private val typeDeleteRepo: ITypeDeleteRepo by inject()
    private val userService: UserService by inject()
    private val appDataLiveRepository: AppDataLiveRepository by inject()
    /**
     * Holds one CaptureMobileNumberData value that is read and replaced through get and set, and
     * cleared when the profile has no card.
     */
    private val captureMobileNumberRepository: MutableRepository<CaptureMobileNumberData> by inject()

    /**
     * The steps run one after another because each suspends until its withContext block finishes,
     * so an exception in one step skips the steps after it.
     */
    suspend fun setLoginData(loginData: UserProfileData) {
        resolvePersonData(loginData)
        resolveCardData(loginData)
        resolveOtherData(loginData)
    }

    private suspend fun resolvePersonData(loginData: UserProfileData) {
        withContext(Dispatchers.IO) {
            personRepo.insert(
                PersonEntity(
                    id = loginData.id,
                    fName = loginData.fName,
                    lName = loginData.lName,
                    dob = loginData.dob,
                    service = loginData.service,
                    mobile = loginData.mobile,
                    uuid = loginData.uuid,
                ),
            )
        }
    }

    private suspend fun resolveCardData(loginData: UserProfileData) {
        withContext(Dispatchers.IO) {
            // A null cardId means the profile has no card, so card data and capture data from
            // earlier are wiped rather than left stale; return@withContext leaves only this block.
            if (loginData.cardId == null) {
                cardRepository.reset()
                captureMobileNumberRepository.clear()
                return@withContext
            }
            cardRepository.insert(
                CardDetailsEntity(
                    cardId = loginData.cardId,
                    cardPrefix = loginData.cardPrefix,
                    iCard = loginData.iCard,
                    pCard = loginData.pCard,
                    expires = loginData.expires,
                    expiresIso = loginData.expiresIso,
                    cardAction = loginData.cardAction,
                    cardStatus = loginData.cardStatus.toInt(),
                    datePosted = DateTime(loginData.datePosted),
                ),
            )

            // Read-modify-write: the existing capture data keeps its other fields and only takes
            // the expiry date, which is null when expires is null.
            val existing = captureMobileNumberRepository.get()
            captureMobileNumberRepository.set(
                existing.withCardExpiryDate(loginData.expires?.asCalendar()?.time),
            )
        }
    }

    private suspend fun resolveOtherData(loginData: UserProfileData) {
        withContext(Dispatchers.IO) {
            // Old types are deleted before the new list is written, so types from an earlier login
            // do not remain alongside the new ones.
            userService.reset()
            typeDeleteRepo.delete()

            // firstOrNull picks only the first local service type, so any further local types keep
            // their original positions.
            val localTypeItem = loginData.types.firstOrNull {
                isLocalServiceType(it)
            }
            // Copying into a mutable list reorders the copy and leaves loginData.types untouched.
            val typeList = loginData.types.toMutableList()

            // Move the local service type to the end of the list
            if (localTypeItem != null) {
                // For example, types [L, A, B] with L local become [A, B, L].
                typeList.remove(localTypeItem)
                typeList.add(localTypeItem)
            }
            typeWriteAllRepo.set(typeList.convertToResType())

            appDataLiveRepository.serviceMessage = loginData.serviceMessage
        }
    }

    /**
     * Maps each network Type to its resource form in list order, so the reordering above is kept.
     */
    private fun List<Type>.convertToResType() = map { it.toResTypes() }
}
