/*
 * Exposes DeeplinkDestinationHandler.assembleTermsAndConditionsDestination on a bound receiver as
 * a Function2 that maps a Context and Uri to an optional Intent.
 */
package co.uk.dormefen.androidduo.services.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 2 and the signature string must agree with the target method, which takes a Context and
 * Uri and returns an Intent.
 */
internal class AssembleTermsAndConditionsReference28(receiver: Any?) : FunctionReferenceImpl(2, receiver, DeeplinkDestinationHandler::class.java, "assembleTermsAndConditionsDestination", "assembleTermsAndConditionsDestination(Landroid/content/Context;Landroid/net/Uri;)Landroid/content/Intent;", 0), Function2<Context, Uri, Intent?> {
    override fun invoke(p1: Context, p2: Uri): Intent? = (this.receiver as DeeplinkDestinationHandler).assembleTermsAndConditionsDestination(p1, p2)
}
