/*
 * Shows an account card sized to the screen width, with its front and back images and the holder's
 * details drawn onto the front, and flips it when it is tapped or swiped. onCreate asks the card
 * data service for status and observes its LiveData, and each emitted status runs setUpCard.
 * setUpCard sizes the card, sets the images, renders the text into a bitmap and places it, then
 * attaches swipe handling to the container. An information overlay grows in from and shrinks out
 * to the top left. setUpButtons loads those two lateinit animations, so it must run before any
 * click can reach enterAccountCardInformation or exitAccountCardInformation.
 */
package co.uk.dormefen.androidduo.main.account.card

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator

import androidx.constraintlayout.widget.ConstraintLayout

import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.databinding.ActivityCardBinding
import co.uk.dormefen.androidduo.main.account.card.service.CardImageService
import co.uk.dormefen.androidduo.main.account.service.CardDataService
import co.uk.dormefen.androidduo.services.screenWidth
import co.uk.dormefen.androidduo.uiutils.BaseActivity
import co.uk.dormefen.androidduo.uiutils.OnSwipeTouchListener
import co.uk.dormefen.androidduo.uiutils.createBitmapFromViewCL
import co.uk.dormefen.androidduo.utils.StringUtils
import co.uk.dormefen.networkv4.globaldatas.card.status.CardStatusData

import dev.androidbroadcast.vbpd.viewBinding

import org.koin.android.ext.android.inject

/**
 * [CardActivity] is an activity displaying the blc card, which flips
 * when it is tapped or swiped.
 **/
class CardActivity : BaseActivity(R.layout.activity_card) {

    companion object {
        /**
         * Key of a boolean intent extra: true makes onCreate call requestCardStatus, while false
         * or no extra makes it call getActualStatus.
         */
        const val EXTRA_KEY_CARD_DATA_SOURCE = "EXTRA_KEY_CARD_DATA_SOURCE"
    }

    private val cardImageService: CardImageService by inject()
    private val cardDataService: CardDataService by inject()
    private lateinit var topLeftEnterAnimation: Animation
    private lateinit var topLeftExitAnimation: Animation
    private val viewBinding: ActivityCardBinding by viewBinding(ActivityCardBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe call and the elvis default treat a null intent the same as a false or absent
        // extra.
        if (intent?.getBooleanExtra(EXTRA_KEY_CARD_DATA_SOURCE, false) ?: false) {
            cardDataService.requestCardStatus()
        } else {
            cardDataService.getActualStatus()
        }
        // The observer is tied to this activity's lifecycle, and each new status repeats the whole
        // setup, including rebuilding the text bitmap and replacing the container's swipe
        // listener.
        cardDataService.cardStatusLiveData.observe(this) { data ->
            setUpCard(data)
        }
        setUpButtons()
        logEvent(AnalyticsEvent.ProfileShowCard)
    }

    private fun setUpButtons() {
        topLeftEnterAnimation = AnimationUtils.loadAnimation(this, R.anim.enter_grow_from_top_left)
        // fillAfter keeps the final transformation once the animation ends, so the overlay stays
        // grown or shrunk until the next animation starts.
        topLeftEnterAnimation.fillAfter = true
        topLeftExitAnimation = AnimationUtils.loadAnimation(this, R.anim.exit_shrink_to_top_left)
        topLeftExitAnimation.fillAfter = true
        viewBinding.closeCardLayout.setOnClickListener {
            finish()
        }
        viewBinding.cardLayoutInfo.setOnClickListener {
            // Both GONE and INVISIBLE count as hidden, so the info button toggles between showing
            // and hiding the overlay.
            if (viewBinding.accountCardInformationActivityView.visibility == View.GONE ||
                viewBinding.accountCardInformationActivityView.visibility == View.INVISIBLE
            ) {
                enterAccountCardInformation()
            } else {
                exitAccountCardInformation()
            }
        }
        viewBinding.accountCardInformationActivityView.setOnClickListener {
            exitAccountCardInformation()
        }
        viewBinding.card.setOnClickListener {
            // Closing the overlay first is harmless when it is hidden, because
            // exitAccountCardInformation returns early unless the overlay is VISIBLE.
            exitAccountCardInformation()
            rotateCard()
        }
        // The card gets its own swipe listener, and setUpCardSwipe later gives the surrounding
        // container another one that also flips the card.
        viewBinding.card.setOnTouchListener(
            OnSwipeTouchListener(
                this,
                object : OnSwipeTouchListener.OnSwipe {
                    override fun onSwipeRight() {
                        rotateCard()
                    }

                    override fun onSwipeLeft() {
                        rotateCard()
                    }
                }
            )
        )
    }

