/*
 * Undoes the card swap when its animation ends. It drops the card below the barrier and the
 * scroll, has the host close the card layout, and then fades the settings scroll back in.
 */
package co.uk.dormefen.androidduo.main.account

import android.view.View
import android.view.animation.Animation
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import com.google.android.material.card.MaterialCardView

internal class CardFadeOutListener(
    private val cardView: MaterialCardView,
    private val membershipSectionBarrier: View,
    private val settingsScrollView: NestedScrollView,
    private val host: AbstractAccountSettingsFragment
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        // Card 100, barrier 200 and scroll 300 reverse the fade-in order, so the settings scroll
        // is on top again.
        ViewCompat.setTranslationZ(cardView, 100f)
        ViewCompat.setTranslationZ(membershipSectionBarrier, 200f)
        ViewCompat.setTranslationZ(settingsScrollView, 300f)
        host.exitCardLayout()
        host.viewBinding.settingsScroll.startAnimation(host.scrollFadeInAnimation)
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
