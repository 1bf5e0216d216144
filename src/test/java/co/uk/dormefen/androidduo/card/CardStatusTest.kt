package co.uk.dormefen.androidduo.card

import android.content.Intent
import android.view.View
import co.uk.dormefen.androidduo.AppDriver
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.SignedInTest
import co.uk.dormefen.androidduo.cardpurchase.CardPurchaseActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** The card jobs of a signed-in member (alex.morgan, whose service trusts the work e-mail on the account). */
class CardStatusTest : SignedInTest() {
    @After
    fun restoreCard() {
        member.apply { approvalLinkSent = false; card!!.apply { status = 6; paid = true; renewal = false } }
    }

    @Test
    fun `D5 a trusted renewal sends the active link to the member's work e-mail`() {
        member.card!!.apply { status = 1; paid = false; renewal = true }
        val renewal = AppDriver.run(Intent(app, CardPurchaseActivity::class.java).putExtra("isRenewal", true))
        shows(renewal, "a.morgan@northgate-nhs.example.com")
        renewal.findViewById<View>(R.id.primary_button).performClick()
        assertEquals(true, waitFor { member.approvalLinkSent.takeIf { it } })
        assertEquals(3, member.card!!.status)
    }
}