    private fun setUpCard(status: CardStatusData) {
        // This keeps a 3:2 card. For example, with a screen width of 1080 px, portrait gives 972 ×
        // 648. Landscape makes the height 0.9 × 1080 = 972 and the width 972 / 2 × 3 = 1458.
        val (cardWidth, cardHeight) =
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                Pair(screenWidth() * 0.9F / 2 * 3, screenWidth() * 0.9F)
            } else {
                Pair(screenWidth() * 0.9F, screenWidth() * 0.9F / 3 * 2)
            }
        // set card size
        viewBinding.card.let {
            // Assigning layoutParams back through the setter makes the view request a new layout,
            // which changing the fields alone would not do.
            val layoutParams: ViewGroup.LayoutParams = it.layoutParams
            layoutParams.height = cardHeight.toInt()
            layoutParams.width = cardWidth.toInt()
            it.layoutParams = layoutParams
        }
        setUpCardImage(status, cardWidth, cardHeight)
        setUpCardSwipe()
    }

    private fun setUpCardImage(
        status: CardStatusData,
        cardWidth: Float,
        cardHeight: Float
    ) {
        // set cards image
        cardImageService.setUpCardImages(viewBinding.cardFrontImage, viewBinding.cardBackImage)
        viewBinding.cardFrontImage.setImageBitmap(cardImageService.getFrontImage())
        viewBinding.cardBackImage.setImageBitmap(cardImageService.getBackImage())
        // write card text
        viewBinding.cardFrontText.text = String.format(
            getString(R.string.card_front_text_with_placeholders),
            status.expiresIso?.asShortNumbered(),
            cardDataService.getCardPrefix() + " " + status.cardId.asString,
            status.name + " " + status.lastName
        )
        // transform card text into an image
        val bitmapCardFrontText: Bitmap =
            createBitmapFromViewCL(this, viewBinding.cardFrontText)
        viewBinding.cardFrontTextImage.setImageBitmap(bitmapCardFrontText)
        computeTextImageSizePosition(
            bitmapCardFrontText,
            cardWidth.toInt(),
            cardHeight.toInt()
        )
    }

    private fun setUpCardSwipe() {
        // set up swipe
        viewBinding.cardLayoutContainer.setOnTouchListener(
            OnSwipeTouchListener(
                this,
                object : OnSwipeTouchListener.OnSwipe {
                    override fun onSwipeRight() {
                        rotateCard()
                    }

                    override fun onSwipeLeft() {
                        rotateCard()
                    }
                }
            )
        )
    }

    private fun computeTextImageSizePosition(
        bitmapCardFrontText: Bitmap,
        cardWidth: Int,
        cardHeight: Int
    ) {
        // set text image size and position
        val newWidth = cardWidth * 0.4F // % of the card width needed by text
        // The ratio scales the bitmap's width to newWidth, so newHeight keeps the bitmap's
        // aspect.
        val imageRatio = newWidth / bitmapCardFrontText.width
        // For example, a 972 px card gives newWidth 388.8. A 600 × 150 bitmap then gives a ratio
        // of 0.648 and newHeight 97.2.
        val newHeight = bitmapCardFrontText.height * imageRatio
        viewBinding.cardFrontTextImage.let {
            val layoutParams: ViewGroup.LayoutParams = it.layoutParams
            layoutParams.width = newWidth.toInt()
            layoutParams.height = newHeight.toInt()
            it.layoutParams = layoutParams
        }
        positionCardText(cardHeight, newHeight.toFloat(), cardWidth, newWidth)
    }

    private fun positionCardText(
        cardHeight: Int,
        newHeight: Float,
        cardWidth: Int,
        newWidth: Float
    ) {
        // The offsets, as fractions of the card size, depend on the "VARIANT" string resource:
        // "BLC" gets 0.45 and -0.1, and every other value gets 0.57 and -0.11.
        val (textPositionVerticalBlock, textPositionHorizontalBlock) =
            if (StringUtils.getStringRes("VARIANT") == "BLC") {
                Pair(0.45F, -0.1F)
            } else {
                Pair(0.57F, -0.11F)
            }
        // Each bias is the offset plus half the image size, divided by the card size. For a 972 ×
        // 648 card with a 388.8 × 97.2 image under "BLC", yBias = (291.6 + 48.6) / 648 ≈ 0.525 and
        // xBias = (-97.2 + 194.4) / 972 = 0.1.
        val yBias = (textPositionVerticalBlock * cardHeight + newHeight / 2) / cardHeight
        val xBias = (textPositionHorizontalBlock * cardWidth + newWidth / 2) / cardWidth
        viewBinding.cardFrontTextImage.let {
            // This cast needs the text image's parent to be a ConstraintLayout, otherwise it
            // throws ClassCastException.
            val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.horizontalBias = xBias
            layoutParams.verticalBias = yBias
            it.layoutParams = layoutParams
        }
    }

    /**
     * The flip has two stages. oa1 squeezes scaleX from 1 to 0, its end listener swaps the faces,
     * and only then does oa2 expand scaleX from 0 back to 1, so the swap happens while the card is
     * edge-on.
     */
    private fun rotateCard() {
        val oa1 = ObjectAnimator.ofFloat(viewBinding.card, "scaleX", 1f, 0f)
        val oa2 = ObjectAnimator.ofFloat(viewBinding.card, "scaleX", 0f, 1f)
        oa1.interpolator = DecelerateInterpolator()
        oa2.interpolator = AccelerateDecelerateInterpolator()
        oa1.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Only VISIBLE and GONE fronts are handled. If cardFront is INVISIBLE, neither
                // branch runs and the same face comes back.
                when {
                    viewBinding.cardFront.visibility == View.VISIBLE -> {
                        viewBinding.cardBack.visibility = View.VISIBLE
                        viewBinding.cardFront.visibility = View.GONE
                    }
                    viewBinding.cardFront.visibility == View.GONE -> {
                        viewBinding.cardBack.visibility = View.GONE
                        viewBinding.cardFront.visibility = View.VISIBLE
                    }
                }
                oa2.start()
            }
        })
        oa1.start()
    }

    private fun enterAccountCardInformation() {
        viewBinding.accountCardInformationActivityView.visibility = View.VISIBLE
        // The overlay is made visible before the animation starts, so the growth from the top left
        // is seen.
        viewBinding.accountCardInformationActivityView.startAnimation(topLeftEnterAnimation)
    }

    private fun exitAccountCardInformation() {
        // This guard makes exiting a no-op when the overlay is not VISIBLE, so callers can call it
        // without checking first.
        if (viewBinding.accountCardInformationActivityView.visibility != View.VISIBLE) {
            return
        }
        // The listener is set again on each call and replaces the previous one. The overlay is set
        // to GONE only in onAnimationEnd, so it stays visible while it shrinks.
        topLeftExitAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {
                // Nothing to do
            }

            override fun onAnimationEnd(p0: Animation?) {
                viewBinding.accountCardInformationActivityView.visibility = View.GONE
            }

            override fun onAnimationRepeat(p0: Animation?) {
                // Nothing to do
            }
        })
        viewBinding.accountCardInformationActivityView.startAnimation(topLeftExitAnimation)
    }
}
