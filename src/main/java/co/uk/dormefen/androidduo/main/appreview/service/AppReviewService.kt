/*
 * Decides whether the app should ask the user for a review. A card must be active first. After
 * that, each call advances a post-purchase counter and returns true when that count is 3. Once the
 * count is past 3, a login counter is also advanced, and the result is true when it reaches 8.
 */
package co.uk.dormefen.androidduo.main.appreview.service

import android.util.Log
import co.uk.dormefen.androidduo.main.account.service.CardDataService
import co.uk.dormefen.androidduo.repository.AppReviewRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AppReviewService : KoinComponent {

    private val appReviewRepository: AppReviewRepository by inject()
    private val cardDataService: CardDataService by inject()

    fun canRequestAppReview() : Boolean {
        if(!cardDataService.hasActiveCard()) {
            Log.d("REVIEW_REQUEST", "Card not yet active")
            return false
        }
        // interact with repository to see if OK to request review
        val postCardPurchaseCount = appReviewRepository.getAndIncrementedPostCardPurchaseCount()
        return if(postCardPurchaseCount == 3){
            true
        } else if(postCardPurchaseCount > 3 && appReviewRepository.getAndIncrementedLoginCount() == 8){
            true
        }else{
            false
        }
    }
}
