/*
 * Exposes DeeplinkDestinationHandler.assembleMarketingPreferencesDestination on a bound receiver
 * as a Function2, forwarding a Context and Uri and returning its nullable Intent.
 */
package co.uk.dormefen.androidduo.services.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The name and JVM signature strings identify the target method for the reference, so they must
 * change together if that method is renamed or its parameters change.
 */
internal class AssembleMarketingPreferencesReference42(receiver: Any?) : FunctionReferenceImpl(2, receiver, DeeplinkDestinationHandler::class.java, "assembleMarketingPreferencesDestination", "assembleMarketingPreferencesDestination(Landroid/content/Context;Landroid/net/Uri;)Landroid/content/Intent;", 0), Function2<Context, Uri, Intent?> {
    override fun invoke(p1: Context, p2: Uri): Intent? = (this.receiver as DeeplinkDestinationHandler).assembleMarketingPreferencesDestination(p1, p2)
}
