/*
 * Binds assemblePersonalInformationWithUrlDestination of one DeeplinkDestinationHandler as a
 * two-argument function value turning a Context and Uri into an Intent.
 */
package co.uk.dormefen.androidduo.services.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The two concatenated literals form a single JVM descriptor, which must match the method's
 * parameter and return types.
 */
internal class DestinationPersonalInformationReference64(
    receiver: DeeplinkDestinationHandler,
) : FunctionReferenceImpl(
    2,
    receiver,
    DeeplinkDestinationHandler::class.java,
    "assemblePersonalInformationWithUrlDestination",
    "assemblePersonalInformationWithUrlDestination(" +
        "Landroid/content/Context;Landroid/net/Uri;)Landroid/content/Intent;",
    0,
),
    Function2<Context, Uri, Intent>
{
    /**
     * Casts the receiver back to the handler and delegates, returning its Intent unchanged.
     */
    override fun invoke(
        p1: Context,
        p2: Uri,
    ): Intent = (receiver as DeeplinkDestinationHandler).assemblePersonalInformationWithUrlDestination(p1, p2)
}
