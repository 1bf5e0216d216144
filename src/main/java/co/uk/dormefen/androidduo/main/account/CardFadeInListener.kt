/*
 * Runs when the card fade-in animation ends. It raises the card above the settings scroll and the
 * barrier, shows the card layout, and fades the card in while the scroll fades out.
 */
package co.uk.dormefen.androidduo.main.account

import android.view.View
import android.view.animation.Animation
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import com.google.android.material.card.MaterialCardView

internal class CardFadeInListener(
    private val cardView: MaterialCardView,
    private val settingsScrollView: NestedScrollView,
    private val membershipSectionBarrier: View,
    private val host: AbstractAccountSettingsFragment
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        // The Z order of card 300, scroll 100 and barrier 50 keeps the card drawn on top of both
        // views during the swap.
        ViewCompat.setTranslationZ(cardView, 300f)
        ViewCompat.setTranslationZ(settingsScrollView, 100f)
        ViewCompat.setTranslationZ(membershipSectionBarrier, 50f)

        host.viewBinding.cardLayout.visibility = View.VISIBLE
        host.viewBinding.cardLayout.startAnimation(host.cardLayoutFadeInAnimation)
        host.viewBinding.settingsScroll.startAnimation(host.scrollFadeOutAnimation)
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
