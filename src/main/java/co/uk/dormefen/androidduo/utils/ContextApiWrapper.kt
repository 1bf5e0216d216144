/*
 * Implements ContextApiProvider by forwarding each string, resource, package-name and intent
 * request to the wrapped Context, so callers can reach these Context services through the
 * interface.
 */
package co.uk.dormefen.androidduo.utils

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import androidx.annotation.ArrayRes
import androidx.annotation.StringRes
import kotlin.jvm.JvmInline

/**
 * Being an inline value class, it adds no wrapper object where the static type is
 * ContextApiWrapper, but it is boxed when used through ContextApiProvider.
 */
@JvmInline
internal value class ContextApiWrapper(val context: Context) : ContextApiProvider {

    override fun getString(@StringRes resId: Int): String {
        return context.getString(resId)
    }

    override fun getString(@StringRes resId: Int, vararg formatArgs: Any): String {
        return context.getString(resId, *formatArgs)
    }

    override fun getStringArray(@ArrayRes resId: Int): Array<String> {
        return context.resources.getStringArray(resId)
    }

    override fun getResources(): Resources {
        return context.resources
    }

    override fun getPackageName(): String {
        return context.packageName
    }

    override fun <T> makeIntent(clazz: Class<T>): Intent {
        return Intent(context, clazz)
    }

    override fun <T> makeIntent(clazz: Class<T>, bundle: Bundle?): Intent {
        val intent = makeIntent(clazz = clazz)
        // A null bundle returns the plain intent from the one-argument overload; otherwise the
        // bundle's extras are added to that same intent.
        return bundle?.let {
            intent.apply { putExtras(it) }
        } ?: intent
    }
}
